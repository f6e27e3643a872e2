/*
 * Static forwards to AppOpsManager and Context: mapping a permission to its op, noting a proxied
 * op, and a typed system service lookup.
 */
package compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App op calls for all supported API levels.
 */
public final class AppOpsHelper {

    /** The app op that guards a permission, or null when it has none. */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        // Needs a non-null manager; unlike AppOpsApi29 there is no null guard here.
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
