/*
 * Registered by EmojiTextWatcher as an EmojiCompat init callback; a() reprocesses the whole text
 * of an EditText held weakly, so a collected view is simply skipped.
 */
package text.emoji;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextRefresher extends d0.j_2 {
    public final WeakReference viewRef;

    public EditTextRefresher(EditText editText) {
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public final void a() {
        EditText editText = (EditText) viewRef.get();
        EmojiTextWatcher.processEditableText(editText, 1);
    }
}
