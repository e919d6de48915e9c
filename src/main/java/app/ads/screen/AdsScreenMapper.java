/*
 * Provides one-argument mapping functions used for summing and labelling screens and ads, with the
 * instance's mode choosing the mapping. Modes 0 and 1 turn a ScreenRecord into its ratio plus its
 * direct parent's ratio. Mode 2 labels a ScreenRecord as name-ratio. Modes 3 and 4 take an AdType
 * and give its ratio or a {type,ratio} label. Passing the wrong input type for a mode fails with
 * ClassCastException.
 */
package app.ads.screen;

import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdsScreenMapper extends Lambda implements Function1 {
    public static final AdsScreenMapper FIRST = new AdsScreenMapper(0);
    public static final AdsScreenMapper THREE = new AdsScreenMapper(1);
    public static final AdsScreenMapper RECENT_SCREEN_ADS = new AdsScreenMapper(4);
    public static final AdsScreenMapper LAST_FIVE = new AdsScreenMapper(3);
    public static final AdsScreenMapper SCREEN_LABEL = new AdsScreenMapper(2);
    public final int mode;

    public AdsScreenMapper(int mode) {
        // The superclass receives the arity 1.
        super(1);
        this.mode = mode;
    }

    // Ratio of a screen plus the ratio of its parent screen.
    public final Float totalRatio(ScreenRecord screenRecord) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(screenRecord, "it");
                float ratio = screenRecord.getRatio();
                ScreenRecord parent = screenRecord.parent;
                // Only one parent level counts, since the parent's getRatio sums its own ads only.
                // Example: own 0.5, parent 0.3 gives 0.8.
                return Float.valueOf(ratio + (parent == null ? 0.0f : parent.getRatio()));
            }
            // Mode 1 ends up here, so it logs the record before returning the same sum as mode 0.
            default: {
                Intrinsics.checkNotNullParameter(screenRecord, "it");
                c_2.j("AdsScreenRecorder", "canShowAds: " + screenRecord.ads + " " + screenRecord.getRatio());
                float ratio = screenRecord.getRatio();
                ScreenRecord parent = screenRecord.parent;
                return Float.valueOf(ratio + (parent == null ? 0.0f : parent.getRatio()));
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                return totalRatio((ScreenRecord) obj);
            case 1:
                return totalRatio((ScreenRecord) obj);
            case 2: {
                ScreenRecord screenRecord = (ScreenRecord) obj;
                Intrinsics.checkNotNullParameter(screenRecord, "adsScreen");
                // Example: screen "home" with ratio 0.5 gives "home-0.5".
                return screenRecord.screenName + "-" + screenRecord.getRatio();
            }
            case 3: {
                AdType adType = (AdType) obj;
                Intrinsics.checkNotNullParameter(adType, "it");
                return Float.valueOf(adType.getAdsRatio());
            }
            default: {
                AdType adType = (AdType) obj;
                Intrinsics.checkNotNullParameter(adType, "it");
                // Example: a banner with ratio 0.3 gives "{banner,0.3}".
                return "{" + adType.getTypeName() + "," + adType.getAdsRatio() + "}";
            }
        }
    }
}
