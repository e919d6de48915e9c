/*
 * Writes one text field of a NativeAd into a TextView, chosen by kind: 0 headline, 1 advertiser, 2
 * call to action, and any other kind the store. Apart from the headline, which is always set, a
 * null value makes the view INVISIBLE and a non-null value sets the text and makes it VISIBLE.
 * This keeps a reused view from showing text left over from an earlier ad.
 */
package com.allelin.admob.nativead;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.function.Consumer;

public final class NativeAdTextBinder implements Consumer {

    public final int kind;
    public final NativeAd nativeAd;

    public NativeAdTextBinder(
            int kind,
            NativeAd nativeAd
    ) {
        this.kind = kind;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void accept(Object v) {
        switch (this.kind) {
            // The headline is set even when it is null, and its visibility is never changed.
            case 0:

                ((TextView) v).setText(nativeAd.getHeadline());
                break;

            case 1:

                TextView advertiserView = (TextView) v;
                if (this.nativeAd.getAdvertiser() == null) {
                    // INVISIBLE rather than GONE keeps the view's space, so neighbouring views do
                    // not shift when the advertiser is missing.
                    advertiserView.setVisibility(View.INVISIBLE);
                } else {
                    advertiserView.setText(this.nativeAd.getAdvertiser());
                    advertiserView.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                TextView callToActionView = (TextView) v;
                // Hides only an absent call to action. An empty string still shows the view.
                if (this.nativeAd.getCallToAction() == null) {
                    callToActionView.setVisibility(View.INVISIBLE);
                } else {
                    callToActionView.setVisibility(View.VISIBLE);
                    callToActionView.setText(this.nativeAd.getCallToAction());
                }
                break;

            // Every kind other than 0 to 2 lands here, so any unexpected kind writes the store
            // text.
            default:
                TextView storeView = (TextView) v;
                if (this.nativeAd.getStore() == null) {
                    storeView.setVisibility(View.INVISIBLE);
                } else {
                    storeView.setVisibility(View.VISIBLE);
                    storeView.setText(this.nativeAd.getStore());
                }
                break;
        }

    }

}
