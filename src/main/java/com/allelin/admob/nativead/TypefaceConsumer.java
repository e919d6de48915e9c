/*
 * Consumer that applies a received Typeface to the stored TextView. Both kinds do the same thing,
 * so kind does not change the outcome.
 */
package com.allelin.admob.nativead;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.function.Consumer;

public final class TypefaceConsumer implements Consumer {

    public final int kind;

    public final TextView textView;

    public TypefaceConsumer(TextView textView, int i) {
        this.kind = i;
        this.textView = textView;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Typeface or null, since anything else fails the cast.
                this.textView.setTypeface((Typeface) obj);
                return;
            default:
                this.textView.setTypeface((Typeface) obj);
                return;
        }
    }
}
