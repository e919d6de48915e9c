/*
 * Static helpers that turn a native ad and an ad config into layout choices: the media orientation
 * from the aspect ratio, the ad position, an integer code per orientation, and whether the ad type
 * is a full-click variant.
 */
package com.allelin.admob.nativead;

import android.util.Log;

import com.google.android.gms.ads.MediaContent;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public abstract class NativeAdUtils {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        new HashSet<>();
    }

    public static final adconfig.MediaOrientation getMediaOrientation(NativeAd nativeAd) {
        float aspectRatio;
        // A null ad, or one without media content, counts as NONE.
        if (nativeAd == null || nativeAd.getMediaContent() == null) {
            return adconfig.MediaOrientation.NONE;
        }
        MediaContent mediaContent = nativeAd.getMediaContent();
        Intrinsics.checkNotNull(mediaContent);
        MediaContent mediaContentImpl = mediaContent;
        try {
            aspectRatio = mediaContentImpl.getAspectRatio();
        } catch (RuntimeException e) {
            Log.e("Ads", "", e);
            aspectRatio = 0.0f;
        }
        // Only ratios above 1 are landscape. For example, 16:9 (about 1.78) gives LANDSCAPE, and a
        // square 1.0 gives PORTRAIT.
        return aspectRatio > 1.0f ? adconfig.MediaOrientation.LANDSCAPE : adconfig.MediaOrientation.PORTRAIT;
    }

    public static final adconfig.AdPosition resolvePosition(adconfig.AdConfig config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        int positionMode = config.positionMode;
        adconfig.AdPosition position = config.position;
        // Without an explicit mode the position follows the ad type
        if (positionMode == 0) {
            adconfig.AdType type = config.adType;
            // A null type uses -1 and keeps the configured position. Types mapped to 1 through 9
            // switch to RIGHT. The type mapped to 10, and any unmapped type (0), keep the
            // configured position.
            switch (type == null ? -1 : SizeSwitchMap.adTypeMapping[type.ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    position = adconfig.AdPosition.RIGHT;
                    break;
                default:
                    break;
            }
        }
        // Throws if no position was found, for example a nonzero positionMode with no position
        // set.
        Intrinsics.checkNotNull(position);
        return position;
    }

    public static final int toMediaAspectRatio(adconfig.MediaOrientation orientation) {
        Intrinsics.checkNotNullParameter(orientation, "<this>");
        // Ordinals 0 and 3 give 1, ordinal 1 gives 3 and ordinal 2 gives 2. Any other ordinal
        // throws.
        int ordinal = orientation.ordinal();
        int aspectRatio = 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    aspectRatio = 2;
                }
            } else {
                aspectRatio = 3;
            }
        }
        return aspectRatio;
    }

    public static final boolean isFullClick(adconfig.AdConfig config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        adconfig.AdType mediumFullClick = adconfig.AdType.MEDIUM_FULL_CLICK;
        adconfig.AdType type = config.adType;
        // Only MEDIUM_FULL_CLICK and SMALL_FULL_CLICK count as full click.
        return type == mediumFullClick || type == adconfig.AdType.SMALL_FULL_CLICK;
    }
}
