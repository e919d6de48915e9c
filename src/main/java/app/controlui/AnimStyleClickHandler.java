/*
 * Handles a click on one of three animation-style options in ChangeAnimationStyleDialog; the
 * option is chosen by a type fixed at construction. A click logs an analytics event and reports
 * the new AnimationType to the dialog's AnimModeListener. It then writes three boolean preferences
 * so that one of mode_fade, mode_slide and mode_no_anim is true and the others false. Finally it
 * marks the clicked view selected, deselects the other two option views through the dialog's
 * binding, and calls the dialog's R. invoke is the Function1 entry point and passes every call to
 * handleClick.
 */
package app.controlui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calrinia.ioslauncher.screen.dialog.ChangeAnimationStyleDialog;
import com.calrinia.ioslauncher.util.AnimationType;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.ui.binding.ActionPageBinding;

import kotlin.jvm.functions.Function1;

import analytics.Analytics;

import kotlin.jvm.internal.Lambda;

public final class AnimStyleClickHandler extends Lambda implements Function1 {
    /**
     * Selects the option: 0 is fade, 1 is slide, and any other value is none. The field is final,
     * so an instance always handles the same option.
     */
    public final int type;
    public final ChangeAnimationStyleDialog dialog;

    /**
     * Passes arity 1 to Lambda because invoke takes one argument, the clicked view.
     */
    public AnimStyleClickHandler(ChangeAnimationStyleDialog changeAnimationStyleDialog, int type) {
        super(1);
        this.type = type;
        this.dialog = changeAnimationStyleDialog;
    }

    public final void handleClick(View view) {
        int type = this.type;
        ChangeAnimationStyleDialog changeAnimationStyleDialog = this.dialog;
        // The three branches run the same steps in the same order. They differ only in the event
        // label, the AnimationType sent, which flag is written true and which two option views are
        // cleared.
        switch (type) {
            case 0:
                // Throws on a null view before any side effect takes place.
                Intrinsics.checkNotNullParameter(view, "it");
                // Each getContext result is checked separately. When there is no context, the
                // event and the preference writes are skipped, but the callback, the selection
                // changes and the final call still run.
                Context context9 = changeAnimationStyleDialog.getContext();
                if (context9 != null) {
                    Analytics.logEvent(context9, "click", "FADE", "dialog_animation_style");
                }
                // The callback is optional; with none set, the choice is still saved and shown,
                // but no listener is told about it.
                AnimModeListener animModeListener3 = changeAnimationStyleDialog.callback;
                if (animModeListener3 != null) {
                    animModeListener3.updateAnimMode(AnimationType.FADE);
                }
                // Each flag is written through its own editor and its own apply call. After this
                // branch, mode_fade is true and mode_slide and mode_no_anim are false.
                Context context10 = changeAnimationStyleDialog.getContext();
                if (context10 != null) {
                    SharedPreferences.Editor editor7 = Analytics.getAnalyticsPrefs(context10).edit();
                    if (editor7 != null) {
                        SharedPreferences.Editor putBoolean7 = editor7.putBoolean("mode_fade", true);
                        if (putBoolean7 != null) {
                            putBoolean7.apply();
                        }
                    }
                }
                Context context11 = changeAnimationStyleDialog.getContext();
                if (context11 != null) {
                    SharedPreferences.Editor editor8 = Analytics.getAnalyticsPrefs(context11).edit();
                    if (editor8 != null) {
                        SharedPreferences.Editor putBoolean8 = editor8.putBoolean("mode_slide", false);
                        if (putBoolean8 != null) {
                            putBoolean8.apply();
                        }
                    }
                }
                Context context12 = changeAnimationStyleDialog.getContext();
                if (context12 != null) {
                    SharedPreferences.Editor editor9 = Analytics.getAnalyticsPrefs(context12).edit();
                    if (editor9 != null) {
                        SharedPreferences.Editor putBoolean9 = editor9.putBoolean("mode_no_anim", false);
                        if (putBoolean9 != null) {
                            putBoolean9.apply();
                        }
                    }
                }
                // The clicked view is selected first; the other two option views are then
                // deselected, so only one option appears selected.
                view.setSelected(true);
                ActionPageBinding actionPageBinding5 = changeAnimationStyleDialog.binding;
                // binding is a late-initialized property: reading it before it is set throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (actionPageBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) actionPageBinding5.slideOption).setSelected(false);
                ActionPageBinding actionPageBinding6 = changeAnimationStyleDialog.binding;
                if (actionPageBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) actionPageBinding6.noneOption).setSelected(false);
                changeAnimationStyleDialog.R(false, false);
                break;
            // Slide option: the same steps as fade, but with SLIDE, mode_slide set true, and the
            // fade and none views cleared.
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = changeAnimationStyleDialog.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "click", "SLIDE", "dialog_animation_style");
                }
                AnimModeListener animModeListener = changeAnimationStyleDialog.callback;
                if (animModeListener != null) {
                    animModeListener.updateAnimMode(AnimationType.SLIDE);
                }
                Context context2 = changeAnimationStyleDialog.getContext();
                if (context2 != null) {
                    SharedPreferences.Editor editor = Analytics.getAnalyticsPrefs(context2).edit();
                    if (editor != null) {
                        SharedPreferences.Editor putBoolean = editor.putBoolean("mode_fade", false);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                Context context3 = changeAnimationStyleDialog.getContext();
                if (context3 != null) {
                    SharedPreferences.Editor editor2 = Analytics.getAnalyticsPrefs(context3).edit();
                    if (editor2 != null) {
                        SharedPreferences.Editor putBoolean2 = editor2.putBoolean("mode_slide", true);
                        if (putBoolean2 != null) {
                            putBoolean2.apply();
                        }
                    }
                }
                Context context4 = changeAnimationStyleDialog.getContext();
                if (context4 != null) {
                    SharedPreferences.Editor editor3 = Analytics.getAnalyticsPrefs(context4).edit();
                    if (editor3 != null) {
                        SharedPreferences.Editor putBoolean3 = editor3.putBoolean("mode_no_anim", false);
                        if (putBoolean3 != null) {
                            putBoolean3.apply();
                        }
                    }
                }
                view.setSelected(true);
                ActionPageBinding actionPageBinding = changeAnimationStyleDialog.binding;
                if (actionPageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) actionPageBinding.fadeOption).setSelected(false);
                ActionPageBinding actionPageBinding2 = changeAnimationStyleDialog.binding;
                if (actionPageBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) actionPageBinding2.noneOption).setSelected(false);
                changeAnimationStyleDialog.R(false, false);
                break;
            // Any type other than 0 or 1 arrives here and selects NONE, which sets mode_no_anim
            // true and clears the fade and slide views.
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context5 = changeAnimationStyleDialog.getContext();
                if (context5 != null) {
                    Analytics.logEvent(context5, "click", "NONE", "dialog_animation_style");
                }
                AnimModeListener animModeListener2 = changeAnimationStyleDialog.callback;
                if (animModeListener2 != null) {
                    animModeListener2.updateAnimMode(AnimationType.NONE);
                }
                Context context6 = changeAnimationStyleDialog.getContext();
                if (context6 != null) {
                    SharedPreferences.Editor editor4 = Analytics.getAnalyticsPrefs(context6).edit();
                    if (editor4 != null) {
                        SharedPreferences.Editor putBoolean4 = editor4.putBoolean("mode_fade", false);
                        if (putBoolean4 != null) {
                            putBoolean4.apply();
                        }
                    }
                }
                Context context7 = changeAnimationStyleDialog.getContext();
                if (context7 != null) {
                    SharedPreferences.Editor editor5 = Analytics.getAnalyticsPrefs(context7).edit();
                    if (editor5 != null) {
                        SharedPreferences.Editor putBoolean5 = editor5.putBoolean("mode_slide", false);
                        if (putBoolean5 != null) {
                            putBoolean5.apply();
                        }
                    }
                }
                Context context8 = changeAnimationStyleDialog.getContext();
                if (context8 != null) {
                    SharedPreferences.Editor editor6 = Analytics.getAnalyticsPrefs(context8).edit();
                    if (editor6 != null) {
                        SharedPreferences.Editor putBoolean6 = editor6.putBoolean("mode_no_anim", true);
                        if (putBoolean6 != null) {
                            putBoolean6.apply();
                        }
                    }
                }
                view.setSelected(true);
                ActionPageBinding actionPageBinding3 = changeAnimationStyleDialog.binding;
                if (actionPageBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) actionPageBinding3.fadeOption).setSelected(false);
                ActionPageBinding actionPageBinding4 = changeAnimationStyleDialog.binding;
                if (actionPageBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatImageView) actionPageBinding4.slideOption).setSelected(false);
                changeAnimationStyleDialog.R(false, false);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // All three cases do the same thing, so this switch does not change the result. The
        // argument is cast to View (a non-View throws ClassCastException) and handed to
        // handleClick, which switches on type itself, and Unit is returned.
        switch (type) {
            case 0:
                handleClick((View) obj);
                return unit;
            case 1:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }
}
