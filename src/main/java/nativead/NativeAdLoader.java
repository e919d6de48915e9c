package nativead;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;

import adconfig.AdConfig;

/** Loads (or reloads) the native ad of a screen into that screen's view model. */
public interface NativeAdLoader {
    void loadNative(ViewModelStoreOwner storeOwner, Context applicationContext, AdConfig config, String screen);
}
