/*
 * Keeps a TextView's input filters and transformation method in line with the enabled flag. When
 * enabled, it appends its own EmojiInputFilter once and wraps the transformation in
 * EmojiTransformationMethod. When disabled, it strips every EmojiInputFilter and unwraps the
 * transformation. t0 sets the flag and applies both changes, while q0(true) reapplies only the
 * transformation.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper extends q4.e_2 {
    public final EmojiInputFilter emojiFilter;
    public boolean enabled;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        super(21);
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] Q(InputFilter[] filters) {
        // Disabled: every EmojiInputFilter is removed, whoever created it; filters A, E1, B, E2
        // become A, B, and the same array is returned when none is found.
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int index = 0; index < filters.length; index++) {
                InputFilter inputFilter = filters[index];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(index, inputFilter);
                }
            }
            if (sparseArray.size() != 0) {
                int length = filters.length;
                InputFilter[] remaining = new InputFilter[filters.length - sparseArray.size()];
                int kept = 0;
                for (int index = 0; index < length; index++) {
                    if (sparseArray.indexOfKey(index) < 0) {
                        remaining[kept] = filters[index];
                        kept++;
                    }
                }
                return remaining;
            }
            return filters;
        }
        int filterCount = filters.length;
        for (int index = 0; index < filterCount; index++) {
            // Enabled: only this helper's own filter instance counts as present, so A becomes A
            // plus that filter, and an array that already holds it is returned unchanged.
            if (filters[index] == this.emojiFilter) {
                return filters;
            }
        }
        InputFilter[] extended = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extended, 0, filterCount);
        extended[filterCount] = this.emojiFilter;
        return extended;
    }

    @Override
    public final void q0(boolean z) {
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void t0(boolean z) {
        this.enabled = z;
        updateTransformationMethod();
        // Filters are rebuilt from the view's current array so that filters added elsewhere are
        // kept.
        this.textView.setFilters(Q(this.textView.getFilters()));
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // Text that is already wrapped or uses password masking is left as it is.
            if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransformationMethod(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Unwrapping restores the method that was wrapped, which may be null.
            transformationMethod = ((EmojiTransformationMethod) transformationMethod).wrapped;
        }
        textView.setTransformationMethod(transformationMethod);
    }
}
