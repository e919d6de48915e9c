/*
 * A content frame that lets a WindowDelegate handle key events first. When a touch goes down
 * outside the frame, it closes the WindowDelegate's feature-0 panel and consumes the touch.
 */
package app.receiver;

import androidx.appcompat.content.res.AppCompatResources;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import common.ThemedContext;

public final class DecorContentFrame extends ContentFrameLayout {
    public final WindowDelegate delegate;

    public DecorContentFrame(WindowDelegate windowDelegate, ThemedContext themedContext) {
        super(themedContext, null);
        delegate = windowDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Returns true without normal dispatch when the delegate consumes the key.
        if (delegate.handleKeyEvent(keyEvent)) return true;
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return super.onInterceptTouchEvent(motionEvent);

        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();

        // Allows a 5-pixel margin around the bounds. Example: with width 100, x = 104 counts as
        // inside, while x = 106 closes the panel.
        if (x >= -5 && y >= -5 && x <= getWidth() + 5 && y <= getHeight() + 5)
            return super.onInterceptTouchEvent(motionEvent);

        WindowDelegate windowDelegate = delegate;
        windowDelegate.closePanel(windowDelegate.getPanelState(0), true);
        return true;

    }

    @Override
    public final void setBackgroundResource(int resId) {
        // Resolves the drawable through AppCompatResources, so resources that need compat loading
        // work here.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
