/*
 * Starts a banner ad load for a caller-supplied callback. The load runs either on
 * AdExecutors.background through a BannerLoadTask, or directly on the calling thread through
 * zzbud. The choice depends on two Boolean flags, read after zzbcv.zza(context). The config field
 * is only stored by the constructor.
 */
package app.ads;

import android.content.Context;

import app.receiver.InitState;

import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbud;

import concurrent.AdExecutors;

import settings.AdsConfig;

import tasks.BannerLoadTask;

import video.InitTask;
import video.VolumeAdjustTask;

public final class BannerAdLoader {
    public final InitState config;

    public BannerAdLoader(InitState config) {
        this.config = config;
    }

    public static void loadBanner(Context context, VolumeAdjustTask iRequest, BannerLoadCallback iAdLoadCallback) {
        InitTask format = InitTask.BANNER;
        zzbcv.zza(context);
        // Hand the load to a background executor when the flags ask for it
        if (((Boolean) zzbep.zzj.zze()).booleanValue() && ((Boolean) AdsConfig.instance.flags.zza(zzbcv.zzkO)).booleanValue()) {
            // Both flags must be true. Because of &&, the AdsConfig flag is read only when the
            // zzbep flag is true. The task receives iRequest unchanged, even when it is null.
            AdExecutors.background.execute(new BannerLoadTask(context, iRequest, iAdLoadCallback));
            return;
        }
        // On the direct path a null iRequest becomes a null request parcel, and the format is
        // always InitTask.BANNER.
        new zzbud(context, format, iRequest == null ? null : iRequest.requestParcel, null).zzb(iAdLoadCallback);
    }
}
