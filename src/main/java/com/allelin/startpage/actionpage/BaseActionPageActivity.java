/*
 * Hosts a configurable action page whose content comes from an ActionPageUiConfig held in the lazy
 * config field. onCreate applies the locale, binds the layout, places the subclass's wallpaper
 * fragment on a fresh start, and styles the title, description and two buttons from that config;
 * it then wires the next and skip buttons to ActionButtonListener instances. Leaving the page goes
 * through proceedWithAd, which either requests an interstitial through AdManager or calls
 * navigateNext directly. navigateNext runs the config's next action or the default next screen,
 * starts the config's target intent if there is one, and finishes the activity in every case.
 */
package com.allelin.startpage.actionpage;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import insets.WindowInsetsHandler;

import host.ScreenHost;

import androidx.core.view.ViewCompat;

import app.datastore.StoreFactoryLambda;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.actionpage.ActionButtonListener;
import app.actionpage.ActionViewModel;
import app.actionpage.ActivityViewModelSource;
import app.actionpage.IntentConsumer;
import app.actionpage.StateCollector;

import app.controlcenter.ui.ClickAction;

import com.calrinia.ioslauncher.screen.activity.StartWallpaperFragment;
import kotlin.jvm.internal.Intrinsics;

import app.onboarding.config.ActionPageUiConfig;
import app.onboarding.config.TextUiConfig;

import app.ui.binding.ActionPageBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.LinkedList;
import java.util.WeakHashMap;

import util.AdConstants;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import util.LocaleUtils;

import helpers.AdHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import app.ads.screen.EventTracker;

import ads.screen.LaunchAdAction;

import viewmodel.ExtrasProducer;

/**
 * Subclasses supply the fragment placed on first creation and getActionData; as ScreenHost the
 * activity returns itself as its Context.
 */
public abstract class BaseActionPageActivity extends AppCompatActivity implements ScreenHost {

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_CODE = DEFAULT_VALUE;

    /**
     * Resolved on first access through ViewModelLazy: the ActivityViewModelSource with mode 1 is
     * the store producer, the one with mode 0 is the factory producer, and ExtrasProducer supplies
     * the creation extras.
     */
    public final ViewModelLazy<ActionViewModel> viewModel;
    public ActionPageBinding binding;
    /**
     * Built on the first getValue by StoreFactoryLambda; every later getConfig call returns that
     * same ActionPageUiConfig instance.
     */
    public final Lazy config;

    /**
     * No view model or config is built here; both fields only hold producers until first use.
     */
    public BaseActionPageActivity() {
        ActivityViewModelSource source = new ActivityViewModelSource(this, 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ActionViewModel.class),
            new ActivityViewModelSource(this, 1), source,
            new ExtrasProducer(4, null, this));
        this.config = LazyKt.lazy(new StoreFactoryLambda(this, 10));
    }

    /**
     * Continues past the page with IntentConsumer.INSTANCE as the callback handed on through
     * proceedWithAd.
     */
    public static void skipToNext(BaseActionPageActivity activity) {
        activity.proceedWithAd(IntentConsumer.INSTANCE);
    }

    public abstract StartWallpaperFragment createWallpaperFragment();

    public abstract ActionPageUiConfig getActionData();

    /**
     * Single gate for leaving the page, and the remote flag "disable_start_page_inter_after" picks
     * the route. When the flag is false, the interstitial is requested with a LaunchAdAction that
     * wraps this activity and the callback. Otherwise navigateNext runs at once with the same
     * callback.
     */
    public final void proceedWithAd(Function1 callback) {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
        // loads AdConstants before the ad decision
        int adFlag = AdConstants.DEFAULT_FLAG;
        if (!remoteConfig.getBoolean("disable_start_page_inter_after")) {
            // In this branch the method itself calls neither navigateNext nor finish; what follows
            // is left to LaunchAdAction.
            AdManager.getInstance().getInterAd().showInter(this, new LaunchAdAction(2, this, callback));
        } else {
            navigateNext(callback);
        }
    }

    /** After the skip button's loaders: hide the loading view and go on through the ad. */
    public static void handleAdComplete(BaseActionPageActivity activity) {
        // binding must already be set, so this works only after onCreate has bound the layout.
        activity.binding.loadingView.setVisibility(View.GONE);
        activity.proceedWithAd(IntentConsumer.INSTANCE);
    }

    @Override
    public Context getContext() {
        // Satisfies ScreenHost by handing back the activity itself as the Context.
        return this;
    }

    public final ActionPageUiConfig getConfig() {
        // The cast is needed because config is an untyped Lazy; the first call here builds the
        // value.
        return (ActionPageUiConfig) this.config.getValue();
    }

    /**
     * The order matters: the custom or default next-screen step runs first. The target intent is
     * then passed to callback before startActivity, and finish closes this page in every case,
     * even when neither step opened anything.
     */
    public final void navigateNext(Function1 callback) {
        Function1 proceedCallback = getConfig().onNextActionCalled;
        // result stays null only when onNextActionCalled is absent, and that selects the fallback
        // below. For example, a config with no next action but with a target intent both opens the
        // default screen and starts that intent.
        Unit result = null;
        if (proceedCallback != null) {
            proceedCallback.invoke(this);
            result = Unit.INSTANCE;
        }

        // no custom next action: fall back to the default screen
        if (result == null) {
            LocaleUtils.openNextScreen(this);
        }
        Intent intent = getConfig().targetIntent;
        if (intent != null) {
            // callback sees the intent before it is launched, so any extras it adds are carried
            // into startActivity.
            callback.invoke(intent);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Every step below reads getConfig, so the config is built by this point at the latest. The
     * layout must contain every view in the lookup chain, or the method throws before any styling.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before any view is inflated or text is set.
        LocaleUtils.applyLocale(this);
        // Light bars are used when no background color is configured or when d_2.y returns false
        // for the resolved color; otherwise dark bars are used. The status bar and navigation bar
        // get the same style.
        Number activityBgColor = getConfig().backgroundColorRes;
        SystemBarStyle what;
        if (activityBgColor == null || !com.bumptech.glide.d_2.y(getColor(activityBgColor.intValue()))) {
            what = SystemBarStyle.light(0, 0);
        } else {
            what = SystemBarStyle.dark(0);
        }
        EdgeToEdge.enable(this, what, what);
        // The inflated tree is not attached to a parent; it becomes the content view only after
        // every child lookup succeeds.
        View rootView = this.getLayoutInflater().inflate(2131558428, null, false);
        // missingId is set to each ID just before its lookup. If, say, the second lookup returns
        // null, missingId still holds the second ID when the exception at the end is built, so the
        // message names the first view that was not found.
        int missingId = 2131361936;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131361936);
        if (imageView != null) {
            missingId = 2131361962;
            TextView view = (TextView) ViewBindings.findChildViewById(rootView, 2131361962);
            if (view != null) {
                missingId = 2131361964;
                TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, 2131361964);
                if (view2 != null) {
                    missingId = 2131362070;
                    TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362070);
                    if (view3 != null) {
                        missingId = 2131362151;
                        FrameLayout view4 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362151);
                        if (view4 != null) {
                            missingId = 2131362273;
                            FrameLayout view5 = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362273);
                            if (view5 != null) {
                                missingId = 2131362625;
                                TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, 2131362625);
                                if (view6 != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element must be one.
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    this.binding = new ActionPageBinding(rootLayout, imageView, view, view2, view3, view4, view5, view6, 1);
                                    this.setContentView(rootLayout);
                                    ActionPageBinding binding = this.binding;
                                    // Each read of binding below repeats this check; an unset
                                    // binding raises the uninitialized-property exception naming
                                    // "binding".
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // WindowInsetsHandler with mode 29 receives inset changes for
                                    // the root, which EdgeToEdge lets draw behind the system bars.
                                    WindowInsetsHandler listener = new WindowInsetsHandler(this, 29);
                                    ViewCompat.setOnApplyWindowInsetsListener(binding.root, listener);
                                    // Runs only on a fresh start. After recreation the
                                    // FragmentManager restores the earlier fragment, so adding it
                                    // again would stack a second copy. The impression and the
                                    // "started_background" screen event are likewise sent once per
                                    // fresh start, not on recreation.
                                    if (savedInstanceState == null) {
                                        StartWallpaperFragment fragment = createWallpaperFragment();
                                        FragmentManager manager = getSupportFragmentManager();
                                        manager.getClass();
                                        FragmentTransaction transaction = manager.beginTransaction();
                                        // The fragment goes into the FrameLayout found above under
                                        // the same ID, replacing whatever that container holds.
                                        transaction.replace(2131362151, fragment, null);
                                        transaction.commit();
                                        this.pushImpEvent();
                                        LinkedList eventQueue = EventTracker.screens;
                                        EventTracker.onScreenShown("started_background", "");
                                    }

                                    // The color resource is resolved with a null theme and painted
                                    // on the root; it is the same value used above to choose the
                                    // bar style.
                                    Number bgColorRes = getConfig().backgroundColorRes;
                                    if (bgColorRes != null) {
                                        int colorRes = bgColorRes.intValue();
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        int color = getResources().getColor(colorRes, null);
                                        binding.root.setBackgroundColor(color);
                                    }

                                    // An optional image resource is set as the background of
                                    // binding.background, separately from the root color.
                                    Number bgDrawableRes = getConfig().backgroundImageRes;
                                    if (bgDrawableRes != null) {
                                        int res = bgDrawableRes.intValue();
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding.background.setBackgroundResource(res);
                                    }

                                    // An optional TextUiConfig for the title is passed with the
                                    // title view to d_2.b.
                                    TextUiConfig textColorTitle = getConfig().itemTitle;
                                    if (textColorTitle != null) {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        TextView textView = binding.title;
                                        Intrinsics.checkNotNullExpressionValue(textView, "title");
                                        com.bumptech.glide.d_2.b(textView, textColorTitle);
                                    }

                                    // titleText and the other text fields are read without a null
                                    // check, so the config must supply non-null strings. An empty
                                    // title makes the view INVISIBLE (4), which keeps its space in
                                    // the layout.
                                    String descTitle = getConfig().titleText;
                                    if (descTitle.length() > 0) {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        descTitle = getConfig().titleText;
                                        binding.title.setText(descTitle);
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        binding.title.setVisibility(0);
                                    } else {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        binding.title.setVisibility(4);
                                    }

                                    // Unlike the title, an empty description uses GONE (8) and
                                    // drops out of the layout. The description style is applied
                                    // only when there is text.
                                    descTitle = getConfig().descriptionText;
                                    if (descTitle.length() == 0) {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        binding.description.setVisibility(8);
                                    } else {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        binding.description.setVisibility(0);
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        descTitle = getConfig().descriptionText;
                                        binding.description.setText(descTitle);
                                        textColorTitle = getConfig().itemDescription;
                                        if (textColorTitle != null) {
                                            binding = this.binding;
                                            if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            TextView description = binding.description;
                                            Intrinsics.checkNotNullExpressionValue(description, "description");
                                            com.bumptech.glide.d_2.b(description, textColorTitle);
                                        }
                                    }

                                    // The next button's background and style are set independently
                                    // of its text; an empty actionText leaves the text from the
                                    // layout.
                                    bgColorRes = getConfig().backgroundActionButton;
                                    if (bgColorRes != null) {
                                        int bgActionRes = bgColorRes.intValue();
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) binding.btnNext).setBackgroundResource(bgActionRes);
                                    }

                                    textColorTitle = getConfig().itemAction;
                                    if (textColorTitle != null) {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        TextView btnNext = (TextView) binding.btnNext;
                                        Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");
                                        com.bumptech.glide.d_2.b(btnNext, textColorTitle);
                                    }

                                    descTitle = getConfig().actionText;
                                    if (descTitle.length() > 0) {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        descTitle = getConfig().actionText;
                                        TextView button = (TextView) binding.btnNext;
                                        button.setText(descTitle);
                                    }

                                    // StateCollector is launched with an empty extra context and
                                    // default start, on the scope that AdHelper.getLifecycleScope
                                    // returns for this activity.
                                    BuildersKt.launch(AdHelper.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateCollector(this, null));
                                    // The skip button is styled the same way as the next button,
                                    // from backgroundSkipButton, itemSkip and skipText.
                                    bgColorRes = getConfig().backgroundSkipButton;
                                    if (bgColorRes != null) {
                                        int bgDeny = bgColorRes.intValue();
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        ((TextView) binding.btnSkip).setBackgroundResource(bgDeny);
                                    }

                                    textColorTitle = getConfig().itemSkip;
                                    if (textColorTitle != null) {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        TextView btnSkip = (TextView) binding.btnSkip;
                                        Intrinsics.checkNotNullExpressionValue(btnSkip, "btnSkip");
                                        com.bumptech.glide.d_2.b(btnSkip, textColorTitle);
                                    }

                                    descTitle = getConfig().skipText;
                                    if (descTitle.length() > 0) {
                                        binding = this.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }

                                        descTitle = getConfig().skipText;
                                        TextView button = (TextView) binding.btnSkip;
                                        button.setText(descTitle);
                                    }

                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    // Click handling is attached through d_2.G:
                                    // ActionButtonListener mode 0 serves the next button and mode
                                    // 1 serves the skip button.
                                    TextView btnNext = (TextView) binding.btnNext;
                                    Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");
                                    com.bumptech.glide.d_2.G(new ActionButtonListener(this, 0), btnNext);
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    TextView btnSkip = (TextView) binding.btnSkip;
                                    Intrinsics.checkNotNullExpressionValue(btnSkip, "btnSkip");
                                    com.bumptech.glide.d_2.G(new ActionButtonListener(this, 1), btnSkip);
                                    // clickableFrame gets its own ClickAction with mode 2.
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ((FrameLayout) binding.clickableFrame).setOnClickListener(new ClickAction(2));
                                    // This is the normal exit; reaching the throw below means some
                                    // lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns missingId into the resource's name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
