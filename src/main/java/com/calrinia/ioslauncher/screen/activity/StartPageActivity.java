/*
 * Builds the configuration BaseStartPageActivity shows: three text cards, each with its own title
 * and description strings, the same image and zero padding, then StartWallpaperActivity as the
 * next screen. createPageState is the only place the pages are defined, so adding a card means
 * adding a TextCardItem and its two strings here.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.content.Intent;

import com.allelin.startpage.startpage.BaseStartPageActivity;
import com.calrinia.ioslauncher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.onboarding.config.CardUiConfig;
import app.onboarding.config.PaddingUiConfig;
import app.onboarding.config.StartPageTrackingConfig;
import app.onboarding.config.TextUiConfig;
import ui.card.CardItem;
import ui.card.TextCardItem;

/** The start flow's three start pages; after them comes the wallpaper action page. */
public final class StartPageActivity extends BaseStartPageActivity {
    @Override
    public CardUiConfig createPageState() {
        List<CardItem> items = new ArrayList<>();
        // One padding object is shared by all three cards, so all three get the same zero insets.
        PaddingUiConfig padding = new PaddingUiConfig(0, 0, 0, 0);
        items.add(new TextCardItem(getString(R.string.start_page_title_1), getString(R.string.start_page_desc_1),
                Collections.emptyList(), padding, R.drawable.start_page_image, null));
        items.add(new TextCardItem(getString(R.string.start_page_title_2), getString(R.string.start_page_desc_2),
                Collections.emptyList(), padding, R.drawable.start_page_image, null));
        items.add(new TextCardItem(getString(R.string.start_page_title_3), getString(R.string.start_page_desc_3),
                Collections.emptyList(), padding, R.drawable.start_page_image, null));
        // The arguments are positional. The next label is passed twice, followed by the
        // get-started label. StartPageTrackingConfig receives the prefix "start_page_" and the
        // labels "start", "middle" and "final" exactly as written, so reordering the CardUiConfig
        // parameters would silently swap these values.
        return new CardUiConfig(items, new Intent(this, StartWallpaperActivity.class), R.color.start_page_background,
                new TextUiConfig(R.color.start_text), new TextUiConfig(R.color.start_button_disabled), null, null, null, null,
                "slide", false, getString(R.string.start_next), getString(R.string.start_next),
                getString(R.string.start_get_started), true, null, null, true, null, null, "", null,
                new StartPageTrackingConfig("start_page_", "start", "middle", "final"), 5000L);
    }

    @Override
    public String getScreen() {
        // The name of this screen returned by getScreen.
        return "start_page";
    }
}
