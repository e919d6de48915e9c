package app.receiver;

import app.gesture.SwipeTouchListener;
import app.measurement.MeasurementReceiver;

/** Merged Runnable: 17/18 end a handle touch 100 ms after the lift; 29 tells the measurement receiver triggers are available. */
public final class TapRunnable implements Runnable {
    public final Object target;
    public final int id;

    public TapRunnable(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 17, 18 -> {
                SwipeTouchListener listener = (SwipeTouchListener) target;
                listener.axisLocked = false;
                listener.deltaX = 0f;
                listener.deltaY = 0f;
            }
            case 29 -> ((MeasurementReceiver) target).onTriggersAvailable();
            default -> {
            }
        }
    }
}
