/*
 * Robolectric tests of DialogActionListener in three uses: building a ThemedAlertDialog from the
 * DialogParams it holds, setting a bottom sheet behavior's state through onSheetClick, and JPEG
 * encoding a bitmap handle through compress.
 */
package app.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import dialog.DialogController;
import dialog.DialogParams;
import dialog.ThemedAlertDialog;
import options.LoadOptions;
import resource.ResourceHandle;

@RunWith(RobolectricTestRunner.class)
public class DialogActionListenerTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void builtDialogShowsTitleIconAndSingleChoiceList() {
        DialogActionListener listener = new DialogActionListener(activity);
        // With an activity, the listener's target holds DialogParams, which the test fills before
        // building.
        DialogParams params = (DialogParams) listener.target;
        params.title = "Pick one";
        params.icon = new ColorDrawable(0xff336699);
        params.adapter = new ArrayAdapter<>(params.context, android.R.layout.select_dialog_singlechoice,
                android.R.id.text1, new String[]{"Home", "Lock", "Both"});
        params.isSingleChoice = true;
        params.checkedItem = 1;
        // A one-slot array lets the lambda record the chosen position.
        int[] clicked = {-1};
        params.onClickListener = (dialog, which) -> clicked[0] = which;

        ThemedAlertDialog dialog = listener.buildDialog();
        // Showing runs onCreate, which installs the controller's content, so the views checked
        // below exist only after this.
        dialog.show();
        DialogController controller = dialog.controller;
        assertEquals("Pick one", controller.titleView.getText().toString());
        assertSame(params.icon, controller.iconView.getDrawable());
        ListView list = controller.listView;
        assertEquals(ListView.CHOICE_MODE_SINGLE, list.getChoiceMode());
        assertEquals(1, list.getCheckedItemPosition());
        // Clicking row 2 reports 2, and the single-choice flag keeps the dialog open.
        list.performItemClick(list, 2, 2);
        assertEquals(2, clicked[0]);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void customTitleViewTakesThePlaceOfTitle() {
        DialogActionListener listener = new DialogActionListener(activity);
        DialogParams params = (DialogParams) listener.target;
        TextView custom = new TextView(activity);
        params.customTitleView = custom;
        params.title = "Unused";
        ThemedAlertDialog dialog = listener.buildDialog();
        dialog.show();
        // The custom view's root is the dialog's decor view, so it was placed in the dialog; the
        // title is ignored, and with no adapter no list view exists.
        assertSame(dialog.getWindow().getDecorView(), custom.getRootView());
        assertNull(dialog.controller.titleView);
        assertNull(dialog.controller.listView);
    }

    @Test
    public void onSheetClickSetsTheBehaviorsState() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        // Returns true and leaves the behavior in the state given to the constructor.
        assertTrue(new DialogActionListener(behavior, BottomSheetBehavior.STATE_EXPANDED).onSheetClick(new View(activity)));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }

    @Test
    public void compressEncodesJpegAtTheQualityAndReleasesTheSource() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Set by the handle's release, so the test can see that it was called.
        boolean[] released = {false};
        ResourceHandle source = new ResourceHandle() {
            @Override
            public Object get() {
                return bitmap;
            }

            @Override
            public void release() {
                released[0] = true;
            }
        };
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // Reference bytes from the same bitmap at JPEG quality 100, the output the no-argument
        // listener must match exactly.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, expected);

        ResourceHandle bytes = new DialogActionListener().compress(source, new LoadOptions());
        assertArrayEquals(expected.toByteArray(), (byte[]) bytes.get());
        // compress must release its source handle once it has encoded it.
        assertTrue(released[0]);

        expected.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, expected);
        // Second case: explicit JPEG at quality 40 with null options, compared against bytes
        // encoded the same way.
        assertArrayEquals(expected.toByteArray(),
                (byte[]) new DialogActionListener(Bitmap.CompressFormat.JPEG, 40).compress(source, null).get());
    }
}
