package viewcompat;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

import app.gallery.CompatUtils;

/**
 * View calls kept for the views they were made on.
 */
public final class ViewHelper {

    /** State kept per view; weak, so it goes with its view. */
    public static final WeakHashMap viewRegistry = new WeakHashMap();

    /**
     * Offers a key that the window did not handle to the view that captured its key code below API
     * 28; true when one did.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return view != null && CompatUtils.preDispatchKeyEvent(view, keyEvent);
    }
}
