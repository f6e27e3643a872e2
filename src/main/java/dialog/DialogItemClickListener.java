/*
 * Routes list row taps to DialogParams.onClickListener, with the row position as the choice, then
 * closes the dialog unless the list is single-choice.
 */
package dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tap on a dialog's list item to the params' listener. A plain list closes the dialog; a
 * single-choice list stays open.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    private final DialogParams params;

    private final DialogController controller;

    public DialogItemClickListener(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Runs before any dismiss, so the listener still sees a showing dialog; onClickListener
        // must be set.
        params.onClickListener.onClick(controller.dialog, position);
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
