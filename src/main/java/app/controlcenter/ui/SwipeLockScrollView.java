/*
 * A horizontal scroll view that intercepts touches for scrolling only while touchEnabled is true.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class SwipeLockScrollView extends HorizontalScrollView {
    public boolean touchEnabled;

    public SwipeLockScrollView(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // touchEnabled starts false, so interception stays off until setTouchDis(true), and &&
        // skips the superclass call.
        return this.touchEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    public void setTouchDis(boolean enabled) {
        this.touchEnabled = enabled;
    }
}
