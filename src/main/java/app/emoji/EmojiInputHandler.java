/*
 * Supports emoji editing through two independent helpers. deleteEmojiSpan handles a delete key
 * press by removing a whole EmojiSpan next to or around a collapsed cursor, so all of an emoji's
 * characters go together. checkSupport asks whether the text paint can draw a matched sequence and
 * stores the answer in the metadata's status field. Status 0 means unchecked, 1 means no glyph and
 * 2 means a glyph exists, so later calls skip the glyph test.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import androidx.core.graphics.PaintCompat;
import androidx.emoji2.text.EmojiCompat.Config;
import androidx.emoji2.text.EmojiSpan;

import app.flatbuffer.MetadataItem;
import app.model.MetadataList;

public final class EmojiInputHandler {
    public final Config emojiConfig;
    public final MetadataList metadataList;
    public final ProductSettings spanProvider;

    public EmojiInputHandler(MetadataList metadataList, Config emojiConfig, InitState spanProvider) {
        this.emojiConfig = emojiConfig;
        this.metadataList = metadataList;
        this.spanProvider = spanProvider;
    }

    /**
     * Returns true only after deleting a span; every false return leaves the text unchanged,
     * including when any modifier key is held.
     */
    public static boolean deleteEmojiSpan(Editable that, KeyEvent event, boolean isBackward) {
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }

        final int start = Selection.getSelectionStart(that);
        final int end = Selection.getSelectionEnd(that);

        // -1 means there is no selection, and start != end means a range is selected, which this
        // method leaves to other handling.
        if (start == -1 || end == -1 || start != end) {
            return false;
        }

        final EmojiSpan[] spans = that.getSpans(start, end, EmojiSpan.class);
        if (spans != null && spans.length > 0) {
            for (EmojiSpan span : spans) {
                int spanStart = that.getSpanStart(span);
                int spanEnd = that.getSpanEnd(span);
                // edge positions, should delete the span
                if (isBackward && spanEnd == start
                        || !isBackward && spanStart == start
                        // or in span position, just delete the span
                        || (start > spanStart && start < spanEnd)) {
                    // Example: a span over 3..5 with the cursor at 5 and isBackward true matches
                    // spanEnd == start, so delete(3, 5) removes chars 3 and 4. With the cursor at
                    // 4, the middle test matches in either direction. Only the first matching span
                    // is removed.
                    that.delete(spanStart, spanEnd);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when status ends up as 2. The glyph test runs only while status is 0, and
     * each run sets status to 1 or 2, so the first answer is cached on the metadata.
     */
    public final boolean checkSupport(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        if (metadata.status == 0) {
            ProductSettings spanProvider = this.spanProvider;
            MetadataItem emojiItem = metadata.getReader();
            int offset = emojiItem.offset(8);
            short apiAttr = offset == 0 ? 0 : emojiItem.buffer.getShort(offset + emojiItem.position);
            InitState initState = (InitState) spanProvider;
            initState.getClass();

            // There is one builder per thread, created on first use and reused afterwards;
            // setLength(0) clears text left over from a previous call.
            final ThreadLocal threadLocal = InitState.builders;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            final StringBuilder stringBuilder = (StringBuilder) threadLocal.get();
            stringBuilder.setLength(0);
            // Copies the chars from start up to, but not including, end; for example start 2 and
            // end 4 copy indices 2 and 3.
            while (start < end) {
                stringBuilder.append(sequence.charAt(start));
                start++;
            }
            int apiLevel = android.os.Build.VERSION.SDK_INT;
            // Sets 2 when PaintCompat.hasGlyph reports a glyph for the copied string with
            // initState's text paint, and 1 otherwise.
            metadata.status = PaintCompat.hasGlyph(initState.textPaint, stringBuilder.toString())
                    ? 2
                    : 1;
        }
        if (metadata.status == 2) {
            return true;
        } else {
            return false;
        }
    }
}
