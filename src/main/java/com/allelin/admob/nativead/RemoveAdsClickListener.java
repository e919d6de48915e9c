/*
 * Click listener for a remove-ads button: it logs a cross-promotion click event and then starts a
 * purchase through the shared billing manager. The event name is the product key with "_buy_pro"
 * appended, so "premium" logs "premium_buy_pro". The Intrinsics checks throw if the activity or
 * the model's remove-ads product id is null, and in that case no purchase starts.
 */
package com.allelin.admob.nativead;

import android.app.Activity;
import android.view.View;

import adconfig.AdManager;

import kotlin.jvm.internal.Intrinsics;
import com.allelin.provider.model.NoAdsModel;

import util.StringHelper;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final NoAdsModel model;
    public final String productKey;
    public final String screenName;

    public RemoveAdsClickListener(Activity activity, String screenName, String productKey, NoAdsModel model) {
        this.activity = activity;
        this.screenName = screenName;
        this.productKey = productKey;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String eventName = StringHelper.concat(new StringBuilder(), this.productKey, "_buy_pro");
        NativeHelper.logCrossClick(this.activity, this.screenName, eventName);
        String removeAdsProductId = this.model.getRemoveAdsProductId();
        this.model.isSubProduct();
        Intrinsics.checkNotNullParameter(this.activity, "activity");
        Intrinsics.checkNotNullParameter(removeAdsProductId, "productId");
        AdManager.getInstance().getBillingManager().startPurchase();
    }
}
