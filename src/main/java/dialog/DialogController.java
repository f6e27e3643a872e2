/*
 * Builds a dialog's content view from fields that must be filled before the dialog is first
 * created. ThemedAlertDialog.onCreate calls installContent, which stacks either the custom title
 * view or the icon then the title text, followed by an already created list view, in a vertical
 * LinearLayout. The three layout ids are fixed per instance and are not read by installContent.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appsnetic.VIVOY53sWALLS.R;

/**
 * Holds what a ThemedAlertDialog shows and lays it out when the dialog is created: the custom
 * title view, or the icon and title, then the list.
 */
public final class DialogController {

    public final Dialog dialog;

    public final int listLayout = R.layout.select_dialog;

    public final int listItemLayout = android.R.layout.select_dialog_item;

    public final int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;

    public View customTitleView;

    public CharSequence title;

    public TextView titleView;

    public Drawable icon;

    public int iconId;

    public ImageView iconView;

    public ListAdapter adapter;

    public int checkedItem = -1;

    public ListView listView;

    public DialogController(Dialog dialog) {
        this.dialog = dialog;
    }

    public void installContent() {
        Context context = dialog.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // A custom title view wins: icon and title are then ignored, and iconView and titleView
        // stay null.
        if (customTitleView != null) {
            content.addView(customTitleView);
        } else {
            if (icon != null) {
                iconView = new ImageView(context);
                iconView.setImageDrawable(icon);
                content.addView(iconView);
            }
            if (title != null) {
                titleView = new TextView(context);
                titleView.setText(title);
                content.addView(titleView);
            }
        }
        // The list view is never created here; without one the dialog shows no list.
        if (listView != null) {
            listView.setAdapter(adapter);
            // checkedItem -1 means none; otherwise that row is checked and scrolled into view.
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            content.addView(listView);
        }
        dialog.setContentView(content);
    }
}
