package listeners;

import callbacks.OnProgressChangeListener;

/** Where an expanded slider's progress goes: kind 0 the panel (target ControlCenterView), other a VolumeAdjuster. */
public final class ProgressChangeHandler implements OnProgressChangeListener {
    public final int kind;
    public final Object target;

    public ProgressChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
