package loading;

import com.allelin.admob.nativead.NativeHelper;

/** Kind 2: the background load of NativeHelper's no-ads content for a request id (applyNative). */
public final class LoadRunnable implements Runnable {
    public final int requestId;
    public final int kind;
    public final NativeHelper helper;

    public LoadRunnable(int requestId, int kind, NativeHelper helper) {
        this.requestId = requestId;
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void run() {
        NativeHelper.applyNative(helper, requestId);
    }
}
