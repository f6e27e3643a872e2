/*
 * Holds a TypedArray and forwards color list lookups, which give null for an index whose attribute
 * is undefined; it never recycles the array.
 */
package res;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Wraps the styled attributes of a view.
 */
public final class StyledAttributes {

    public final TypedArray wrapped;

    public StyledAttributes(TypedArray wrapped) {
        this.wrapped = wrapped;
    }

    public ColorStateList getColorStateList(int index) {
        return wrapped.getColorStateList(index);
    }
}
