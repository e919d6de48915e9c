/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.fonts;

import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

// The default EmojiCompat font-request config (DefaultEmojiCompatConfig.create), null where no emoji font provider is installed.
public final class FontConfigFactory {
    public static FontConfig create(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new FontConfig(new FontProviderLoader(config));
    }
}
