/*
 * Declares a single callback that is given a bottom sheet's view and answers with a boolean.
 */
package behavior;

import android.view.View;

/**
 * An action on a bottom sheet's view. Returns whether it was handled.
 */
public interface ViewAction {

    boolean onSheetClick(View bottomSheet);
}
