/*
 * Shows the wallpapers in a two-span grid. It configures a WallpaperAdapter through its public
 * fields and gives the grid layout manager a span lookup built from this activity and that
 * manager. It then attaches both to the RecyclerView.
 */
package com.appsnetic.VIVOY53sWALLS;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.CompatUtils;
import app.gallery.WallpaperAdapter;
import app.gallery.WallpaperSpanSizeLookup;

/**
 * Two columns of wallpaper thumbnails, with a full-width native ad row after every four.
 */
public class GridWallpaper extends Activity {

    public WallpaperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // A static field, so this value applies to every WallpaperAdapter in the process, and it
        // is set before this adapter exists.
        WallpaperAdapter.adInterval = 5;
        adapter = new WallpaperAdapter();
        adapter.items = CompatUtils.getWallpaperResourceIds();
        adapter.context = this;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(this, layoutManager));
        RecyclerView grid = findViewById(R.id.grid);
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
    }
}
