/*
 * Applies colors from an AdConfig to ad views, with kind choosing the target. Kind 0 styles the
 * call-to-action button, 1 the content background, 2 the rating badge, and 3 a (CardView,
 * ImageView) pair such as the one CardViewPairFunction produces, giving the icon a bordered
 * background. Color resource ids are resolved through the stored context, so that context must
 * stay usable while the consumer runs. The two constructors set the same three fields and differ
 * only in argument order.
 */
package com.allelin.admob.nativead;

import com.calrinia.ioslauncher.R;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import adconfig.AdConfig;
import util.AdConstants;

import java.util.WeakHashMap;
import java.util.function.Consumer;

public final class ColorApplier implements Consumer {

    public final int kind;
    public final Context context;
    public final AdConfig style;

    public ColorApplier(Context context, AdConfig style, int kind) {
        this.kind = kind;
        this.context = context;
        this.style = style;
    }

    @Override
    public final void accept(Object v) {
        switch (this.kind) {
            case 0:
                final TextView textView = (TextView) v;
                Drawable currentBackground = textView.getBackground();
                ColorStateList tint;

                // With a GradientDrawable background, the corner radius and fill are changed on
                // that drawable and the same color is also set as the background tint. ctaColorRes
                // is checked before ctaColor, so a resource id wins when both are set.
                if (currentBackground instanceof GradientDrawable) {
                    if (this.style.ctaCornerRadius != null) {
                        ((GradientDrawable) currentBackground).setCornerRadius(this.style.ctaCornerRadius.intValue());
                    }
                    if (this.style.ctaColorRes != null) {
                        ((GradientDrawable) currentBackground).setColor(context.getColor(this.style.ctaColorRes));
                        tint = ColorStateList.valueOf(context.getColor(this.style.ctaColorRes));
                        ViewCompat.setBackgroundTintList(textView, tint);
                    } else if (this.style.ctaColor != null) {
                        ((GradientDrawable) currentBackground).setColor(this.style.ctaColor);
                        tint = ColorStateList.valueOf(this.style.ctaColor);
                        ViewCompat.setBackgroundTintList(textView, tint);
                    }
                } else {
                    if (this.style.ctaColorRes != null) {
                        tint = ColorStateList.valueOf(context.getColor(this.style.ctaColorRes));
                        ViewCompat.setBackgroundTintList(textView, tint);
                    } else if (this.style.ctaColor != null) {
                        tint = ColorStateList.valueOf(this.style.ctaColor);
                        ViewCompat.setBackgroundTintList(textView, tint);
                    }
                }

                // The text color uses the opposite precedence: a raw buttonTextColor wins over
                // buttonTextColorRes.
                if (this.style.buttonTextColor != null) {
                    textView.setTextColor(this.style.buttonTextColor);
                } else if (this.style.buttonTextColorRes != null) {
                    textView.setTextColor(context.getColor(this.style.buttonTextColorRes));
                }

                break;
            case 1:
                final View viewi = (View) v;
                // CardView draws its own rounded background, so its color goes through
                // setCardBackgroundColor. Both branches unbox contentBackgroundColorRes, so this
                // kind needs it to be non-null.
                if (viewi instanceof CardView) {
                    ((CardView) viewi).setCardBackgroundColor(context.getColor(this.style.contentBackgroundColorRes.intValue()));
                } else {
                    viewi.setBackgroundColor(context.getColor(this.style.contentBackgroundColorRes));
                }
                break;
            case 2:
                TextView ratingText = ((TextView) v);
                // The badge fill changes only when its background is a GradientDrawable. The text
                // color is applied on its own, whatever the background is.
                if (this.style.badgeBackgroundColorRes != null && ratingText.getBackground() instanceof GradientDrawable) {
                    ((GradientDrawable) ratingText.getBackground()).setColor(context.getColor(this.style.badgeBackgroundColorRes));
                }
                if (this.style.badgeTextColorRes != null) {
                    ratingText.setTextColor(context.getColor(this.style.badgeTextColorRes));
                }
                break;
            case 3:
                final Pair<CardView, ImageView> cardViewImageViewPair = (Pair<CardView, ImageView>) v;
                // Runs only for a rounded card with a visible icon. The new drawable copies the
                // card's radius, so a 12 px card radius gives the icon background 12 px corners
                // too.
                if (cardViewImageViewPair.first.getRadius() > 0 && cardViewImageViewPair.second.getVisibility() == View.VISIBLE) {
                    final GradientDrawable iconDrawable = new GradientDrawable();
                    iconDrawable.setCornerRadius(cardViewImageViewPair.first.getRadius());
                    // The 1 dp border stays transparent unless mediaMargin is positive and a
                    // border color resource is set.
                    int borderColor = R.color.transparent;
                    if (style.mediaMargin > 0 && this.style.iconBorderColorRes != null) {
                        borderColor = this.style.iconBorderColorRes;
                    }
                    // The chosen value is a resource id until this line turns it into a color.
                    borderColor = context.getColor(borderColor);
                    iconDrawable.setStroke(AdConstants.dpToPx(1, context), borderColor);
                    // Replaces any earlier icon background on every call, so running this again
                    // does not stack borders.
                    cardViewImageViewPair.second.setBackground(iconDrawable);
                }
                break;
            default:
                // Views that are not CardView pass through the default kind with no change.
                final View view = (View) v;
                if (view instanceof CardView) {
                    // Card views always end in a NullPointerException here
                    throw null;
                }
                break;
        }
    }

    /**
     * Same fields as the first constructor, with style and context swapped in the argument order.
     */
    public ColorApplier(AdConfig style, Context context, int kind) {
        this.kind = kind;
        this.style = style;
        this.context = context;
    }

}
