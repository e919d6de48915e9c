package com.allelin.startpage.startpage;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.SystemBarStyle;
import androidx.core.view.ViewCompat;

import com.allelin.provider.base.BaseAdsActivity;

import adconfig.AdManager;
import adconfig.RemoteConfig;
import app.databinding.StartPageBinding;
import app.onboarding.config.CardUiConfig;
import app.startpage.LaunchStartPageAction;
import app.startpage.NextButtonClickListener;
import app.startpage.PageChangeListener;
import app.startpage.ui.StartPageListener;
import app.splash.BackPressCallback;
import helpers.AdHelper;
import ui.card.CardAdapter;
import util.LocaleUtils;

/**
 * The start pages: a carousel of cards with dots and a Next button; after the last page it moves
 * on (through an interstitial or the load-action page, as LaunchStartPageAction decides) to the
 * config's next screen. Subclasses give the pages (createPageState).
 */
public abstract class BaseStartPageActivity extends BaseAdsActivity {
    /** How the screen was started; kept for the ad callbacks. */
    public static int startMode;

    public StartPageBinding binding;
    /** 2 goes through the load-action page, 1 the start-page coroutine, others the interstitial here. */
    public int actionPageStyle;
    private CardUiConfig pageState;

    public abstract CardUiConfig createPageState();

    public final CardUiConfig getPageState() {
        if (pageState == null) {
            pageState = (CardUiConfig) new LaunchStartPageAction(this, 0).invoke();
        }
        return pageState;
    }

    @Override
    public boolean getLoadInter() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableEdgeToEdge(SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0));
        binding = StartPageBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new StartPageListener(binding, 1));
        CardUiConfig config = getPageState();
        if (config.backgroundColorRes != null) {
            binding.root.setBackgroundColor(getColor(config.backgroundColorRes));
        }
        binding.viewPager.setAdapter(new CardAdapter(config));
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
        binding.indicator.setupIndicators(config.items.size());
        binding.btnNext.setOnClickListener(new NextButtonClickListener(this, 0));
        binding.loadingView.setOnClickListener(v -> { });
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(true));
        updatePageViews(0);
        // The start pages' native (loaded at start, waited for on the language screen's Done) in
        // the ad slot, as the language screen shows its own.
        if (!RemoteConfig.getInstance().getBoolean("disable_start_page_native")) {
            binding.adContainerBottom.setTag(getScreen());
            AdManager.getInstance().getNativeAd("start-page").show(binding.adContainerBottom,
                    AdHelper.nativeAdConfig != null ? AdHelper.nativeAdConfig : AdHelper.largeConfig);
        }
    }

    /** The page's place in the event names; -1 would be an ad page (there are none). */
    public int adjustIndexForAd(int position) {
        return position;
    }

    /** The dots and the Next button's text for the shown page. */
    public void updatePageViews(int position) {
        CardUiConfig config = getPageState();
        for (int i = 0; i < binding.indicator.getChildCount(); i++) {
            binding.indicator.getChildAt(i).getBackground().mutate().setTint(
                    i == position ? binding.indicator.getDotColorSelected() : binding.indicator.getDotColorNormal());
        }
        String text = position == 0 ? config.nextButtonStartText
                : position == config.items.size() - 1 ? config.nextButtonFinalText : config.nextButtonMiddleText;
        if (text.length() > 0) {
            binding.btnNext.setText(text);
        }
    }

    /** After the ad: on to the next screen. */
    public void navigateNext() {
        openNextScreen();
    }

    /** Counts the run through the start pages and opens the config's next screen (the main screen when none). */
    public void openNextScreen() {
        LocaleUtils.getPreferences(this).edit()
                .putInt(LocaleUtils.KEY_START_PAGE_COUNT, LocaleUtils.getStartPageCount(this) + 1).apply();
        Intent next = getPageState().nextIntent;
        if (next != null) {
            startActivity(next);
        } else {
            LocaleUtils.openNextScreen(this);
        }
        finish();
    }
}
