/*
 * Runs text entering the TextView through EmojiCompat; in the layout editor, or before EmojiCompat
 * is configured and loaded, it returns null, which keeps the input unchanged.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/** Processes typed or set text through EmojiCompat once it is loaded; until then the text passes unchanged. */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || !EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return null;
        }
        // A whole Spannable is processed as it is; otherwise just the start..end range is cut out
        // and processed.
        if (start == 0 && end == source.length() && source instanceof Spannable) {
            return EmojiCompat.get().process(source, 0, source.length());
        }
        return EmojiCompat.get().process(source.subSequence(start, end));
    }
}
