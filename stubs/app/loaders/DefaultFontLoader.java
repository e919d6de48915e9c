/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.loaders;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.emoji2.text.EmojiCompat;

import app.emoji.SwitchRunnable;

// The background loader of the default emoji font: the load runs (SwitchRunnable case 0) on its own one-thread executor.
public final class DefaultFontLoader implements EmojiCompat.MetadataRepoLoader {
    public final Context context;

    public DefaultFontLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new SwitchRunnable(this, callback, executor, 0));
    }
}
