/*
 * Builds or acts on the start page's state depending on pageIndex. Index 0 returns a copy of the
 * activity's card configuration, dropping paywall cards unless the remote SHOW_PAYWALL flag is on.
 * Any other index runs the step after the last page. That step either opens the next screen
 * directly or takes one of three paths chosen by activity.actionPageStyle: a
 * LoadActionPageActivity launch, a coroutine, or a loading view plus an interstitial request.
 * NextButtonClickListener creates it with index 1 when the last page's button is pressed.
 */
package app.startpage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import adconfig.AdManager;
import adconfig.RemoteConfig;
import util.AdConstants;
import app.databinding.StartPageBinding;
import helpers.AdHelper;
import app.onboarding.config.CardUiConfig;
import app.onboarding.config.TextUiConfig;
import app.onboarding.config.ImageUiConfig;

import ui.card.CardItem;
import ui.card.PaywallItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.view.View;

import com.calrinia.ioslauncher.screen.activity.ActivityCallback;
import kotlin.jvm.internal.Intrinsics;
import com.allelin.startpage.startpage.BaseStartPageActivity;
import com.allelin.startpage.startpage.LoadActionPageActivity;

import java.util.ArrayList;
import java.util.List;

public final class LaunchStartPageAction extends Lambda implements Function0 {
    public final BaseStartPageActivity activity;
    /**
     * 0 selects the configuration branch; every other value, such as 1 or 7, falls into the
     * default branch, since nothing checks the range.
     */
    public final int pageIndex;

    public LaunchStartPageAction(BaseStartPageActivity activity, int pageIndex) {
        super(0);
        this.pageIndex = pageIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.pageIndex;
        BaseStartPageActivity activity = this.activity;
        switch (i) {
            case 0: {
                com.bumptech.glide.c_2.j("BaseStartPageActivity", "getConfig");
                CardUiConfig config = activity.createPageState();
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
                // With the flag off, every element equal to PaywallItem.INSTANCE is removed, so
                // [intro, paywall, outro] becomes [intro, outro]; with it on, the original list is
                // passed through as the same reference.
                boolean isPaywallShown = remoteConfig.getBoolean(AdConstants.SHOW_PAYWALL);
                List<CardItem> items = config.items;
                if (!isPaywallShown) {
                    // Filtering into a new list leaves config.items itself unchanged.
                    ArrayList<CardItem> filteredItems = new ArrayList<>();
                    for (CardItem item : items) {
                        if (!Intrinsics.areEqual(item, PaywallItem.INSTANCE)) {
                            filteredItems.add(item);
                        }
                    }
                    items = filteredItems;
                }
                // These checks throw on a null value before the constructor runs, matching its
                // non-null parameters.
                Intrinsics.checkNotNullParameter(items, "items");
                Intrinsics.checkNotNullParameter(config.slideType, "slideType");
                Intrinsics.checkNotNullParameter(config.nextButtonMiddleText, "nextButtonMiddleText");
                Intrinsics.checkNotNullParameter(config.nextButtonStartText, "nextButtonStartText");
                Intrinsics.checkNotNullParameter(config.nextButtonFinalText, "nextButtonFinalText");
                Intrinsics.checkNotNullParameter(config.prepareText, "prepareText");
                Intrinsics.checkNotNullParameter(config.eventTrackingConfig, "eventTrackingConfig");
                // Every field but items is copied as is, so the returned object differs from
                // createPageState's result only in its card list.
                return new CardUiConfig(items, config.nextIntent, config.backgroundColorRes, config.textColorRes, config.secondaryTextColor, config.indicatorConfig, config.paddingConfig, config.pageLayoutRes, config.titleTextSize, config.slideType, config.showSkipButton, config.nextButtonMiddleText, config.nextButtonStartText, config.nextButtonFinalText, config.showInterAfter, config.backgroundImage, config.buttonBackgroundRes, config.trackEvents, config.darkAnim, config.lightAnim, config.prepareText, config.buttonConfig, config.eventTrackingConfig, config.maxDelay);
            }
            default: {
                activity.getPageState();
                // When showInterAfter is false, no ad path runs and the else branch below opens
                // the next screen straight away.
                if (activity.getPageState().showInterAfter) {
                    RemoteConfig remoteConfig = RemoteConfig.getInstance();
                    Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
                    // This remote flag overrides actionPageStyle, so none of the three style paths
                    // runs when it is true.
                    if (remoteConfig.getBoolean("disable_start_page_inter_after")) {
                        activity.openNextScreen();
                    } else if (activity.actionPageStyle == 2) {
                        Intent intent = new Intent(activity, LoadActionPageActivity.class);
                        Intent intent2 = activity.getPageState().nextIntent;
                        // Optional extras are added only when present, so the receiving screen
                        // must handle missing keys.
                        if (intent2 != null) {
                            intent.putExtra("extra_next_intent", intent2);
                        }
                        Integer num = activity.getPageState().backgroundColorRes;
                        if (num != null) {
                            intent.putExtra("extra_background_color_res", num.intValue());
                        }
                        TextUiConfig colorResource = activity.getPageState().textColorRes;
                        if (colorResource != null) {
                            intent.putExtra("extra_text_color_res", colorResource.resId);
                        }
                        ImageUiConfig imageUiConfig = activity.getPageState().backgroundImage;
                        if (imageUiConfig != null) {
                            intent.putExtra("extra_background_image_res", imageUiConfig.resId);
                        }
                        // maxDelay is always sent, unlike the optional extras around it.
                        intent.putExtra("extra_max_delay", activity.getPageState().maxDelay);
                        // An empty prepareText is not sent, so an empty string and a missing value
                        // look the same to the receiver.
                        if (activity.getPageState().prepareText.length() > 0) {
                            intent.putExtra("extra_text", activity.getPageState().prepareText);
                        }
                        if (activity.getPageState().darkAnim != null) {
                            intent.putExtra("extra_dark_anim", activity.getPageState().darkAnim);
                        }
                        if (activity.getPageState().lightAnim != null) {
                            intent.putExtra("extra_light_ainim", activity.getPageState().lightAnim);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (activity.actionPageStyle == 1) {
                        // Style 1 runs InitCallback as a coroutine in the scope AdHelper returns
                        // for this activity, with the default context and start mode.
                        BuildersKt.launch(AdHelper.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitCallback(activity, null));
                    } else {
                        // Any other style, for example 0, takes this path; binding must already be
                        // set, or an UninitializedPropertyAccessException is thrown.
                        StartPageBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View loadingView = binding.loadingView;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
                        // 0 is View.VISIBLE, so the loading view shows while the interstitial
                        // request is pending.
                        loadingView.setVisibility(0);
                        AdManager.getInstance().getInterAd().requestInter(new ActivityCallback(activity, 5));
                    }
                } else {
                    activity.openNextScreen();
                }
                // Unit is returned to satisfy Function0; only the index 0 branch returns a
                // meaningful value.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
