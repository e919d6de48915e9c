/*
 * Two-image on/off switch made of an off image and an on image stacked in a RelativeLayout,
 * crossfaded with 100 ms linear alpha animations when the state changes. toggle flips the state
 * and setChecked sets it directly. Both start an animation with a SwitchAnimationListener carrying
 * a separate code for each case (0 to 3), then report the new state to the SelectionListener.
 * checked is null until setChecked is first called.
 */
package com.calrinia.ioslauncher.controlcenter.custom;

import app.controlcenter.ui.SwitchAnimationListener;
import app.controlcenter.ui.SelectionListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CustomSwitch extends RelativeLayout {
    /**
     * Boxed and null at construction; toggle unboxes it, so setChecked must have been called
     * first.
     */
    public Boolean checked;
    public SelectionListener checkedChangeListener;
    public final ImageView onImage;
    public final ImageView offImage;

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.onImage = new ImageView(context);
        this.onImage.setImageResource(2131231214);
        this.offImage = new ImageView(context);
        this.offImage.setImageResource(2131231213);
        // The on image is added last so it draws above the off image; both fill the layout (-1 is
        // MATCH_PARENT), and the on image starts INVISIBLE (4).
        addView(this.offImage, -1, -1);
        addView(this.onImage, -1, -1);
        this.onImage.setVisibility(4);
    }

    public final void toggle() {
        AnimatorSet animatorSet;
        ImageView off = this.offImage;
        ImageView on = this.onImage;
        Boolean valueOf = Boolean.valueOf(!this.checked.booleanValue());
        this.checked = valueOf;
        if (valueOf.booleanValue()) {
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(ObjectAnimator.ofFloat(on, View.ALPHA, 0.0f, 1.0f), ObjectAnimator.ofFloat(off, View.ALPHA, 1.0f, 0.0f));
            // Code 2 marks a toggle to on and 3 a toggle to off; setChecked uses 0 and 1 for the
            // same two directions.
            animatorSet.addListener(new SwitchAnimationListener(this, 2));
        } else {
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(ObjectAnimator.ofFloat(on, View.ALPHA, 1.0f, 0.0f), ObjectAnimator.ofFloat(off, View.ALPHA, 0.0f, 1.0f));
            animatorSet.addListener(new SwitchAnimationListener(this, 3));
        }
        animatorSet.start();
        // The listener is told right after the animation starts, not when it ends.
        SelectionListener u = this.checkedChangeListener;
        if (u != null) {
            u.onSelectionChanged(this.checked.booleanValue());
        }
    }

    public Boolean isChecked() {
        return this.checked;
    }

    public void setOnCheckedChange(SelectionListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setChecked(Boolean isChecked) {
        AnimatorSet animatorSet;
        ImageView off = this.offImage;
        ImageView on = this.onImage;
        // Returns early, with no animation or callback, when the value is unchanged; the first
        // call after construction proceeds because checked is null, and isChecked itself must not
        // be null.
        if (this.checked == isChecked) {
            return;
        }
        this.checked = isChecked;
        if (isChecked.booleanValue()) {
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(ObjectAnimator.ofFloat(on, View.ALPHA, 0.0f, 1.0f), ObjectAnimator.ofFloat(off, View.ALPHA, 1.0f, 0.0f));
            animatorSet.addListener(new SwitchAnimationListener(this, 0));
        } else {
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(ObjectAnimator.ofFloat(on, View.ALPHA, 1.0f, 0.0f), ObjectAnimator.ofFloat(off, View.ALPHA, 0.0f, 1.0f));
            animatorSet.addListener(new SwitchAnimationListener(this, 1));
        }
        animatorSet.start();
        SelectionListener u = this.checkedChangeListener;
        if (u != null) {
            u.onSelectionChanged(this.checked.booleanValue());
        }
    }
}
