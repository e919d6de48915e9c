/*
 * Gives typed access to the rate sheet's views. inflate builds the layout without attaching it and
 * passes the result to bind, which looks up the five children by id under the given root and hands
 * them to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

// Views of the rate sheet (layout 2131558486): description, later, rate-now and title labels and the stars.
public final class RateBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView description;
    public final AppCompatTextView later;
    public final AppCompatTextView rateNow;
    public final AppCompatTextView title;
    public final RatingBar ratingBar;

    public RateBottomSheetBinding(ConstraintLayout root, AppCompatTextView description, AppCompatTextView later,
                                  AppCompatTextView rateNow, AppCompatTextView title, RatingBar ratingBar) {
        this.root = root;
        this.description = description;
        this.later = later;
        this.rateNow = rateNow;
        this.title = title;
        this.ratingBar = ratingBar;
    }

    public static RateBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // root itself.
        return bind(inflater.inflate(2131558486, parent, false));
    }

    public static RateBottomSheetBinding bind(View view) {
        // The root must be a ConstraintLayout. The ids follow the constructor's order:
        // description, later, rate-now, title, stars. An id that is not found leaves its field
        // null, and a view of another type throws ClassCastException.
        return new RateBottomSheetBinding((ConstraintLayout) view, view.findViewById(2131362133), view.findViewById(2131362242),
                view.findViewById(2131362426), view.findViewById(2131362427), view.findViewById(2131362428));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
