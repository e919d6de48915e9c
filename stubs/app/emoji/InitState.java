/* Stand-in for an emoji2 internal (not public in the served library) that the copied emoji2 code calls. */
package app.emoji;

import android.text.TextPaint;

/** The default glyph check (emoji2's DefaultGlyphChecker): a paint, and one StringBuilder per thread. */
public final class InitState implements ProductSettings {
    public static final ThreadLocal builders = new ThreadLocal();
    public final TextPaint textPaint;

    public InitState() {
        textPaint = new TextPaint();
        textPaint.setTextSize(10f);
    }
}
