/*
 * Lets the user choose among three animation modes, fade, slide and none, shown as selectable
 * check images. u inflates the layout and requires all seven child views, s takes the hosting
 * context as an AnimModeListener and x drops it, and C sizes the window. E marks the check images
 * whose stored flags are true and attaches a debounced AnimStyleClickHandler to each. The flags
 * are read from the preferences that Analytics.getAnalyticsPrefs returns, under mode_fade,
 * mode_slide and mode_no_anim.
 */
package com.calrinia.ioslauncher.screen.dialog;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

import app.ui.binding.ActionPageBinding;

import app.controlui.AnimModeListener;
import app.controlui.AnimStyleClickHandler;

public final class ChangeAnimationStyleDialog extends BaseDialogFragment {
    public ActionPageBinding binding;
    /**
     * Set in s when the host context implements AnimModeListener and otherwise left null; x clears
     * it, so the sheet stops referring to the host.
     */
    public AnimModeListener callback;

    public ChangeAnimationStyleDialog() {
        super();
    }

    /**
     * Unlike the other sheets, this one sets no gravity, so the window keeps whatever gravity its
     * copied attributes carry.
     */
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
            // A percentage of the display width with integer division: 720 px at 85 gives
            // 720*85/100 = 612 px.
            layoutParamsObtain.width = (i().getDisplayMetrics().widthPixels * i().getInteger(2131427336)) / 100;
            layoutParamsObtain.height = -2;
            layoutParamsObtain.dimAmount = 0.5f;
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setAttributes(layoutParamsObtain);
            }
        }
    }

    @Override
    public final void E(View view) {
        ActionPageBinding actionPageBinding;
        ActionPageBinding actionPageBinding2;
        ActionPageBinding actionPageBinding3;
        ActionPageBinding actionPageBinding4;
        ActionPageBinding actionPageBinding5;
        Intrinsics.checkNotNullParameter(view, "view");
        // With no context the stored flags are skipped and no check is selected, but the click
        // handlers below are still attached.
        Context context = getContext();
        if (context != null) {
            // The defaults differ: fade defaults to true and the others to false, so when nothing
            // is stored only the fade check is selected. Each flag is read separately and nothing
            // is deselected here, so two true flags select two checks.
            if (Analytics.getAnalyticsPrefs(context).getBoolean("mode_fade", true)) {
                ActionPageBinding actionPageBinding6 = this.binding;
                if (actionPageBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    actionPageBinding2 = null;
                } else {
                    actionPageBinding2 = actionPageBinding6;
                }
                ((AppCompatImageView) actionPageBinding2.fadeCheck).setSelected(true);
            }
            if (Analytics.getAnalyticsPrefs(context).getBoolean("mode_slide", false)) {
                ActionPageBinding actionPageBinding7 = this.binding;
                if (actionPageBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    actionPageBinding7 = null;
                }
                ((AppCompatImageView) actionPageBinding7.slideCheck).setSelected(true);
            }
            if (Analytics.getAnalyticsPrefs(context).getBoolean("mode_no_anim", false)) {
                ActionPageBinding actionPageBinding8 = this.binding;
                if (actionPageBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    actionPageBinding3 = null;
                } else {
                    actionPageBinding3 = actionPageBinding8;
                }
                ((AppCompatImageView) actionPageBinding3.noAnimCheck).setSelected(true);
            }
        }
        ActionPageBinding actionPageBinding9 = this.binding;
        if (actionPageBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            actionPageBinding4 = null;
        } else {
            actionPageBinding4 = actionPageBinding9;
        }
        // The handlers are numbered by view: kind 0 on fade, 1 on slide and 2 on no animation.
        AppCompatImageView checkedFade = (AppCompatImageView) actionPageBinding4.fadeCheck;
        Intrinsics.checkNotNullExpressionValue(checkedFade, "checkedFade");
        SettingsHelper.setDebouncedClick(checkedFade, new AnimStyleClickHandler(this, 0));
        ActionPageBinding actionPageBinding10 = this.binding;
        if (actionPageBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            actionPageBinding5 = null;
        } else {
            actionPageBinding5 = actionPageBinding10;
        }
        AppCompatImageView checkedSlide = (AppCompatImageView) actionPageBinding5.slideCheck;
        Intrinsics.checkNotNullExpressionValue(checkedSlide, "checkedSlide");
        SettingsHelper.setDebouncedClick(checkedSlide, new AnimStyleClickHandler(this, 1));
        ActionPageBinding actionPageBinding11 = this.binding;
        if (actionPageBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            actionPageBinding = null;
        } else {
            actionPageBinding = actionPageBinding11;
        }
        AppCompatImageView checkedNo = (AppCompatImageView) actionPageBinding.noAnimCheck;
        Intrinsics.checkNotNullExpressionValue(checkedNo, "checkedNo");
        SettingsHelper.setDebouncedClick(checkedNo, new AnimStyleClickHandler(this, 2));
    }

    /**
     * Any exception from the cast is caught, including ClassCastException when the host does not
     * implement AnimModeListener; a toast is shown and callback stays null.
     */
    @Override
    public final void s(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.s(context);
        try {
            this.callback = (AnimModeListener) context;
        } catch (Exception e) {
            Analytics.showToast(context, context.getString(2131951797), 0);
        }
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates against container with attachToRoot false, so the container only supplies
        // layout params for the root and the view is not added to it here.
        View viewInflate = inflater.inflate(2131558482, container, false);
        int i = 2131361989;
        AppCompatImageView fadeCheck = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131361989);
        if (fadeCheck != null) {
            i = 2131361990;
            AppCompatImageView noAnimCheck = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131361990);
            if (noAnimCheck != null) {
                i = 2131361991;
                AppCompatImageView slideCheck = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131361991);
                if (slideCheck != null) {
                    i = 2131362597;
                    AppCompatTextView tvFade = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362597);
                    if (tvFade != null) {
                        i = 2131362605;
                        AppCompatTextView tvNoAnim = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362605);
                        if (tvNoAnim != null) {
                            i = 2131362609;
                            AppCompatTextView tvSlide = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362609);
                            if (tvSlide != null) {
                                i = 2131362625;
                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131362625);
                                if (tvTitle != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                    // The binding receives all seven views and a trailing 0, but E
                                    // uses only the three check images.
                                    this.binding = new ActionPageBinding(constraintLayout, fadeCheck, noAnimCheck, slideCheck, tvFade, tvNoAnim, tvSlide, tvTitle, 0);
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the failing id for the message; for example, a layout lacking
        // the title view fails only after the six checks before it pass.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @Override
    public final void x() {
        super.x();
        // Cleared after super.x(), so the base work runs while callback is still set.
        this.callback = null;
    }
}
