/*
 * Reacts to layout changes of a view. Whenever any of the four bounds differs from its old value,
 * it posts a SwitchRunnable built from the held CarouselLayoutManager and the value 2.
 */
package app.carousel;

import android.view.View;

import app.login.SwitchRunnable;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int variant;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager, int variant) {
        this.variant = variant;
        this.layoutManager = layoutManager;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int variant = this.variant;
        CarouselLayoutManager layoutManager = this.layoutManager;
        // Throws NullPointerException before any bounds check if no layout manager was given.
        layoutManager.getClass();
        // Only react when the bounds of the view actually changed
        switch (variant) {
            // Every value of variant, zero or not, runs the same check and post.
            case 0:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // post puts the runnable on the view's message queue, so it runs after this
                    // callback returns rather than inside it.
                    view.post(new SwitchRunnable(layoutManager, 2));
                }
                return;
            default:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new SwitchRunnable(layoutManager, 2));
                }
                return;
        }
    }
}
