/*
 * Plain state holder with public fields; the view map has weak keys, so views can be collected,
 * and the last event is held only through a Reference.
 */
package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/**
 * Below API 28, the unhandled-key state of one view: the keys that views captured, and the last
 * event seen.
 */
public final class UnhandledKeyManager {

    public WeakHashMap<View, Boolean> listenerViews;

    public SparseArray capturedKeys;

    public Reference<KeyEvent> lastDispatchedEvent;
}
