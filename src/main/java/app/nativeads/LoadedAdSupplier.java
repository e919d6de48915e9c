package app.nativeads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

/**
 * Acts as a Function0 whose invoke yields the head of the controller's queue. The value of
 * typeFlag does not change the result.
 */
public final class LoadedAdSupplier extends Lambda implements Function0 {
    public final int typeFlag;
    public final NativeBannerAd controller;

    public LoadedAdSupplier(NativeBannerAd controller, int typeFlag) {
        super(0);
        this.typeFlag = typeFlag;
        this.controller = controller;
    }

    // Both variants return the first ad in the controller's queue, or null when a failed load
    // left it empty
    @Override
    public final Object invoke() {
        if (typeFlag == 0) {
            return (NativeBannerData) CollectionsKt.firstOrNull(controller.queue);
        } else {
            return (NativeBannerData) CollectionsKt.firstOrNull(controller.queue);
        }
    }

}
