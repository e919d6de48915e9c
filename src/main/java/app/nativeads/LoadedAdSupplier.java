package app.nativeads;

import callbacks.DismissCallback;
import internal.SuspendLambda;

import collections.ColorListUtils;

/**
 * Acts as a DismissCallback whose invoke yields the head of the controller's adQueue. The value of
 * typeFlag does not change the result.
 */
public final class LoadedAdSupplier extends SuspendLambda implements DismissCallback {
    public final int typeFlag;
    public final NativeBannerAd controller;

    public LoadedAdSupplier(NativeBannerAd controller, int typeFlag) {
        super(0);
        this.typeFlag = typeFlag;
        this.controller = controller;
    }

    // Both variants return the first ad in the controller's queue
    @Override
    public final Object invoke() {
        if (typeFlag == 0) {
            return (NativeBannerData) ColorListUtils.first(controller.adQueue);
        } else {
            return (NativeBannerData) ColorListUtils.first(controller.adQueue);
        }
    }

}
