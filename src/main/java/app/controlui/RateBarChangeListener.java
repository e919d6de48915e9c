/*
 * Updates the rating dialog's title, description and rateNow button each time its rating bar
 * changes. It does this by comparing the new rating exactly against the whole values 5, 4, 3, 2, 1
 * and 0. Each non-zero branch logs a select event named after the star count and sets a title, a
 * description and a button label. It also gives rateNow the nice_bg background, white text and the
 * enabled state. The 0 branch logs nothing, uses the _0 texts, switches to textColor and disables
 * the button. A rating that is not a whole number, such as 3.5f, matches no branch and leaves
 * every view as it was.
 */
package app.controlui;

import android.content.Context;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;

import analytics.Analytics;
import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.dialog.RateBottomSheet;
import com.calrinia.ioslauncher.util.SettingsHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.RateBottomSheetBinding;

public final class RateBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * This is the dialog whose binding and resources are updated; it is set only in the
     * constructor at the end of the class, and the listener holds no other state.
     */
    public final RateBottomSheet sheet;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        int i = RateBottomSheet.DEFAULT_REQUEST_CODE;
        // This throws if sheet is null, so a listener built with null fails on its first rating
        // change, before any view is touched.
        Intrinsics.checkNotNullParameter(this.sheet, "this$0");
        // Example: for f = 4.0f the test against 5.0f fails and the test against 4.0f succeeds, so
        // only the four-star branch runs. The comparisons use exact float equality, so the bar
        // must report whole values for any branch to match.
        if (f == 5.0f) {
            Context context = this.sheet.getContext();
            // A detached sheet whose getContext is null skips only the analytics event; the view
            // updates below still run.
            if (context != null) {
                Analytics.logEvent(context, "select", "btn_rating_5", "rate_us_scr");
            }
            RateBottomSheetBinding rateBottomSheetBinding = this.sheet.binding;
            // A null binding means the field was never assigned.
            // throwUninitializedPropertyAccessException then throws an
            // UninitializedPropertyAccessException naming binding. The throw null after it only
            // satisfies Java's flow analysis, because the call before it never returns normally.
            if (rateBottomSheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding.title.setText(this.sheet.i().getText(R.string.rate_description_title_5));
            // The binding is read again before every view access rather than kept in a local, so
            // each access repeats the same initialised check.
            RateBottomSheetBinding rateBottomSheetBinding2 = this.sheet.binding;
            if (rateBottomSheetBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Five stars shows rate_description_5; the four-star branch below reuses this same
            // description.
            rateBottomSheetBinding2.description.setText(this.sheet.i().getText(R.string.rate_description_5));
            RateBottomSheetBinding rateBottomSheetBinding3 = this.sheet.binding;
            if (rateBottomSheetBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding3.rateNow).setText(this.sheet.i().getText(R.string.rate_us_on_playstore));
            RateBottomSheetBinding rateBottomSheetBinding4 = this.sheet.binding;
            if (rateBottomSheetBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding4.rateNow).setBackgroundResource(R.drawable.nice_bg);
            RateBottomSheetBinding rateBottomSheetBinding5 = this.sheet.binding;
            if (rateBottomSheetBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView = (AppCompatTextView) rateBottomSheetBinding5.rateNow;
            // If the rateNow field is null, this throws NullPointerException with the name rateNow
            // before setTextColorRes is called.
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "rateNow");
            SettingsHelper.setTextColorRes(appCompatTextView, R.color.white);
            RateBottomSheetBinding rateBottomSheetBinding6 = this.sheet.binding;
            if (rateBottomSheetBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding6.rateNow).setEnabled(true);
        } else if (f == 4.0f) {
            // Four stars follows the same steps as five. Only the logged name (btn_rating_4) and
            // the title (rate_description_title_4) differ; the description and the store label are
            // the same. RateButtonLambda sends every rating of 4 or more to OpenStoreCoroutine, so
            // ratings 4 and 5 lead to the same click result.
            Context context2 = this.sheet.getContext();
            if (context2 != null) {
                Analytics.logEvent(context2, "select", "btn_rating_4", "rate_us_scr");
            }
            RateBottomSheetBinding rateBottomSheetBinding7 = this.sheet.binding;
            if (rateBottomSheetBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding7.title.setText(this.sheet.i().getText(R.string.rate_description_title_4));
            RateBottomSheetBinding rateBottomSheetBinding8 = this.sheet.binding;
            if (rateBottomSheetBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This is deliberately the five-star description, so 4 and 5 stars show the same body
            // text under different titles.
            rateBottomSheetBinding8.description.setText(this.sheet.i().getText(R.string.rate_description_5));
            RateBottomSheetBinding rateBottomSheetBinding9 = this.sheet.binding;
            if (rateBottomSheetBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding9.rateNow).setText(this.sheet.i().getText(R.string.rate_us_on_playstore));
            RateBottomSheetBinding rateBottomSheetBinding10 = this.sheet.binding;
            if (rateBottomSheetBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding10.rateNow).setBackgroundResource(R.drawable.nice_bg);
            RateBottomSheetBinding rateBottomSheetBinding11 = this.sheet.binding;
            if (rateBottomSheetBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) rateBottomSheetBinding11.rateNow;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "rateNow");
            SettingsHelper.setTextColorRes(appCompatTextView2, R.color.white);
            RateBottomSheetBinding rateBottomSheetBinding12 = this.sheet.binding;
            if (rateBottomSheetBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding12.rateNow).setEnabled(true);
        } else if (f == 3.0f) {
            // Three stars switches the label to send_feedback. It uses the _3 title and
            // description, which ratings 2 and 1 reuse. In RateButtonLambda, ratings above 0 and
            // up to 3 launch SendFeedbackEmail, so the label matches what a click does.
            Context context3 = this.sheet.getContext();
            if (context3 != null) {
                Analytics.logEvent(context3, "select", "btn_rating_3", "rate_us_scr");
            }
            RateBottomSheetBinding rateBottomSheetBinding13 = this.sheet.binding;
            if (rateBottomSheetBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding13.title.setText(this.sheet.i().getText(R.string.rate_description_title_3));
            RateBottomSheetBinding rateBottomSheetBinding14 = this.sheet.binding;
            if (rateBottomSheetBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding14.description.setText(this.sheet.i().getText(R.string.rate_description_3));
            RateBottomSheetBinding rateBottomSheetBinding15 = this.sheet.binding;
            if (rateBottomSheetBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding15.rateNow).setText(this.sheet.i().getText(R.string.send_feedback));
            RateBottomSheetBinding rateBottomSheetBinding16 = this.sheet.binding;
            if (rateBottomSheetBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding16.rateNow).setBackgroundResource(R.drawable.nice_bg);
            RateBottomSheetBinding rateBottomSheetBinding17 = this.sheet.binding;
            if (rateBottomSheetBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) rateBottomSheetBinding17.rateNow;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "rateNow");
            SettingsHelper.setTextColorRes(appCompatTextView3, R.color.white);
            RateBottomSheetBinding rateBottomSheetBinding18 = this.sheet.binding;
            if (rateBottomSheetBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding18.rateNow).setEnabled(true);
        } else if (f == 2.0f) {
            // Two stars produces exactly the same view state as three stars: title_3,
            // description_3, the send_feedback label, nice_bg, white and enabled. Only the logged
            // name, btn_rating_2, tells the two apart.
            Context context4 = this.sheet.getContext();
            if (context4 != null) {
                Analytics.logEvent(context4, "select", "btn_rating_2", "rate_us_scr");
            }
            RateBottomSheetBinding rateBottomSheetBinding19 = this.sheet.binding;
            if (rateBottomSheetBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding19.title.setText(this.sheet.i().getText(R.string.rate_description_title_3));
            RateBottomSheetBinding rateBottomSheetBinding20 = this.sheet.binding;
            if (rateBottomSheetBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding20.description.setText(this.sheet.i().getText(R.string.rate_description_3));
            RateBottomSheetBinding rateBottomSheetBinding21 = this.sheet.binding;
            if (rateBottomSheetBinding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding21.rateNow).setText(this.sheet.i().getText(R.string.send_feedback));
            RateBottomSheetBinding rateBottomSheetBinding22 = this.sheet.binding;
            if (rateBottomSheetBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding22.rateNow).setBackgroundResource(R.drawable.nice_bg);
            RateBottomSheetBinding rateBottomSheetBinding23 = this.sheet.binding;
            if (rateBottomSheetBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) rateBottomSheetBinding23.rateNow;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "rateNow");
            SettingsHelper.setTextColorRes(appCompatTextView4, R.color.white);
            RateBottomSheetBinding rateBottomSheetBinding24 = this.sheet.binding;
            if (rateBottomSheetBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding24.rateNow).setEnabled(true);
        } else if (f == 1.0f) {
            // One star also reuses the three-star texts and the feedback label; only the logged
            // name btn_rating_1 differs. So ratings 1 to 3 cannot be told apart on screen.
            Context context5 = this.sheet.getContext();
            if (context5 != null) {
                Analytics.logEvent(context5, "select", "btn_rating_1", "rate_us_scr");
            }
            RateBottomSheetBinding rateBottomSheetBinding25 = this.sheet.binding;
            if (rateBottomSheetBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding25.title.setText(this.sheet.i().getText(R.string.rate_description_title_3));
            RateBottomSheetBinding rateBottomSheetBinding26 = this.sheet.binding;
            if (rateBottomSheetBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding26.description.setText(this.sheet.i().getText(R.string.rate_description_3));
            RateBottomSheetBinding rateBottomSheetBinding27 = this.sheet.binding;
            if (rateBottomSheetBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding27.rateNow).setText(this.sheet.i().getText(R.string.send_feedback));
            RateBottomSheetBinding rateBottomSheetBinding28 = this.sheet.binding;
            if (rateBottomSheetBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding28.rateNow).setBackgroundResource(R.drawable.nice_bg);
            RateBottomSheetBinding rateBottomSheetBinding29 = this.sheet.binding;
            if (rateBottomSheetBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) rateBottomSheetBinding29.rateNow;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "rateNow");
            SettingsHelper.setTextColorRes(appCompatTextView5, R.color.white);
            RateBottomSheetBinding rateBottomSheetBinding30 = this.sheet.binding;
            if (rateBottomSheetBinding30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding30.rateNow).setEnabled(true);
        } else if (f == 0.0f) {
            // A rating of 0 is the only branch that logs no event and the only one that disables
            // rateNow. A disabled view does not deliver clicks, so RateButtonLambda's store or
            // feedback path cannot start from here.
            RateBottomSheetBinding rateBottomSheetBinding31 = this.sheet.binding;
            if (rateBottomSheetBinding31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding31.title.setText(this.sheet.i().getText(R.string.rate_description_title_0));
            RateBottomSheetBinding rateBottomSheetBinding32 = this.sheet.binding;
            if (rateBottomSheetBinding32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            rateBottomSheetBinding32.description.setText(this.sheet.i().getText(R.string.rate_description_0));
            RateBottomSheetBinding rateBottomSheetBinding33 = this.sheet.binding;
            if (rateBottomSheetBinding33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding33.rateNow).setText(this.sheet.i().getText(R.string.rate_us_on_playstore));
            RateBottomSheetBinding rateBottomSheetBinding34 = this.sheet.binding;
            if (rateBottomSheetBinding34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Unlike the other branches, setBackgroundResource is not called here, so rateNow
            // keeps whatever background it last had. For example, after 5 then 0 it still shows
            // nice_bg.
            AppCompatTextView appCompatTextView6 = (AppCompatTextView) rateBottomSheetBinding34.rateNow;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "rateNow");
            // textColor is used only in this branch; every non-zero branch switches back to white.
            SettingsHelper.setTextColorRes(appCompatTextView6, R.color.textColor);
            RateBottomSheetBinding rateBottomSheetBinding35 = this.sheet.binding;
            if (rateBottomSheetBinding35 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) rateBottomSheetBinding35.rateNow).setEnabled(false);
        }
    }

    /**
     * Since only the sheet is stored, the views after a change depend on the latest whole rating
     * alone, apart from the background, which the 0 branch leaves unchanged.
     */
    public RateBarChangeListener(RateBottomSheet rateBottomSheet) {
        this.sheet = rateBottomSheet;
    }
}
