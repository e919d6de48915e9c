/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.fonts;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

// The font-request metadata loader of an EmojiCompat config: loads on the executor set under lock, through the library's own loader.
public final class FontProviderLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final FontRequestEmojiCompatConfig config;

    public FontProviderLoader(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (lock) {
            if (executor != null) config.setLoadingExecutor(executor);
        }
        // The library keeps its loader behind a protected getter.
        try {
            Method getter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            getter.setAccessible(true);
            ((EmojiCompat.MetadataRepoLoader) getter.invoke(config)).load(callback);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
