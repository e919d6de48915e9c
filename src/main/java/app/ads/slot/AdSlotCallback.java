package app.ads.slot;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.nativeads.NativeBannerAd;

/** Drops the native banner view of one show when the activity that showed it is destroyed. */
public final class AdSlotCallback implements DefaultLifecycleObserver {
    public final NativeBannerAd ad;
    public final long id;

    public AdSlotCallback(NativeBannerAd ad, long id) {
        this.ad = ad;
        this.id = id;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        ad.destroy(id);
    }
}
