/*
 * Turns clicks on the rating dialog's two buttons into actions, with the button chosen by the
 * index given to the constructor. Index 0 logs a maybe-later click and calls R(false, false) on
 * the sheet. Any other index calls skipNextResume and reads the rating from the binding's
 * ratingBar. It then launches SendFeedbackEmail or OpenStoreCoroutine in the scope from
 * LifecycleUtils.getLifecycleScope and calls R(false, false). The untyped invoke casts to View and
 * delegates.
 */
package app.controlui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import adconfig.AdManager;
import analytics.Analytics;
import com.calrinia.ioslauncher.screen.dialog.RateBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lifecycle.LifecycleUtils;
import app.ui.binding.RateBottomSheetBinding;

public final class RateButtonLambda extends Lambda implements Function1 {
    /**
     * Only 0 selects the maybe-later branch; every other value runs the rating logic.
     */
    public final int index;
    public final RateBottomSheet sheet;

    public RateButtonLambda(RateBottomSheet rateBottomSheet, int i) {
        super(1);
        this.index = i;
        this.sheet = rateBottomSheet;
    }

    public final void invoke(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = this.sheet.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "click", "btn_maybe_later", "rate_us_scr");
                }
                this.sheet.R(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // This is called before the rating is read, so it also runs when no coroutine is
                // launched, for example at rating 0.
                AdManager.getInstance().getResumeAdsManager().skipNextResume();
                // Ratings up to 3 stars lead to the feedback e-mail, 4 stars and more to the store page.
                RateBottomSheetBinding rateBottomSheetBinding = this.sheet.binding;
                if (rateBottomSheetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For rating 2.0 both tests pass, so SendFeedbackEmail is launched and the method
                // returns early. For rating 0.0 the first test passes and the second fails, so
                // control falls through to the store check. For rating 3.5 the first test fails,
                // and the store check below fails too.
                if (((RatingBar) rateBottomSheetBinding.ratingBar).getRating() <= 3.0f) {
                    RateBottomSheetBinding rateBottomSheetBinding2 = this.sheet.binding;
                    if (rateBottomSheetBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (((RatingBar) rateBottomSheetBinding2.ratingBar).getRating() > 0.0f) {
                        Context context2 = this.sheet.getContext();
                        if (context2 != null) {
                            Analytics.logEvent(context2, "click", "btn_feedback", "rate_us_scr");
                        }
                        // The sheet is passed so the coroutine can call startActivity on it. The
                        // null continuation is replaced when the coroutine machinery calls create.
                        BuildersKt.launch(LifecycleUtils.getLifecycleScope(this.sheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendFeedbackEmail(this.sheet, null));
                        // This early return skips the store check, so one click never starts both
                        // coroutines.
                        this.sheet.R(false, false);
                        return;
                    }
                }
                RateBottomSheetBinding rateBottomSheetBinding3 = this.sheet.binding;
                if (rateBottomSheetBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This is reached for ratings 0, above 3 and below 4, or 4 and more. Only 4 and
                // more start OpenStoreCoroutine; the rest go straight to R(false, false).
                if (((RatingBar) rateBottomSheetBinding3.ratingBar).getRating() >= 4.0f) {
                    Context context3 = this.sheet.getContext();
                    if (context3 != null) {
                        Analytics.logEvent(context3, "click", "btn_rate_us", "rate_us_scr");
                    }
                    BuildersKt.launch(LifecycleUtils.getLifecycleScope(this.sheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenStoreCoroutine(this.sheet, null));
                }
                // R(false, false) runs on every path of this branch, with or without a launched
                // coroutine.
                this.sheet.R(false, false);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                invoke((View) obj);
                return Unit.INSTANCE;
            default:
                invoke((View) obj);
                return Unit.INSTANCE;
        }
    }
}
