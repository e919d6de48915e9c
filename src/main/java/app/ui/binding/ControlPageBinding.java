/*
 * Gives typed access to the views of several layouts through one class, with variant recording
 * which constructor filled it. inflate builds a new layout without attaching it, and bind wraps an
 * existing root. Both look up five required children and throw NullPointerException naming the
 * first one that is missing. The five views land in first to fifth, whose meaning depends on the
 * variant. getRoot casts the shared root to the type its variant uses.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.calrinia.ioslauncher.pageindicators.PageIndicatorDots;

import androidx.viewbinding.ViewBinding;

public final class ControlPageBinding implements ViewBinding {
    // Tells which layout this binding was created for; decides how the root is returned
    public final int variant;
    /**
     * Kept as ViewGroup because variant 1 roots are FrameLayout and the others are
     * ConstraintLayout.
     */
    public final ViewGroup rootGroup;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    // Variant 2 read by the sheets under these names: third, second, first, fourth and fifth.
    public View title, message, icon, goSettings, secondaryButton;

    /**
     * Variant 2 takes its parameters in a different order than the fields. For example, inflate
     * passes statusTextView as the last argument, so it lands in third and therefore also in
     * title. This is the only constructor that sets the five alias fields; the others leave them
     * null.
     */
    public ControlPageBinding(ConstraintLayout rootGroup, AppCompatTextView second, AppCompatTextView fourth,
                              ImageView first, AppCompatTextView fifth, AppCompatTextView third) {
        this.variant = 2;
        this.rootGroup = rootGroup;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
        this.third = third;
        this.title = third;
        this.message = second;
        this.icon = first;
        this.goSettings = fourth;
        this.secondaryButton = fifth;
    }

    /**
     * Variant 1 stores the views in parameter order on a FrameLayout root.
     */
    public ControlPageBinding(FrameLayout rootGroup, EditText first, TextView second,
                              ProgressBar third, PageIndicatorDots fourth, ViewPager2 fifth) {
        this.variant = 1;
        this.rootGroup = rootGroup;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The caller chooses the variant, and bind passes 4. Here too, third is taken from the sixth
     * parameter, after fourth and fifth.
     */
    public ControlPageBinding(ConstraintLayout rootGroup, View first, View second, ImageView fourth,
                              ImageView fifth, View third, int variant) {
        this.variant = variant;
        this.rootGroup = rootGroup;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public static ControlPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        View root = inflater.inflate(2131558481, parent, false);
        AppCompatTextView infoTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362027);

        // The required views are checked in turn, so only the first missing ID is reported, by its
        // full resource name.
        if (infoTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362027)));
        }
        AppCompatTextView secondInfoTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362160);

        if (secondInfoTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362160)));
        }
        ImageView deviceStatusImageView = (ImageView) ViewBindings.findChildViewById(root, 2131362194);

        if (deviceStatusImageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362194)));
        }
        AppCompatTextView batteryInfoTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362242);

        if (batteryInfoTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362242)));
        }
        AppCompatTextView statusTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362626);

        if (statusTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362626)));
        }
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new ControlPageBinding((ConstraintLayout) root, infoTextView, secondInfoTextView,
                deviceStatusImageView, batteryInfoTextView, statusTextView);
    }

    public static ControlPageBinding bind(View root) {
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, 2131361995);

        if (animationView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131361995)));
        }
        View extraView = ViewBindings.findChildViewById(root, 2131362086);

        if (extraView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362086)));
        }
        ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(root, 2131362237);

        if (firstImageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362237)));
        }
        ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(root, 2131362238);

        if (secondImageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362238)));
        }
        TextView infoTextView = (TextView) ViewBindings.findChildViewById(root, 2131362240);

        if (infoTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(2131362240)));
        }
        // The cast comes only after all five lookups, so a missing child is reported before a root
        // of the wrong type.
        ConstraintLayout rootView = (ConstraintLayout) root;
        return new ControlPageBinding(rootView, animationView, extraView, firstImageView,
                secondImageView, infoTextView, 4);
    }

    @Override
    public final View getRoot() {
        // Only variant 1 returns a FrameLayout; 0, 2, 3, 4 and any other value go through
        // getConstraintRoot.
        switch (this.variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (FrameLayout) this.rootGroup;
            case 2:
                return getConstraintRoot();
            case 3:
                return getConstraintRoot();
            default:
                return getConstraintRoot();
        }
    }

    /**
     * Casts to ConstraintLayout for every variant, so calling it on a variant 1 instance throws
     * ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootGroup;
            case 2:
                return (ConstraintLayout) this.rootGroup;
            case 3:
                return (ConstraintLayout) this.rootGroup;
            default:
                return (ConstraintLayout) this.rootGroup;
        }
    }
}
