/*
 * Static forwards to Context and Activity for color state lists and for runtime permission checks
 * and requests.
 */
package compat;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Process;

/**
 * Context calls used across the app.
 */
public final class ContextHelper {

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    /** 0 when this process holds the permission, -1 when not. */
    public static int checkSelfPermission(Context context, String permission) {
        // Checks against this process's own pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The result arrives later in the activity's onRequestPermissionsResult, carrying the same
        // requestCode.
        activity.requestPermissions(permissions, requestCode);
    }
}
