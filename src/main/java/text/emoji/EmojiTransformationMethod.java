/*
 * Wraps another TransformationMethod, which may be null. The wrapped method's output is run
 * through EmojiCompat, and focus changes are forwarded to it. TextViewEmojiHelper installs this
 * wrapper and later unwraps it through the wrapped field.
 */
package text.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod wrapped;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.wrapped = transformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the text is returned untouched, without running the wrapped
        // transformation either.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // The wrapped transformation runs first. Emoji processing is applied only when getLoadState() returns
        // 1.
        if (charSequence != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat companion = EmojiCompat.get();
            return companion.process(charSequence, 0, charSequence.length());
        }
        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            // Forwarded only when something is wrapped.
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
