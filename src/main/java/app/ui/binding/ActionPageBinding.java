package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One binding for two layouts, told apart by variant: 0 the animation-style dialog (three checks and
 * their labels), 1 the start flow's action page (background, texts, buttons and frames).
 */
public final class ActionPageBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final TextView title;
    // Variant 0: the checks, also read as fadeOption / noneOption / slideOption.
    public final AppCompatImageView fadeCheck, noAnimCheck, slideCheck, fadeOption, noneOption, slideOption;
    public final TextView tvFade, tvNoAnim, tvSlide;
    // Variant 1: the action page; clickableFrame and loadingView are the same view.
    public final ImageView background;
    public final TextView btnNext, btnSkip, description;
    public final FrameLayout frame, clickableFrame, loadingView;

    public ActionPageBinding(ConstraintLayout root, View a, View b, View c, View d, View e, View f, View g, int variant) {
        this.variant = variant;
        this.root = root;
        boolean dialog = variant == 0;
        this.fadeCheck = this.fadeOption = dialog ? (AppCompatImageView) a : null;
        this.noAnimCheck = this.noneOption = dialog ? (AppCompatImageView) b : null;
        this.slideCheck = this.slideOption = dialog ? (AppCompatImageView) c : null;
        this.tvFade = dialog ? (TextView) d : null;
        this.tvNoAnim = dialog ? (TextView) e : null;
        this.tvSlide = dialog ? (TextView) f : null;
        this.background = dialog ? null : (ImageView) a;
        this.btnNext = dialog ? null : (TextView) b;
        this.btnSkip = dialog ? null : (TextView) c;
        this.description = dialog ? null : (TextView) d;
        this.frame = dialog ? null : (FrameLayout) e;
        this.clickableFrame = this.loadingView = dialog ? null : (FrameLayout) f;
        this.title = (TextView) g;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
