/*
 * Forwards loader success or failure to the delegate, with the executor shutdown in a finally
 * block so it still happens if the delegate's handler throws.
 */
package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;

/**
 * A delegating callback that shuts down the given {@code executor} after the delegate callback
 * finishes.
 */
public final class ShutdownCallback extends MetadataRepoLoaderCallback {

    public final MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(MetadataRepoLoaderCallback delegate,
            ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        try {
            delegate.onFailed(throwable);
        } finally {
            // shutdown lets tasks already queued finish but refuses new ones, so the delegate's
            // handler runs first.
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepo metadata) {
        try {
            delegate.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }
}
