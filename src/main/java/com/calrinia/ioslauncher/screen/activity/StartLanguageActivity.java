/*
 * Supplies BaseLanguageActivity with its configuration: seven languages, English first and
 * Brazilian Portuguese the only one with a region, and StartPageActivity as the screen that
 * follows.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.content.Intent;

import com.allelin.startpage.language.BaseLanguageActivity;
import com.calrinia.ioslauncher.R;

import java.util.Arrays;

import app.onboarding.config.LanguageUiConfig;
import util.LanguageInfo;

/** The start flow's language picker; after it come the start pages. */
public final class StartLanguageActivity extends BaseLanguageActivity {
    @Override
    public LanguageUiConfig createConfig() {
        // Every argument is positional in the LanguageUiConfig constructor, so adding or
        // reordering one shifts the meaning of all later values.
        return new LanguageUiConfig(Arrays.asList(new LanguageInfo("en", ""), new LanguageInfo("es", ""),
                new LanguageInfo("fr", ""), new LanguageInfo("de", ""), new LanguageInfo("pt", "BR"),
                new LanguageInfo("hi", ""), new LanguageInfo("vi", "")),
                new Intent(this, StartPageActivity.class), true, null, null, null, -1, -1f,
                R.color.start_page_background, null, null, false, null, false, false, false, null, "", false, null,
                false, "done", null);
    }

    @Override
    public String getScreen() {
        return "start_language";
    }
}
