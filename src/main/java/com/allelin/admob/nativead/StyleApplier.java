/*
 * Applies an AdConfig's typefaces, background color, icon visibility and icon margins to single
 * views, chosen by kind. Kinds 0, 2 and 3 set the body typeface and kind 4 the headline typeface.
 * Kind 1 sets the raw contentBackgroundColor, using setCardBackgroundColor for a CardView. Kind 5
 * and any kind above 6 hide an ImageView, and kind 6 widens an image view's side margins to
 * mediaMargin.
 */
package com.allelin.admob.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import adconfig.AdConfig;

import java.util.function.Consumer;

public final class StyleApplier implements Consumer {

    public final int kind;

    public final AdConfig style;

    public StyleApplier(AdConfig style, int kind) {
        this.kind = kind;
        this.style = style;
    }

    @Override
    public final void accept(Object v) {
        switch (this.kind) {
            case 0:
                ((TextView) v).setTypeface(this.style.bodyTypeface);
                break;
            case 1:
                final View viewi = (View) v;
                // CardView keeps its rounded background only when its color is set through
                // setCardBackgroundColor.
                if (viewi instanceof CardView) {
                    ((CardView) viewi).setCardBackgroundColor(this.style.contentBackgroundColor);
                } else {
                    viewi.setBackgroundColor(this.style.contentBackgroundColor);
                }
                break;
            case 2:
                ((TextView) v).setTypeface(this.style.bodyTypeface);
                break;
            case 3:
                ((TextView) v).setTypeface(this.style.bodyTypeface);
                break;
            case 4:
                ((TextView) v).setTypeface(this.style.headlineTypeface);
                break;
            case 5:
                ((ImageView) v).setVisibility(NativeHelper.isAutoLayout(style.adType) ? View.GONE : View.INVISIBLE);
                break;
            case 6:
                final ImageView icon = (ImageView) v;
                final ViewGroup.LayoutParams clearContainerParams = icon.getLayoutParams();
                // Non-margin layout params are left unchanged. With mediaMargin 0 and non-negative
                // margins, the condition below is false and nothing changes.
                if (clearContainerParams instanceof ViewGroup.MarginLayoutParams) {
                    final int margin = style.mediaMargin;
                    final ViewGroup.MarginLayoutParams paramsc = (ViewGroup.MarginLayoutParams) clearContainerParams;
                    // If either side is below mediaMargin, both sides are set to it. For
                    // example, left 4, right 20 and margin 12 give 12 and 12.
                    if (margin > paramsc.leftMargin || margin > paramsc.rightMargin) {
                        paramsc.leftMargin = margin;
                        paramsc.rightMargin = margin;
                    }
                }
                break;
            default:
                ((ImageView) v).setVisibility(NativeHelper.isAutoLayout(style.adType) ? View.GONE : View.INVISIBLE);
                break;
        }
    }

}
