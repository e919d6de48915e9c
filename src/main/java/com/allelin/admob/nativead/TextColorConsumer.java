/*
 * Applies one color to a view, chosen by kind: kinds 0 to 3 set it as a TextView's text color, and
 * any other kind tints an ImageView. The Integer color is unboxed in every branch, so it must be
 * non-null.
 */
package com.allelin.admob.nativead;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Consumer;

public final class TextColorConsumer implements Consumer {

    public final int kind;
    public final Integer color;

    public TextColorConsumer(
            int kind,
            Integer color
    ) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final void accept(Object v) {
        switch (this.kind) {
            case 0:
                ((TextView) v).setTextColor(this.color);
                break;
            case 1:
                ((TextView) v).setTextColor(this.color);
                break;
            case 2:
                ((TextView) v).setTextColor(this.color);
                break;
            case 3:
                ((TextView) v).setTextColor(this.color);
                break;
            default:
                ((ImageView) v).setImageTintList(ColorStateList.valueOf(this.color));
                break;
        }
    }

}
