package app.gallery;

import android.content.Context;
import android.database.DataSetObservable;

import java.util.ArrayList;

import pager.PagerAdapterBase;

/**
 * Stores the caller's list itself, so later changes to it show here.
 */
public final class WallpaperAdapter2 extends PagerAdapterBase {

    public final ArrayList wallpapers;
    public final Context context;

    public WallpaperAdapter2(Context context, ArrayList arrayList) {
        new DataSetObservable();
        this.wallpapers = arrayList;
        this.context = context;
    }
}
