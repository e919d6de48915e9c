/*
 * Holds one loaded native ad with its load time, an optional blur job and bitmap, and an
 * impression flag. NativeBannerAd keeps these in its queue. destroy releases the ad and stops blur
 * work, while equals and hashCode compare all five fields.
 */
package app.nativeads;

import kotlinx.coroutines.Job;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Wrapper around a loaded NativeAd, holding metadata like load timestamp and
 * optional blurred background bitmap.
 */
public final class NativeBannerData {

    public final NativeAd nativeAd;
    /**
     * Milliseconds since the epoch at load time. NativeBannerAd compares it with the current time
     * for its four-hour staleness check.
     */
    public final long loadedTime;
    public Job blurJob;
    public Bitmap blurBitmap;
    /**
     * Starts false. NativeBannerAd reads it to decide whether to drop the front entry when a
     * successor exists.
     */
    public boolean adsImpressed;

    public NativeBannerData(NativeAd nativeAd, long loadedTime) {
        this.nativeAd = nativeAd;
        this.loadedTime = loadedTime;
        this.blurJob = null;
        this.blurBitmap = null;
        this.adsImpressed = false;
    }

    /**
     * The NativeAd is destroyed before the blur job is cancelled. blurBitmap keeps its reference.
     */
    public void destroy() {
        Log.d("NativeBannerData", "destroy: " + this.nativeAd.hashCode());
        this.nativeAd.destroy();
        Job bj = this.blurJob;
        if (bj != null) {
            bj.cancel(null);
        }
    }

    @Override
    public String toString() {
        return "NativeBannerData(nativeAd=" + this.nativeAd + ", loadedTime=" + this.loadedTime + ", blurJob=" + this.blurJob + ", blurBitmap=" + this.blurBitmap + ", adsImpressed=" + this.adsImpressed + ')';
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the factor 31. blurJob, blurBitmap and adsImpressed are
        // mutable, so the hash changes when they do, and an instance should not be kept in a
        // hash-based set across such changes.
        int result = this.nativeAd.hashCode();
        result = result * 31 + Long.hashCode(this.loadedTime);
        result = result * 31 + (this.blurJob == null ? 0 : this.blurJob.hashCode());
        result = result * 31 + (this.blurBitmap == null ? 0 : this.blurBitmap.hashCode());
        result = result * 31 + Boolean.hashCode(this.adsImpressed);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeBannerData)) return false;
        NativeBannerData that = (NativeBannerData) other;
        // areEqual treats two nulls as equal, so entries without blur jobs or bitmaps can still
        // match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.nativeAd, that.nativeAd)
                && this.loadedTime == that.loadedTime
                && kotlin.jvm.internal.Intrinsics.areEqual(this.blurJob, that.blurJob)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.blurBitmap, that.blurBitmap)
                && this.adsImpressed == that.adsImpressed;
    }
}
