/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.fonts;

import androidx.emoji2.text.EmojiCompat;

// An EmojiCompat font-request config as the app reads it: its metadata loader.
public final class FontConfig {
    public final EmojiCompat.MetadataRepoLoader loader;

    public FontConfig(EmojiCompat.MetadataRepoLoader loader) {
        this.loader = loader;
    }
}
