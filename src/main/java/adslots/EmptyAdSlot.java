package adslots;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import adconfig.AdConfig;
import ads.screen.AdCallback;
import ads.screen.LoadStep;
import app.ads.slot.AdSlot;

/** The slot used where no ad is registered: loads at once and shows nothing. */
public final class EmptyAdSlot implements AdSlot {
    @Override
    public void loadAd(AdCallback callback) {
        callback.onAdComplete();
    }

    @Override
    public boolean show(ComponentActivity activity, ViewGroup container, AdConfig config) {
        return false;
    }

    @Override
    public void setPlacement(String placement) {
    }

    @Override
    public void destroy(long id) {
    }

    @Override
    public void pollNextNative() {
    }
}
