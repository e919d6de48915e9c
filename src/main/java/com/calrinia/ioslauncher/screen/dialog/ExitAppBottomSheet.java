/*
 * Shows a non-cancelable yes/cancel sheet that can carry a native ad in its container. C sizes,
 * lifts and anchors the window, and u builds the binding by hand. E records an impression, shows
 * the ad when the remote flag config_native_dialog_exit is on, and attaches debounced handlers to
 * the two buttons. s takes the hosting context as a DismissListener, x clears it, and getScreen
 * reports dialog_exit for ScreenHost.
 */
package com.calrinia.ioslauncher.screen.dialog;

import androidx.viewbinding.ViewBindings;
import host.ScreenHost;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

import app.ui.binding.CardBinding;

import app.controlui.DismissListener;
import app.controlui.ExitAppLambda;

import helpers.AdHelper;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import display.AdDisplay;
import adconfig.AdConfig;
import adconfig.AdType;
import adconfig.AdPosition;

public final class ExitAppBottomSheet extends BaseDialogFragment implements ScreenHost {
    public CardBinding binding;
    /**
     * Set in s only when the host context implements DismissListener; it is null otherwise and
     * after x.
     */
    public DismissListener callback;

    public ExitAppBottomSheet() {
        super();
    }

    @Override
    public final void C() {
        super.C();
        Dialog dialog = B0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ColorDrawable colorDrawable = new ColorDrawable(0);
                window.setBackgroundDrawable(colorDrawable);
            }
            WindowManager.LayoutParams layoutParamsObtain = new WindowManager.LayoutParams();
            Window window2 = dialog.getWindow();
            layoutParamsObtain.copyFrom(window2 != null ? window2.getAttributes() : null);
            layoutParamsObtain.width = (i().getDisplayMetrics().widthPixels * i().getInteger(2131427336)) / 100;
            layoutParamsObtain.height = -2;
            // Lifts the window 20 dp from the bottom edge: a density of 2.75 gives (int) 55.0 = 55
            // px, and 1.5 gives 30 px.
            layoutParamsObtain.y = (int) (i().getDisplayMetrics().density * 20.0f);
            layoutParamsObtain.dimAmount = 0.5f;
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParamsObtain);
            }
            Window window4 = dialog.getWindow();
            if (window4 != null) {
                window4.setGravity(80);
            }
            // Back presses and outside touches do not cancel this dialog, so onCancel in
            // BaseDialogFragment is not reached that way.
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void E(View view) {
        CardBinding cardBinding;
        CardBinding cardBinding2;
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs first on every E call, whether or not an ad is shown.
        pushImpEvent();
        if (RemoteConfig.getInstance().isEnabled("config_native_dialog_exit")) {
            CardBinding cardBinding3 = this.binding;
            if (cardBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                cardBinding3 = null;
            }
            ((FrameLayout) cardBinding3.container).setTag("exit");
            // e() may return null, and then no ad is requested.
            FragmentActivity activity = e();
            if (activity != null) {
                AdManager adsManager = AdManager.getInstance();
                AdDisplay nativeLoader = adsManager.tokenAdLoader;
                CardBinding cardBinding6 = this.binding;
                if (cardBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    cardBinding6 = null;
                }
                FrameLayout frameLayout = (FrameLayout) cardBinding6.container;
                AdConfig adConfig = AdHelper.nativeAdConfig;
                // Fall back to a default large native ad layout
                if (adConfig == null) {
                    AdPosition position = AdPosition.LEFT;
                    AdType type = AdType.LARGE;
                    // The fallback is built fresh on each call and never stored into
                    // AdHelper.nativeAdConfig, so that field stays null and later calls build the
                    // fallback again.
                    adConfig = new AdConfig(type, null, null, null, null, null, -1, false, -1, 1, null, false, 0, null,
                            null, false, 0, 0, position, false, null, null, "", 0, null, 0, 0, false, null, null, null,
                            null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                            null, null, null, false, null);
                }
                // The activity is passed in two parameter positions, together with the tagged
                // container and the chosen config.
                nativeLoader.showNative(activity, activity, frameLayout, adConfig);
            }
        }
        CardBinding cardBinding4 = this.binding;
        if (cardBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardBinding = null;
        } else {
            cardBinding = cardBinding4;
        }
        AppCompatTextView btnYes = (AppCompatTextView) cardBinding.yesButton;
        Intrinsics.checkNotNullExpressionValue(btnYes, "btnYes");
        // ExitAppLambda kind 0 serves the yes button and kind 1 serves cancel.
        SettingsHelper.setDebouncedClick(btnYes, new ExitAppLambda(this, 0));
        CardBinding cardBinding5 = this.binding;
        if (cardBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cardBinding2 = null;
        } else {
            cardBinding2 = cardBinding5;
        }
        AppCompatTextView btnCancel = (AppCompatTextView) cardBinding2.cancelButton;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
        SettingsHelper.setDebouncedClick(btnCancel, new ExitAppLambda(this, 1));
    }

    @Override
    public final void s(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.s(context);
        try {
            // Only ClassCastException is caught, so a host without DismissListener gets a toast
            // and a null callback.
            this.callback = (DismissListener) context;
        } catch (ClassCastException e) {
            Analytics.showToast(context, context.getString(2131951797), 0);
        }
    }

    /**
     * Four children are required, in the order ad container, cancel, yes and title; i names the
     * first missing one in the thrown NullPointerException.
     */
    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(2131558483, container, false);
        int i = 2131361883;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131361883);
        if (adContainer != null) {
            i = 2131361959;
            AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131361959);
            if (cancelButton != null) {
                i = 2131361965;
                AppCompatTextView yesButton = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131361965);
                if (yesButton != null) {
                    i = 2131362629;
                    AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362629);
                    if (txtTitle != null) {
                        // The root is the inflated view cast to ConstraintLayout and read back
                        // through getRoot.
                        this.binding = new CardBinding((ConstraintLayout) viewInflate, adContainer, cancelButton, yesButton, txtTitle, 0);
                        ConstraintLayout root = this.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    /**
     * Clears the reference set in s, after the base work in super.x().
     */
    @Override
    public final void x() {
        super.x();
        this.callback = null;
    }

    /**
     * A fixed name that this sheet reports through ScreenHost.
     */
    @Override
    public final String getScreen() {
        return "dialog_exit";
    }
}
