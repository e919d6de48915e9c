/*
 * Touch listener for a dialog's window that lets touches inside the offset content bounds pass
 * through and turns touches outside them into an outside touch for the dialog. Below Android P the
 * outside touch is rewritten as a down event placed just past the touch slop outside the window.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener for handling outside touches for the dialog.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * Left and top offsets taken from contentBounds and added to the content view's position.
     */
    public final int left, top;// offset
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect contentBounds) {
        this.dialog = dialog;
        left = contentBounds.left;
        top = contentBounds.top;
        ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());
        touchSlop = vc.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // v must contain a view with android.R.id.content, or decorView is null here.
        View decorView = v.findViewById(android.R.id.content);

        // Example: content at (0, 0) sized 300 by 200 with offsets 10 and 20 gives the box (10,
        // 20) to (310, 220); a touch at (50, 50) is inside, so false lets the view handle it
        // normally.
        if (new RectF(decorView.getLeft() + left, decorView.getTop() + top,
                decorView.getLeft() + left + decorView.getWidth(),
                decorView.getTop() + top + decorView.getHeight())
                .contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is edited so the original event is left as delivered.
        MotionEvent newEvent = MotionEvent.obtain(event);
        // Releasing a finger outside the bounds is reported as ACTION_OUTSIDE.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy becomes a down at one pixel past the slop above and left of the
        // origin, e.g. slop 8 gives (-9, -9).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            newEvent.setAction(MotionEvent.ACTION_DOWN);
            newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        // Returns whatever the dialog's own touch handling reports for the rewritten event.
        return dialog.onTouchEvent(newEvent);
    }
}
