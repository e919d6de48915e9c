package queue;

import com.allelin.admob.nativead.NativeHelper;
import com.allelin.admob.nativead.ViewState;

/**
 * NativeHelper's posted steps. Kind 4: runs the task only while the slot (request id) is still
 * the helper's current one and the helper is not destroyed, so a newer load or a left screen drops
 * older results. Kind 3: an inflate that failed ends the inflating phase with the view hidden.
 */
public final class SlotRunnable implements Runnable {
    public final NativeHelper helper;
    public final int slot;
    public final Object task;
    public final int kind;

    public SlotRunnable(NativeHelper helper, int slot, Object task, int kind) {
        this.helper = helper;
        this.slot = slot;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            helper.pendingState = ViewState.HIDE;
            helper.flushPendingState();
        } else if (!helper.destroyed && helper.loadId == slot) {
            ((Runnable) task).run();
        }
    }
}
