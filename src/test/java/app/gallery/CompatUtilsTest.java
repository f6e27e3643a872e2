/*
 * Robolectric checks of CompatUtils rules: app op permission codes, key dispatch, attribute
 * lookups by resource or raw value, font scale, media URIs, input type, animator timing, and the
 * order of wallpaper ids.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Process;
import android.os.Trace;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import res.StyledAttributes;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {

    /**
     * The Robolectric application, whose shadow grants and denies permissions below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkAppOpPermissionTellsGrantedDeniedAndOpRefused() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // Denied gives -1 and granted gives 0, while a granted permission whose app op mode is set
        // to ignored for this uid and package gives -2.
        shadowOf(app).denyPermissions(permission);
        assertEquals(-1, CompatUtils.checkAppOpPermission(app, permission));
        shadowOf(app).grantPermissions(permission, Manifest.permission.INTERNET);
        assertEquals(0, CompatUtils.checkAppOpPermission(app, permission));
        assertEquals(0, CompatUtils.checkAppOpPermission(app, Manifest.permission.INTERNET));
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, CompatUtils.checkAppOpPermission(app, permission));
    }

    @Test
    public void keyDispatchGoesToTheComponentOnNewApis() {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        View view = new View(app);
        // The component lambda consumes only this exact event, so the call reports true; with no
        // component it reports false.
        assertTrue(CompatUtils.dispatchKeyEventCompat(e -> e == event, view, null, event));
        assertFalse(CompatUtils.dispatchKeyEventCompat(null, view, null, event));
        // A plain view with nothing capturing keys does not take the event.
        assertFalse(CompatUtils.preDispatchKeyEvent(view, event));
    }

    private TypedArray attributes(String textColor, String background) {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, textColor)
                .addAttribute(android.R.attr.background, background)
                .build();
        // The order here fixes the indexes: 0 is background and 1 is textColor.
        return app.obtainStyledAttributes(set, new int[]{android.R.attr.background, android.R.attr.textColor});
    }

    @Test
    public void lookUpsTakeTheNamedResourceElseTheRawValue() {
        TypedArray named = attributes("@android:color/white", "@android:drawable/btn_default");
        // The second lookup goes through StyledAttributes and must agree with the direct one.
        assertEquals(Color.WHITE, CompatUtils.getColorStateList(app, named, 1).getDefaultColor());
        assertEquals(Color.WHITE, CompatUtils.getColorStateListFromHolder(app, new StyledAttributes(named), 1).getDefaultColor());
        assertNotNull(CompatUtils.getDrawableFromArray(app, named, 0));

        // Raw color strings instead of references: the color becomes the list's default, and the
        // background becomes a ColorDrawable of that color.
        TypedArray raw = attributes("#ff112233", "#ff445566");
        assertEquals(0xff112233, CompatUtils.getColorStateList(app, raw, 1).getDefaultColor());
        assertEquals(0xff112233, CompatUtils.getColorStateListFromHolder(app, new StyledAttributes(raw), 1).getDefaultColor());
        assertEquals(0xff445566, ((ColorDrawable) CompatUtils.getDrawableFromArray(app, raw, 0)).getColor());
    }

    @Test
    public void smallRulesHoldAsDocumented() {
        // 1.3 counts as large and 1.15 does not, so the threshold lies between them.
        RuntimeEnvironment.setFontScale(1.3f);
        assertTrue(CompatUtils.isLargeFontScale(app));
        RuntimeEnvironment.setFontScale(1.15f);
        assertFalse(CompatUtils.isLargeFontScale(app));

        // Only the media authority counts; another content authority and null both give false.
        assertTrue(CompatUtils.isMediaStoreUri(Uri.parse("content://media/external/images/media/1")));
        assertFalse(CompatUtils.isMediaStoreUri(Uri.parse("content://com.appsnetic.VIVOY53sWALLS/files/1.png")));
        assertFalse(CompatUtils.isMediaStoreUri(null));

        EditText editText = new EditText(app);
        assertTrue(CompatUtils.hasInputType(editText));
        // An input type of 0 means none.
        editText.setInputType(0);
        assertFalse(CompatUtils.hasInputType(editText));

        assertNotNull(CompatUtils.getEmojiConsistencySet());
        // Must mirror the platform trace flag, whatever its value.
        assertEquals(Trace.isEnabled(), CompatUtils.isTraceEnabled());

        // Totals are 100 + 200 = 300 ms and 250 ms; afterwards the first animator must report 300,
        // and the set must hold three children, one more than the list.
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(ValueAnimator.ofInt(0, 1).setDuration(200));
        animators.get(0).setStartDelay(100);
        animators.add(ValueAnimator.ofInt(0, 1).setDuration(250));
        AnimatorSet set = new AnimatorSet();
        CompatUtils.playAllWithMaxDuration(set, animators);
        assertEquals(300, animators.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
    }

    @Test
    public void wallpaperIdsFollowTheNamesInDisplayOrder() {
        ArrayList ids = CompatUtils.getWallpaperResourceIds();
        // Index 9 holding wallpaper10 proves numeric order, since name order would put wallpaper10
        // second, right after wallpaper1.
        assertEquals(59, ids.size());
        assertEquals("wallpaper1", app.getResources().getResourceEntryName((Integer) ids.get(0)));
        assertEquals("wallpaper10", app.getResources().getResourceEntryName((Integer) ids.get(9)));
        assertEquals("wallpaper59", app.getResources().getResourceEntryName((Integer) ids.get(58)));
    }
}
