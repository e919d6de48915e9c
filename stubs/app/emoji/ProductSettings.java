/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.emoji;

/** Tells whether the system font can draw an emoji (emoji2's EmojiCompat.GlyphChecker); InitState is the default. */
public interface ProductSettings {
}
