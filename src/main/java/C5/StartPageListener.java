package C5;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ads.TimeoutHelper;
import ads.screen.AdCallback;

/** The splash's remote-config fetch listener (kind 3): when the fetch ends before the timeout, runs the timeout's callback. */
public final class StartPageListener implements OnCompleteListener<Boolean> {
    public final TimeoutHelper timeout;
    public final int kind;

    public StartPageListener(TimeoutHelper timeout, int kind) {
        this.timeout = timeout;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (timeout.markDone()) {
            ((AdCallback) timeout.callback).onAdComplete();
        }
    }
}
