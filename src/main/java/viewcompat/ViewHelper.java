/*
 * A null view short-circuits to false without calling CompatUtils; otherwise the result is
 * whatever CompatUtils.preDispatchKeyEvent returns.
 */
package viewcompat;

import android.view.KeyEvent;
import android.view.View;

import app.gallery.CompatUtils;

/**
 * Key dispatch on views.
 */
public final class ViewHelper {

    /**
     * Offers a key that the window did not handle to the view that captured its key code below API
     * 28; true when one did.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return view != null && CompatUtils.preDispatchKeyEvent(view, keyEvent);
    }
}
