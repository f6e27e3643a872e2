/*
 * Process-wide single instance, created when the class loads, whose getDrawable forwards to
 * Context.getDrawable and so throws Resources.NotFoundException for an unknown id.
 */
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables for the whole app; the resources keep the cache of what was loaded before.
 */
public final class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
