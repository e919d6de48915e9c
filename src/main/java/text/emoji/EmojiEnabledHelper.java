package text.emoji;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Forwards to TextViewEmojiHelper only while EmojiCompat is configured.
 */
public final class EmojiEnabledHelper extends q4.e_2 {
    public final TextViewEmojiHelper delegate;

    public EmojiEnabledHelper(TextView textView) {
        super(21);
        this.delegate = new TextViewEmojiHelper(textView);
    }

    @Override
    public final InputFilter[] Q(InputFilter[] filters) {
        return EmojiCompat.isConfigured() ? this.delegate.Q(filters) : filters;
    }

    @Override
    public final void q0(boolean z) {
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        this.delegate.q0(z);
    }

    @Override
    public final void t0(boolean z) {
        if (!EmojiCompat.isConfigured()) {
            // Only the flag is stored, so later calls once EmojiCompat is configured act on the requested
            // state.
            this.delegate.enabled = z;
        } else {
            this.delegate.t0(z);
        }
    }
}
