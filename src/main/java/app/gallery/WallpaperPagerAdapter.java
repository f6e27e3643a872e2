/*
 * Supplies a ViewPager with one full-bleed ImageView per wallpaper, built from the drawable
 * resource id at that position of a raw list. Pages are made on demand by instantiateItem, added
 * to the container and returned as their own key, so destroyItem removes that same view and
 * isViewFromObject compares by identity.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import pager.PagerAdapterBase;

/**
 * Stores the caller's list itself, so later changes to it show here.
 */
public final class WallpaperPagerAdapter extends PagerAdapterBase {

    /**
     * Read on every getCount call, so a caller that changes this list must tell the pager through
     * notifyDataSetChanged.
     */
    public final ArrayList wallpapers;
    public final Context context;

    public WallpaperPagerAdapter(Context context, ArrayList wallpapers) {
        this.wallpapers = wallpapers;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.wallpapers.size();
    }

    // Each page is an ImageView of the drawable resource id at its position.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource((Integer) this.wallpapers.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
