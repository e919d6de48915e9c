/*
 * Marks matched runs of code points in text with z_2 spans, using data loaded through the owner. K
 * passes an f_2 callback to the owner's f, and that callback later fills u and t; L depends on t,
 * feeding code points to an r_2 and adding a span for each run it closes; M copies a version
 * number read from u and a false replace-all flag into EditorInfo extras.
 */
package d0;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.inputmethod.EditorInfo;

import events.EventDao;

public final class g_2 extends n1.c_2 {
    public volatile s_2 t;
    public volatile EventDao u;

    public g_2(Object owner, int mode) {
        super(owner, mode);
    }

    public final void K() {
        try {
            f_2 callback = new f_2(this);
            ((l_2) this.s).f.a(callback);
        } catch (Throwable throwable) {
            ((l_2) this.s).d(throwable);
        }
    }

    public final CharSequence L(CharSequence sequence, int start, int end, boolean replaceAll) {
        s_2 processor = this.t;
        // getClass() on a null t throws NullPointerException, so L must not run before the load
        // callback has set t.
        processor.getClass();
        boolean isSpannableBuilder = sequence instanceof y_2;
        // A y_2 input gets a() before the work and b() after it, including when an exception
        // escapes.
        if (isSpannableBuilder) {
            ((y_2) sequence).a();
        }
        CharSequence result;
        try {
            B_2 spannable = null;
            // Spannable input goes to B_2 as is; Spanned input only when a z_2 span boundary falls
            // between start - 1 and end, because nextSpanTransition returns the limit end + 1 when
            // there is none.
            if (isSpannableBuilder || (sequence instanceof Spannable)) {
                spannable = new B_2((Spannable) sequence);
            } else if (sequence instanceof Spanned) {
                if (((Spanned) sequence).nextSpanTransition(start - 1, end + 1, z_2.class) <= end) {
                    spannable = new B_2(sequence);
                }
            }
            if (spannable != null) {
                z_2[] spans = spannable.s.getSpans(start, end, z_2.class);
                if (spans != null && spans.length > 0) {
                    for (z_2 span : spans) {
                        int spanStart = spannable.s.getSpanStart(span);
                        int spanEnd = spannable.s.getSpanEnd(span);
                        // Each overlapping z_2 span is removed unless it starts exactly at end,
                        // and the range grows to cover it: range 5..8 with a span 3..10 becomes
                        // 3..10.
                        if (spanStart != end) {
                            spannable.removeSpan(span);
                        }
                        end = Math.max(spanEnd, end);
                        start = Math.min(spanStart, start);
                    }
                }
            }
            if (start != end && start < sequence.length()) {
                r_2 stateMachine = new r_2((w_2) processor.b.deleteStatement);
                int codePoint = Character.codePointAt(sequence, start);
                int addedCount = 0;
                int matchStart = start;
                while (start < end && addedCount < Integer.MAX_VALUE) {
                    // The r_2 result decides the step: 1 restarts one code point after matchStart,
                    // 2 moves to the next code point, 3 closes a run from matchStart to start.
                    int action = stateMachine.a(codePoint);
                    if (action == 1) {
                        // Restart matching one code point after the previous match start
                        matchStart += Character.charCount(Character.codePointAt(sequence, matchStart));
                        if (matchStart < end) {
                            codePoint = Character.codePointAt(sequence, matchStart);
                        }
                        start = matchStart;
                    } else if (action == 2) {
                        start += Character.charCount(codePoint);
                        if (start < end) {
                            codePoint = Character.codePointAt(sequence, start);
                        }
                    } else if (action == 3) {
                        // With replaceAll false, a run gets a span only when processor.b returns
                        // false for it.
                        if (replaceAll || !processor.b(sequence, matchStart, start, stateMachine.d.b)) {
                            if (spannable == null) {
                                // Text without a B_2 wrapper is copied into a SpannableString only
                                // when the first span is needed.
                                spannable = new B_2(new SpannableString(sequence));
                            }
                            q_2 metadata = stateMachine.d.b;
                            processor.a.getClass();
                            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                            // stays outside the span.
                            spannable.setSpan(new z_2(metadata), matchStart, start, 33);
                            addedCount++;
                        }
                        matchStart = start;
                    }
                }
                // A run still open when the range ends is closed here under the same replaceAll
                // and b test, using c.b in place of d.b.
                if (stateMachine.a == 2 && stateMachine.c.b != null && (stateMachine.f > 1 || stateMachine.c()) && addedCount < Integer.MAX_VALUE && (replaceAll || !processor.b(sequence, matchStart, start, stateMachine.c.b))) {
                    if (spannable == null) {
                        spannable = new B_2(sequence);
                    }
                    q_2 metadata = stateMachine.c.b;
                    processor.a.getClass();
                    spannable.setSpan(new z_2(metadata), matchStart, start, 33);
                }
                if (spannable != null) {
                    result = spannable.s;
                } else {
                    result = sequence;
                }
            } else {
                result = sequence;
            }
        } catch (Throwable throwable) {
            if (isSpannableBuilder) {
                ((y_2) sequence).b();
            }
            throw throwable;
        }
        if (isSpannableBuilder) {
            ((y_2) sequence).b();
        }
        return result;
    }

    public final void M(EditorInfo editorInfo) {
        e0.c_2 metadataTable = (e0.b_2) this.u.database;
        int offset = metadataTable.a(4);
        // The version is the int read at offset plus a, or 0 when a(4) yields offset 0.
        editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", offset != 0 ? metadataTable.b.getInt(offset + metadataTable.a) : 0);
        editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
    }
}
