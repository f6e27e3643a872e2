/*
 * Full-screen wallpaper viewer: a ViewPager over the same resource id list the grid uses, opened
 * at the index from the intent and tracked by an ActivityHolder page listener. Three action
 * buttons share ViewOptionsClickListener, told apart by index 0, 1 or 2.
 */
package com.appsnetic.VIVOY53sWALLS;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.gallery.ActivityHolder;
import app.gallery.CompatUtils;
import app.gallery.ViewOptionsClickListener;
import app.gallery.WallpaperPagerAdapter;

/**
 * Pages through the wallpapers, opened at the grid position in the "image" extra. position
 * follows the page in view.
 */
public class ViewActivity extends Activity {

    public final String tag = "ViewActivity";

    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        // A missing extra gives 0, the first wallpaper.
        position = getIntent().getIntExtra("image", 0);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new WallpaperPagerAdapter(this, CompatUtils.getWallpaperResourceIds()));
        // Jumps before the listener is added, so this first move is never reported; position
        // already holds it.
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ActivityHolder(this));
        findViewById(R.id.set).setOnClickListener(new ViewOptionsClickListener(this, 0));
        findViewById(R.id.download).setOnClickListener(new ViewOptionsClickListener(this, 1));
        findViewById(R.id.share).setOnClickListener(new ViewOptionsClickListener(this, 2));
    }
}
