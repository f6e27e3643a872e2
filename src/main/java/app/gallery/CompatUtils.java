/*
 * Static helpers used across the program: an app-op aware permission check, key dispatch that
 * rebuilds the newer platform's order on releases before P, color and drawable lookups that load
 * by resource id first, trace-state detection, animator timing, and the list of bundled wallpaper
 * drawable ids. Reflection results for the action bar menu-key method, the dialog key-listener
 * field and the trace method and tag are kept in static fields and shared by every call. The menu
 * and dialog lookups are attempted only once. The trace lookup is retried while its method is
 * still null. The wallpaper listeners index getWallpaperResourceIds with the activity's current
 * page position.
 */
package app.gallery;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Trace;
import android.text.InputType;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.PermissionChecker;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import compat.AppOpsApi29;
import compat.AppOpsHelper;
import compat.ContextHelper;
import res.StyledAttributes;
import util.Casts;
import viewcompat.KeyEventComponent;
import viewcompat.UnhandledKeyManager;
import viewcompat.ViewHelper;
import widget.ResourceManager;

public abstract class CompatUtils {

    /**
     * Reflected handle on Trace's isTagEnabled. It is null until isTraceEnabled's reflection path
     * succeeds. Once it is set, isTraceEnabled no longer tries Trace.isEnabled() first.
     */
    public static Method isTagEnabledMethod;

    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection and passed as the only argument when
     * isTagEnabledMethod is invoked.
     */
    public static long traceTagAppValue;

    /**
     * Set true after the first attempt to find Dialog's mOnKeyListener field, whether or not it
     * was found, so the lookup is not repeated.
     */
    public static boolean dialogKeyLookedUp;

    /**
     * The Dialog field that holds its OnKeyListener, made accessible. It stays null when the field
     * does not exist.
     */
    public static Field dialogKeyListenerField;

    /**
     * Set true after the first search for onMenuKeyEvent, whether or not it succeeded.
     */
    public static boolean menuKeyLookedUp;

    /**
     * Found on the class of the first action bar that reached the lookup. Later calls reuse it for
     * every action bar.
     */
    public static Method onMenuKeyEventMethod;

    public abstract void setMarginsOffset(ViewGroup.MarginLayoutParams marginLayoutParams, int i10, int i11);

    public abstract boolean isViewDraggable(View view, float f10);

    public abstract boolean isViewNestedScrolling(View view);

    public abstract int getViewOffset(View view);

    public abstract boolean isFlingAllowed(float f10, float f11);

    public abstract boolean isSettleAllowed(float f10);

    public abstract float getScaleForPosition(int i10);

    public abstract int getDefaultState();

    public abstract int getMinHeightValue();

    public abstract int getMaxHeightValue();

    public abstract int getPeekHeight();

    public abstract int getSwipeThreshold();

    public abstract int getChildCount(CoordinatorLayout coordinatorLayout);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);

    /**
     * Returns PermissionChecker's PERMISSION_GRANTED when granted, PERMISSION_DENIED when the
     * permission check fails, and PERMISSION_DENIED_APP_OP when the matching app op is not allowed.
     */
    public static int checkAppOpPermission(Context context, String permission) {
        // Both the runtime permission check and the later uid comparison use this process's own
        // pid and uid.
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        // A runtime denial returns before any app-op work. A grant only moves on to the app-op
        // check.
        if (checkPermission == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        }

        // When permissionToOp gives null, the runtime grant alone decides the result.
        String opName = AppOpsHelper.permissionToOp(permission);
        if (opName == null) {
            return PermissionChecker.PERMISSION_GRANTED;
        }
        // With no package name from the context, the first package registered for this uid is
        // used. A null or empty list means denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            packageName = packagesForUid[0];
        }
        int sdkInt = Build.VERSION.SDK_INT;
        int mode = 0;
        int selfUid = android.os.Process.myUid();
        String selfPackageName = context.getPackageName();
        // Both uids come from Process.myUid(), so in practice only the package names decide this
        // branch. For example, a name filled in from getPackagesForUid makes the context's null
        // name unequal, which sends the call to the else branch.
        if (selfUid == myUid && Objects.equals(selfPackageName, packageName)) {
            // On Q and later the op is checked through AppOpsApi29 rather than through the
            // noteProxyOpNoThrow helper.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                AppOpsManager appOpsManager = AppOpsApi29.getAppOpsManager(context);
                int callingMode = AppOpsApi29.checkOpNoThrow(appOpsManager, opName, Binder.getCallingUid(), packageName);
                // The calling uid is checked first. The own uid with the op package name is tried
                // only when the caller is not allowed.
                mode = callingMode != AppOpsManager.MODE_ALLOWED ? callingMode : AppOpsApi29.checkOpNoThrow(appOpsManager, opName, myUid, AppOpsApi29.getOpPackageName(context));
            } else {
                // Before Q, the mode comes from the helper noteProxyOpNoThrow for the resolved
                // package name.
                mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager.class), opName, packageName);
            }
        } else {
            // A package name that differs from the context's own takes this helper path on every
            // release.
            mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager.class), opName, packageName);
        }
        // Any mode other than MODE_ALLOWED, for example MODE_IGNORED or MODE_ERRORED, maps to the
        // app-op denial rather than to plain denial.
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return PermissionChecker.PERMISSION_DENIED_APP_OP;
        }

        return PermissionChecker.PERMISSION_GRANTED;
    }


    /**
     * From P on this always returns false. Before P it keeps per-view state of the last event seen
     * and of the views that captured each key code, and sets handled once a capture entry for the
     * event's key code is found.
     */
    public static boolean preDispatchKeyEvent(View view, KeyEvent keyEvent) {
        boolean handled = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // The manager lives in a view tag, so its state lasts as long as the view. It is
            // created on first use with all three fields empty.
            UnhandledKeyManager keyManager = (UnhandledKeyManager) view.getTag(2131362393);
            if (keyManager == null) {
                keyManager = new UnhandledKeyManager();
                keyManager.listenerViews = null;
                keyManager.capturedKeys = null;
                keyManager.lastDispatchedEvent = null;
                view.setTag(2131362393, keyManager);
            }

            Reference weakReference = keyManager.lastDispatchedEvent;
            // Comparing against the weakly held last event makes a second call with the same
            // KeyEvent object skip the lookup and return false. The weak reference does not keep
            // the event alive.
            if (weakReference == null || weakReference.get() != keyEvent) {
                keyManager.lastDispatchedEvent = new WeakReference<>(keyEvent);
                if (keyManager.capturedKeys == null) {
                    keyManager.capturedKeys = new SparseArray<>();
                }
                SparseArray sparseArray = keyManager.capturedKeys;
                Reference capturedReference = null;
                // On ACTION_UP the capture for this key code is removed, so a captured key
                // stays captured until it is released.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    int indexOfKey = sparseArray.indexOfKey(keyEvent.getKeyCode());
                    if (indexOfKey >= 0) {
                        capturedReference = (WeakReference) sparseArray.valueAt(indexOfKey);
                        sparseArray.removeAt(indexOfKey);
                    }
                }
                // For ACTION_DOWN, or when nothing was removed, the entry is only read and stays
                // in place. For example, DOWN for a key code reads its entry, and the matching UP
                // removes it.
                if (capturedReference == null) {
                    capturedReference = (WeakReference) sparseArray.get(keyEvent.getKeyCode());
                }

                if (capturedReference != null) {
                    View capturedView = (View) capturedReference.get();
                    // A captured view that has been collected or detached still leads to handled
                    // being true, so the event is consumed.
                    if (capturedView != null && capturedView.isAttachedToWindow()) {
                        ArrayList arrayList = (ArrayList) capturedView.getTag(2131362394);
                        if (arrayList != null) {
                            int last = arrayList.size() - 1;
                            if (last >= 0) {
                                Casts.fail(arrayList.get(last));
                                throw null;
                            }
                        }
                    }
                    handled = true;
                }
            }
        }

        return handled;
    }

    /**
     * Returns false for a null component and defers to the component on P and later. Before P it
     * reproduces the order of dispatch for an Activity or a Dialog callback. Any other callback
     * gets the view's unhandled-key listeners ahead of the component.
     */
    public static boolean dispatchKeyEventCompat(KeyEventComponent component, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return component.superDispatchKeyEvent(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // onUserInteraction runs for every key event that reaches an activity here, even when
            // a later step consumes it.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Only a window with an action bar offers the menu key to it.
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    boolean handled = false;
                    // The method is looked up once. If the class lacks it, the field stays null
                    // and every later menu key goes straight to window dispatch.
                    if (!CompatUtils.menuKeyLookedUp) {
                        try {
                            CompatUtils.onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        CompatUtils.menuKeyLookedUp = true;
                    }
                    Method menuKeyMethod = CompatUtils.onMenuKeyEventMethod;
                    if (menuKeyMethod != null) {
                        try {
                            Object result = menuKeyMethod.invoke(actionBar, keyEvent);
                            // A null result, or a failed invoke that is caught below, counts as
                            // not handled, so the key falls through to the window.
                            if (result != null) {
                                handled = ((Boolean) result).booleanValue();
                            }
                        } catch (IllegalAccessException | InvocationTargetException unused) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            // The order is the window's view hierarchy, then the unhandled-key listeners on the
            // decor view, then KeyEvent.dispatch back to the activity's own key callbacks. The
            // last step uses the decor view's dispatcher state, or null when there is no decor
            // view.
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            return !ViewHelper.dispatchUnhandledKeyEvent(decorView, keyEvent) ? keyEvent.dispatch(
                    activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity) : true;
        }

        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            boolean handled;
            // Same once-only lookup as the menu method, here for the dialog's private key-listener
            // field.
            if (!CompatUtils.dialogKeyLookedUp) {
                try {
                    CompatUtils.dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    CompatUtils.dialogKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException unused) {
                }
                CompatUtils.dialogKeyLookedUp = true;
            }
            Field keyListenerField = CompatUtils.dialogKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (keyListenerField != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) keyListenerField.get(dialog);
                } catch (IllegalAccessException unused) {
                }
            }
            // A registered OnKeyListener that returns true ends dispatch with true. Otherwise the
            // dialog follows the same three steps as an activity.
            if (onKeyListener == null || !onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow.superDispatchKeyEvent(keyEvent)) {
                    handled = true;
                } else {
                    View dialogDecorView = dialogWindow.getDecorView();
                    if (ViewHelper.dispatchUnhandledKeyEvent(dialogDecorView, keyEvent)) {
                        handled = true;
                    } else {
                        handled = keyEvent.dispatch(dialog, dialogDecorView != null ? dialogDecorView.getKeyDispatcherState() : null, dialog);
                    }
                }
                return handled;
            }
            return true;
        } else if (view == null || !ViewHelper.dispatchUnhandledKeyEvent(view, keyEvent)) {
            return component.superDispatchKeyEvent(keyEvent);
        } else {
            return true;
        }
    }

    /**
     * Prefers loading by resource id through ContextHelper. It falls back to the holder's
     * getColorStateList when the attribute is absent, holds an inline color (resource id 0), or
     * the load gives null.
     */
    public static ColorStateList getColorStateListFromHolder(Context context, StyledAttributes holder, int index) {
        TypedArray typedArray = holder.wrapped;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextHelper.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return holder.getColorStateList(index);
    }

    /**
     * Same resource-id-first order as getColorStateListFromHolder, applied to a bare TypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextHelper.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // A fontScale of 1.3 or more counts as large. For example, 1.15 gives false and 1.3 gives
        // true.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * The index parameter is a drawable resource id, as getDrawableFromArray shows when it passes
     * one. The lookup goes through the shared ResourceManager.
     */
    public static Drawable getCachedDrawable(Context context, int index) {
        return ResourceManager.get().getDrawable(context, index);
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Resource id first through the ResourceManager cache, then the typed array's own getDrawable
     * when there is no id or the cache gives null.
     */
    public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable cachedDrawable = getCachedDrawable(context, resourceId);
                if (cachedDrawable != null) {
                    return cachedDrawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static boolean hasInputType(EditText editText) {
        // True for any input type other than TYPE_NULL, including plain text.
        return editText.getInputType() != InputType.TYPE_NULL;
    }

    /**
     * The platform class is looked up by name, so the method also runs on releases that lack it. A
     * thrown failure, a null result, or any element that is not an int[] yields an empty set. For
     * example, a set holding a single Integer gives empty, while an empty set is returned as it
     * is.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if (result != null) {
                Set set = (Set) result;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    if (!(it.next() instanceof int[])) {
                        return Collections.emptySet();
                    }
                }
                return set;
            }
            return Collections.emptySet();
        } catch (Throwable th) {
        }
        return Collections.emptySet();
    }

    // Uses Trace.isEnabled() when available, otherwise the hidden isTagEnabled API through reflection.
    public static boolean isTraceEnabled() {
        // While no reflected method is cached, the public Trace.isEnabled() is tried first. A
        // NoSuchMethodError or NoClassDefFoundError falls through to reflection.
        try {
            if (CompatUtils.isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        try {
            if (CompatUtils.isTagEnabledMethod == null) {
                // Field reflection
                Field traceTagAppField = Trace.class.getField("TRACE_TAG_APP");
                // TRACE_TAG_APP is static, so it is read with a null receiver.
                CompatUtils.traceTagAppValue = traceTagAppField.getLong(null);

                // Method reflection
                CompatUtils.isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }

            Object result = CompatUtils.isTagEnabledMethod.invoke(null, CompatUtils.traceTagAppValue);
            return ((Boolean) result).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself is rethrown, unwrapped when it is a
            // RuntimeException. Reflection failures are only logged, and the method gives false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
        }
        return false;
    }


    /**
     * Makes the set last as long as its longest member, counting start delay, by putting a
     * do-nothing animator of that length at index 0 before playTogether. For example, 200 ms plus
     * a 50 ms delay and 300 ms with no delay give a 300 ms placeholder. An empty list gets a 0 ms
     * placeholder, and the caller's list is modified in place.
     */
    public static void playAllWithMaxDuration(AnimatorSet animatorSet, ArrayList<Animator> list) {
        long maxDuration = 0;
        for (int i = 0; i < list.size(); i++) {
            Animator animator = list.get(i);
            maxDuration = Math.max(maxDuration, animator.getDuration() + animator.getStartDelay());
        }
        Animator emptyAnimator = ValueAnimator.ofInt(0, 0);
        emptyAnimator.setDuration(maxDuration);
        list.add(0, emptyAnimator);
        animatorSet.playTogether(list);
    }

    // Drawable resource ids of the bundled wallpapers, in display order.
    public static ArrayList getWallpaperResourceIds() {
        // A new list of 59 ids is built on each call. Callers index it with ViewActivity.position,
        // so a position must lie in 0 to 58.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(2131231130));
        arrayList.add(Integer.valueOf(2131231141));
        arrayList.add(Integer.valueOf(2131231152));
        arrayList.add(Integer.valueOf(2131231163));
        arrayList.add(Integer.valueOf(2131231174));
        arrayList.add(Integer.valueOf(2131231185));
        arrayList.add(Integer.valueOf(2131231186));
        arrayList.add(Integer.valueOf(2131231187));
        arrayList.add(Integer.valueOf(2131231188));
        arrayList.add(Integer.valueOf(2131231131));
        arrayList.add(Integer.valueOf(2131231132));
        arrayList.add(Integer.valueOf(2131231133));
        arrayList.add(Integer.valueOf(2131231134));
        arrayList.add(Integer.valueOf(2131231135));
        arrayList.add(Integer.valueOf(2131231136));
        arrayList.add(Integer.valueOf(2131231137));
        arrayList.add(Integer.valueOf(2131231138));
        arrayList.add(Integer.valueOf(2131231139));
        arrayList.add(Integer.valueOf(2131231140));
        arrayList.add(Integer.valueOf(2131231142));
        arrayList.add(Integer.valueOf(2131231143));
        arrayList.add(Integer.valueOf(2131231144));
        arrayList.add(Integer.valueOf(2131231145));
        arrayList.add(Integer.valueOf(2131231146));
        arrayList.add(Integer.valueOf(2131231147));
        arrayList.add(Integer.valueOf(2131231148));
        arrayList.add(Integer.valueOf(2131231149));
        arrayList.add(Integer.valueOf(2131231150));
        arrayList.add(Integer.valueOf(2131231151));
        arrayList.add(Integer.valueOf(2131231153));
        arrayList.add(Integer.valueOf(2131231154));
        arrayList.add(Integer.valueOf(2131231155));
        arrayList.add(Integer.valueOf(2131231156));
        arrayList.add(Integer.valueOf(2131231157));
        arrayList.add(Integer.valueOf(2131231158));
        arrayList.add(Integer.valueOf(2131231159));
        arrayList.add(Integer.valueOf(2131231160));
        arrayList.add(Integer.valueOf(2131231161));
        arrayList.add(Integer.valueOf(2131231162));
        arrayList.add(Integer.valueOf(2131231164));
        arrayList.add(Integer.valueOf(2131231165));
        arrayList.add(Integer.valueOf(2131231166));
        arrayList.add(Integer.valueOf(2131231167));
        arrayList.add(Integer.valueOf(2131231168));
        arrayList.add(Integer.valueOf(2131231169));
        arrayList.add(Integer.valueOf(2131231170));
        arrayList.add(Integer.valueOf(2131231171));
        arrayList.add(Integer.valueOf(2131231172));
        arrayList.add(Integer.valueOf(2131231173));
        arrayList.add(Integer.valueOf(2131231175));
        arrayList.add(Integer.valueOf(2131231176));
        arrayList.add(Integer.valueOf(2131231177));
        arrayList.add(Integer.valueOf(2131231178));
        arrayList.add(Integer.valueOf(2131231179));
        arrayList.add(Integer.valueOf(2131231180));
        arrayList.add(Integer.valueOf(2131231181));
        arrayList.add(Integer.valueOf(2131231182));
        arrayList.add(Integer.valueOf(2131231183));
        arrayList.add(Integer.valueOf(2131231184));
        return arrayList;
    }

}
