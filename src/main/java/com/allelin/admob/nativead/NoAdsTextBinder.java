/*
 * Sets a TextView's text from one field of a NoAdsModel, chosen by textKind: 0 headline, 1 body, 2
 * price, and any other kind the store. The value goes straight into setText with no visibility
 * change, unlike the null handling in NativeAdTextBinder.
 */
package com.allelin.admob.nativead;

import android.widget.TextView;

import com.allelin.provider.model.NoAdsModel;

import java.util.function.Consumer;

public final class NoAdsTextBinder implements Consumer {

    public final int textKind;
    public final NoAdsModel model;

    public NoAdsTextBinder(NoAdsModel model, int textKind) {
        this.textKind = textKind;
        this.model = model;
    }

    @Override
    public final void accept(Object value) {
        switch (this.textKind) {
            case 0:
                ((TextView) value).setText(this.model.getHeadline());
                break;
            case 1:
                ((TextView) value).setText(this.model.getBody());
                break;
            case 2:
                ((TextView) value).setText(this.model.getPrice());
                break;
            default:
                ((TextView) value).setText(this.model.getStore());
                break;
        }
    }
}
