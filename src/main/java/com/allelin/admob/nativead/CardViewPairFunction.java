/*
 * Pairs a card view with the ad's icon image view in two steps, chosen by kind. Kind 0 takes a
 * CardView and maps the holder's optional icon through a kind 1 instance that carries that card,
 * so the result is an Optional of a Pair that is empty when no icon ImageView is found. Any other
 * kind builds the Pair directly from the stored card and the given ImageView.
 */
package com.allelin.admob.nativead;

import android.util.Pair;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import java.util.function.Function;

public final class CardViewPairFunction implements Function {

    public final int kind;
    public final Object value;


    public CardViewPairFunction(
            Object value,
            int kind
    ) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object apply(Object t) {
        switch (this.kind) {
            case 0:
                final NativeAdViewHolder holder = (NativeAdViewHolder) this.value;
                final CardView card = (CardView) t;
                return holder.getIconView().map(new CardViewPairFunction(card, 1));
            default:
                final CardView cardView = (CardView) this.value;
                return new Pair<CardView, ImageView>(cardView, (ImageView) t);
        }
    }

}
