/*
 * Runs EmojiCompat over an EditText as the user types. onTextChanged processes the inserted range
 * at once when EmojiCompat reports load state 1. Otherwise it registers a single reused
 * EditTextRefresher, which later calls processEditableText to reprocess the whole text and restore
 * the selection.
 */
package text.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * When true, processing runs even before EmojiCompat is configured; the constructor sets it
     * false.
     */
    public final boolean forceEnabled;
    public boolean enabled = true;
    public EditTextRefresher refreshTask;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.forceEnabled = false;
    }

    /**
     * Acts only for i == 1 and an attached, non-null view.
     */
    public static void processEditableText(EditText editText, int i) {
        if (i == 1) {
            if (editText != null && editText.isAttachedToWindow()) {
                Editable editableText = editText.getEditableText();
                int selectionStart = Selection.getSelectionStart(editableText);
                int selectionEnd = Selection.getSelectionEnd(editableText);
                EmojiCompat companion = EmojiCompat.get();
                int length = 0;
                if (editableText != null) {
                    length = editableText.length();
                }
                companion.process(editableText, 0, length);
                // Selection is read before processing and written back afterwards, restoring both
                // ends when both are valid and otherwise whichever end is non-negative.
                if (selectionStart >= 0 && selectionEnd >= 0) {
                    Selection.setSelection(editableText, selectionStart, selectionEnd);
                    return;
                } else if (selectionStart >= 0) {
                    Selection.setSelection(editableText, selectionStart);
                    return;
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(editableText, selectionEnd);
                    return;
                } else {
                    return;
                }
            }
            return;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        if (!editText.isInEditMode()) {
            if (this.enabled) {
                // The text must not shrink: typing one character gives before 0 and count 1 and
                // passes, while deleting one gives before 1 and count 0 and is skipped.
                if ((this.forceEnabled || EmojiCompat.isConfigured()) && before <= count) {
                    if (charSequence instanceof Spannable) {
                        // When getLoadState() returns 1, only the changed range [start, start + count) is
                        // processed at once. 0 and 3 schedule a full refresh. Any other value does
                        // nothing.
                        int loadState = EmojiCompat.get().getLoadState();
                        if (loadState != 0) {
                            if (loadState == 1) {
                                Spannable spannable = (Spannable) charSequence;
                                EmojiCompat.get().process(spannable, start, start + count);
                                return;
                            }
                            if (loadState != 3) {
                                return;
                            }
                        }
                        EmojiCompat companion = EmojiCompat.get();
                        // Created once and reused, so every registration passes the same callback
                        // object.
                        if (this.refreshTask == null) {
                            this.refreshTask = new EditTextRefresher(editText);
                        }
                        companion.registerInitCallback(this.refreshTask);
                    }
                }
            }
        }
    }
}
