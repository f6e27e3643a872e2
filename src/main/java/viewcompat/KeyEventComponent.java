/*
 * Single-method contract: superDispatchKeyEvent returns true when it consumed the key.
 */
package viewcompat;

import android.view.KeyEvent;

/**
 * A window callback that can dispatch a key its own way, without the compat dispatch order.
 */
public interface KeyEventComponent {

    boolean superDispatchKeyEvent(KeyEvent event);
}
