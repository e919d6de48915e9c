/*
 * Gives BaseActionPageActivity the page's fragment and its texts. createWallpaperFragment returns
 * a new StartWallpaperFragment on each call, and getActionData returns the title, next and skip
 * labels with their text colours.
 */
package com.calrinia.ioslauncher.screen.activity;

import com.allelin.startpage.actionpage.BaseActionPageActivity;
import com.calrinia.ioslauncher.R;

import java.util.Collections;

import app.onboarding.config.ActionPageUiConfig;
import app.onboarding.config.TextUiConfig;

/** The start flow's wallpaper action page: pick the panel background, then the main screen. */
public final class StartWallpaperActivity extends BaseActionPageActivity {
    @Override
    public StartWallpaperFragment createWallpaperFragment() {
        // A new fragment is built on every call; this activity keeps no instance of its own.
        return new StartWallpaperFragment();
    }

    @Override
    public ActionPageUiConfig getActionData() {
        // The arguments are positional; the leading null, the -1 and the empty list are passed to
        // the config as given.
        return new ActionPageUiConfig(null, getString(R.string.start_wallpaper_title), getString(R.string.start_next),
                getString(R.string.start_skip), new TextUiConfig(R.color.start_ad_cta_text),
                new TextUiConfig(R.color.start_ad_cta_text), new TextUiConfig(R.color.start_text), -1, Collections.emptyList());
    }

    @Override
    public String getScreen() {
        return "start_wallpaper";
    }
}
