package text.emoji;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * Forwards to TextViewEmojiHelper only while d0.l_2.j is non-null.
 */
public final class EmojiEnabledHelper extends q4.e_2 {
    public final TextViewEmojiHelper delegate;

    public EmojiEnabledHelper(TextView textView) {
        super(21);
        this.delegate = new TextViewEmojiHelper(textView);
    }

    @Override
    public final InputFilter[] Q(InputFilter[] filters) {
        return d0.l_2.j != null ? this.delegate.Q(filters) : filters;
    }

    @Override
    public final void q0(boolean z) {
        if (d0.l_2.j == null) {
            return;
        }
        this.delegate.q0(z);
    }

    @Override
    public final void t0(boolean z) {
        if (d0.l_2.j == null) {
            // Only the flag is stored, so later calls once d0.l_2.j is set act on the requested
            // state.
            this.delegate.enabled = z;
        } else {
            this.delegate.t0(z);
        }
    }
}
