/*
 * An ArrayAdapter over a CharSequence array: each row inflates the given layout and writes the
 * item's text into its textViewResourceId view.
 */
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The items of a dialog's list, each shown in the text view of the given layout.
 */
public final class DialogItemAdapter extends ArrayAdapter<CharSequence> {

    public DialogItemAdapter(Context context, int resource, int textViewResourceId,
                             CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
