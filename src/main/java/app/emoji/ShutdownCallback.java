package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import app.callbacks.LoadCallback;
import app.model.MetadataList;

/**
 * A delegating callback that shuts down the given {@code executor} after the delegate callback
 * finishes.
 */
public final class ShutdownCallback extends LoadCallback {

    public final LoadCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(LoadCallback delegate,
            ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        // finally shuts the executor down even when the delegate throws; the exception still
        // reaches the caller.
        try {
            delegate.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataList metadata) {
        try {
            delegate.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }
}
