package app.emoji;

/** Tells whether the system font can draw an emoji (emoji2's EmojiCompat.GlyphChecker); InitState is the default. */
public interface ProductSettings {
}
