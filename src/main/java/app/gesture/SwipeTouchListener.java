/*
 * Tracks raw touch positions for one of two callers and feeds every event to a GestureDetector
 * whose ControlGestureListener is given this listener. The constructor fixes the mode: 1 for a
 * GestureTarget with a swipe threshold of 50, and 0 for the NotificationService, whose listener
 * also gets a saved sensitivity. On DOWN the tracking state is reset, each MOVE stores the step
 * since the previous event, and UP posts the tap runnable after 100 ms. Mode 1 also routes
 * ACTION_CANCEL to the target's ActionDispatcher.
 */
package app.gesture;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.controlcenter.ui.TooltipAction;
import app.receiver.TapRunnable;

import com.calrinia.ioslauncher.service.NotificationService;

import app.action.ActionDispatcher;

public final class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public final Handler handler;

    /**
     * A GestureTarget in mode 1 or a TooltipAction in mode 0; it is cast to GestureTarget and
     * ActionDispatcher only on the mode 1 cancel path.
     */
    public final Object listener;

    /**
     * Set only by the mode 1 constructor; in mode 0 it keeps the default 0.
     */
    public int swipeThreshold;
    /**
     * Both are reset to false on every ACTION_DOWN.
     */
    public boolean axisLocked, gestureHandled;
    /**
     * lastX and lastY are raw screen coordinates of the previous event; moving from x 100 to x 130
     * gives deltaX 30. dragDistance is zeroed on each DOWN.
     */
    public float lastX, lastY, deltaX, deltaY, dragDistance;
    /**
     * Declared as a plain Enum, so it can hold a constant of any enum type.
     */
    public Enum axis;
    public final int mode;
    /**
     * Posted 100 ms after ACTION_UP and removed on the next ACTION_DOWN, so a new touch within
     * that window cancels it.
     */
    public final TapRunnable longPressRunnable;

    public SwipeTouchListener(Context context, GestureTarget listener) {
        mode = 1;
        longPressRunnable = new TapRunnable(this, 18);
        swipeThreshold = 50;
        gestureDetector = new GestureDetector(context, new ControlGestureListener(this));
        this.listener = listener;
        // new Handler() binds to the looper of the constructing thread, so both constructors need
        // a thread with a looper, such as the main thread.
        this.handler = new Handler();
    }
    public SwipeTouchListener(NotificationService service, TooltipAction listener) {
        mode = 0;
        longPressRunnable = new TapRunnable(this, 17);
        // Falls back to 1 when no sensitivity was ever saved, and the value is passed to the
        // gesture listener.
        int sensitive = service.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                .getInt("sensitive_value", 1);
        this.gestureDetector =
                new GestureDetector(service, new ControlGestureListener(this, service, sensitive));
        this.listener = listener;
        this.handler = new Handler();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final GestureDetector detector = gestureDetector;
        final Handler container = this.handler;
        switch (mode) {
            case 0 -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN -> {
                        gestureHandled = false;
                        container.removeCallbacks(longPressRunnable);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        axisLocked = false;
                        dragDistance = 0.0F;
                    }
                    case MotionEvent.ACTION_MOVE -> {
                        // Measured from the previous event, not from DOWN, so each MOVE holds only
                        // its own step.
                        deltaX = event.getRawX() - lastX;
                        deltaY = event.getRawY() - lastY;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    case MotionEvent.ACTION_UP -> {
                        container.postDelayed(longPressRunnable, 100L);
                    }
                }
                // The detector runs after the fields are updated, so its callbacks see the current
                // deltas.
                detector.onTouchEvent(event);
                // Mode 0 always consumes the event, even when the detector ignores it, so the view
                // keeps receiving the rest of the gesture.
                return true;
            }
            default -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN -> {
                        gestureHandled = false;
                        container.removeCallbacks(longPressRunnable);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        axisLocked = false;
                        dragDistance = 0.0F;
                    }
                    case MotionEvent.ACTION_MOVE -> {
                        deltaX = event.getRawX() - lastX;
                        deltaY = event.getRawY() - lastY;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    case MotionEvent.ACTION_UP -> {
                        container.postDelayed(longPressRunnable, 100L);

                    }
                    // Only mode 1 reacts to a cancel; mode 0 just passes it to the detector.
                    case MotionEvent.ACTION_CANCEL -> {
                        GestureTarget target = (GestureTarget) listener;
                        if (target != null) {

                            // The target must also be an ActionDispatcher, or this cast throws
                            // ClassCastException.
                            final ActionDispatcher dispatcher = (ActionDispatcher) target;

                            // Dispatcher mode 0 treats the cancel as a cancel; any other mode
                            // treats it as a tap on the overlay unless the overlay is locked.
                            switch (dispatcher.mode) {

                                case 0 -> {
                                    dispatcher.onCancel();
                                }
                                default -> {
                                    final ControlCenterOverlay overlay = (ControlCenterOverlay) dispatcher.target;

                                    if (!overlay.locked) {
                                        overlay.onHandleTap();
                                    }
                                }
                            }
                        }
                    }
                }
                // Mode 1 returns the detector's own result, so events it leaves unhandled fall
                // through to the view's own touch handling.
                return detector.onTouchEvent(event);
            }
        }
    }
}
