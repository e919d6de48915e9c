/*
 * Holds the views of the start wallpaper fragment's layout, each looked up once; the constructor
 * is private, so inflate is the only way to get one.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.ioslauncher.R;

/** Views of StartWallpaperFragment's layout: the root and the pager of built-in wallpapers (second). */
public final class StartWallpaperBinding {
    public final View root;
    public final ViewPager2 second;

    private StartWallpaperBinding(View root) {
        this.root = root;
        this.second = root.findViewById(R.id.bg_start_pager);
    }

    public static StartWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent and attachToParent go straight to the inflater. With attachToParent true, the
        // inflater returns the parent, so the root field and the pager lookup then refer to the
        // parent.
        return new StartWallpaperBinding(inflater.inflate(R.layout.bg_fragment_start_wallpaper, parent, attachToParent));
    }
}
