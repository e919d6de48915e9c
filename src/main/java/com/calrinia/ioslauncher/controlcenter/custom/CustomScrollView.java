/*
 * NestedScrollView whose touch interception can be switched off, so child views keep gestures that
 * would otherwise start a scroll.
 */
package com.calrinia.ioslauncher.controlcenter.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {
    public boolean touchEnabled = true;

    public CustomScrollView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override // androidx.core.widget.NestedScrollView, android.view.ViewGroup, android.view.View
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, the view never intercepts, and its children receive the whole gesture.
        if (!this.touchEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * The argument is stored as is: true enables interception.
     */
    public void setTouchDis(boolean disableTouch) {
        this.touchEnabled = disableTouch;
    }
}
