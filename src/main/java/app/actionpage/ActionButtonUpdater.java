/*
 * Coroutine body that restyles the activity's next button from a boolean value. invoke unboxes its
 * first argument, has create build a fresh instance holding that value, and runs invokeSuspend
 * right away, which completes without suspending. For the background, a configured disabled
 * background is applied when the value is false, and the enabled background, if set, is applied
 * when it is true. When no background gets applied, the button's enabled flag is set to the value
 * instead. Text styling applies only when a disabled color is configured: false applies that color
 * and true applies the enabled color if one is set, both through d_2.b.
 */
package app.actionpage;

import android.widget.TextView;

import app.onboarding.config.TextUiConfig;
import kotlinx.coroutines.CoroutineScope;
import app.ui.binding.ActionPageBinding;

import com.bumptech.glide.d_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.allelin.startpage.actionpage.BaseActionPageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Arity 2 of SuspendLambda matches Function2, whose arguments are the Boolean value and a
 * Continuation.
 */
public final class ActionButtonUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseActionPageActivity activity;
    public final CoroutineScope scope;

    /**
     * The value this instance renders; create sets it, not the constructor.
     */
    public boolean value;

    @Override
    public final Object invokeSuspend(Object result) {

        int intValue;
        BaseActionPageActivity activity;

        TextView btnNext;

        TextUiConfig colorResource;
        TextUiConfig colorResource_;

        Unit unit;
        Unit backgroundApplied;

        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);

        final boolean value = this.value;

        activity = this.activity;

        final int index = BaseActionPageActivity.DEFAULT_CODE;

        // Backgrounds are managed only when a disabled background exists; without it, neither
        // background is applied and setEnabled decides instead.
        Number number = activity.getConfig().disabledBackgroundRes;

        unit = Unit.INSTANCE;

        if (number != null) {

            // Kept so the false branch can apply it; the true branch overwrites intValue with the
            // enabled resource.
            intValue = number.intValue();

            if (value) {

                number = activity.getConfig().enabledBackgroundRes;

                if (number == null) {
                    // Enabled but with no enabled background: left null so the button falls back
                    // to setEnabled(true) below.
                    backgroundApplied = null;

                } else {

                    ActionPageBinding binding =
                            activity.binding;

                    if (binding == null) {

                        Intrinsics.
                                throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    btnNext = (TextView) binding.btnNext;

                    Intrinsics.checkNotNullExpressionValue(
                            btnNext, "btnNext"
                    );

                    intValue = number.intValue();

                    btnNext.setBackgroundResource(intValue);

                    backgroundApplied = unit;
                }

            } else {

                ActionPageBinding binding =
                        activity.binding;

                if (binding == null) {

                    Intrinsics.
                            throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                btnNext = (TextView) binding.btnNext;

                // Disabled with a background applied: backgroundApplied is then non-null, so
                // setEnabled is skipped and the enabled flag stays as it was.
                btnNext.setBackgroundResource(intValue);

                backgroundApplied = unit;
            }
        } else {
            backgroundApplied = null;
        }

        // Without a background for this state, the enabled flag reflects it instead.
        if (backgroundApplied == null) {

            ActionPageBinding binding =
                    activity.binding;

            if (binding == null) {

                Intrinsics.
                        throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            btnNext = (TextView) binding.btnNext;

            btnNext.setEnabled(value);
        }

        // Colors are touched only when a disabled color exists; an enabled color on its own is
        // ignored.
        colorResource =
                activity.getConfig().disabledColor;

        if (colorResource != null) {

            if (!value) {

                ActionPageBinding binding = activity.binding;

                if (binding == null) {

                    Intrinsics.
                            throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                btnNext = (TextView) binding.btnNext;

                Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");

                d_2.b(btnNext, colorResource);

            } else {

                // When enabled with no enabled color configured, the current text color is left
                // unchanged.
                colorResource_ =
                        activity.getConfig().enabledColor;

                if (colorResource_ != null) {

                    ActionPageBinding binding =
                            activity.binding;

                    if (binding == null) {

                        Intrinsics.
                                throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    btnNext = (TextView) binding.btnNext;

                    Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");

                    d_2.b(btnNext, colorResource_);
                }
            }
        }

        return unit;
    }

    /**
     * Unboxing throws if the first argument is null. A new instance from create then runs
     * synchronously, and Unit is returned rather than a suspension marker.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();

        ActionButtonUpdater updater =
                (ActionButtonUpdater) create(bool, (Continuation) obj2);

        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);

        return unit;
    }

    public ActionButtonUpdater(
            BaseActionPageActivity activity,
            CoroutineScope scope,
            Continuation completion
    ) {
        super(2, completion);

        this.activity = activity;
        this.scope = scope;
    }

    /**
     * Each call yields a separate instance bound to the given continuation, with its own copy of
     * the Boolean in value.
     */
    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        ActionButtonUpdater updater =
                new ActionButtonUpdater(this.activity, this.scope, continuation);
        updater.value = (Boolean) obj;
        return updater;
    }
}
