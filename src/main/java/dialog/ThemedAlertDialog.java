/*
 * A Dialog whose theme is resolved at construction and whose content comes from its
 * DialogController, installed when the dialog is first created.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

/**
 * A dialog in the theme's alert dialog style, showing what its controller holds.
 */
public final class ThemedAlertDialog extends Dialog {

    public final DialogController controller;

    public ThemedAlertDialog(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        this.controller = new DialogController(this);
    }

    /**
     * A full resource id is kept as it is; anything else (0) becomes the theme's
     * android:alertDialogTheme.
     */
    public static int resolveTheme(Context context, int themeResId) {
        // The top byte of a resource id is its package and is never 0 for a real id: 0x7f010000
        // gives 0x7f and is kept, while 0 gives 0 and falls through.
        if ((themeResId >>> 24 & 0xFF) >= 1) {
            return themeResId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        // Stays 0 when the theme does not set the attribute.
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.installContent();
    }
}
