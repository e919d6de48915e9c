/* Stand-in for a Material Components internal (not public in the served library) that the copied Material code calls. */
package sheets;

import android.view.View;

import app.login.SwitchRunnable;

// Keeps a side sheet settling toward targetState, one animation frame at a time (Material's StateSettlingTracker).
public final class SettleTracker {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;

    public SettleTracker(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettlingTo(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new SwitchRunnable(this, 4));
            posted = true;
        }
    }
}
