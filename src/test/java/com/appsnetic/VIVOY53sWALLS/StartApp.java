/*
 * Walks the view tree depth first from the window's decor view and prints one line for each
 * visible view. Each line gives the view's id name if it has one, its class and, for text views,
 * its text, indented two spaces per level.
 */
package com.appsnetic.VIVOY53sWALLS;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (MainActivity, in Robolectric) and prints what its screen shows.
 * Not part of the test run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling first lets views posted during start-up, such as the native ad, be added so they
        // appear in the print.
        shadowOf(getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden children
        // never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName fails for NO_ID, so views without an id print with no name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
