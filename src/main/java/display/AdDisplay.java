package display;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import adconfig.AdConfig;
import nativead.NativeAdLoader;

/** Loads and shows a screen's native ad in a container (rentarix.TokenAdLoader). */
public interface AdDisplay extends NativeAdLoader {
    void show(ViewModelStoreOwner storeOwner, LifecycleOwner lifecycleOwner, FrameLayout frameLayout, AdConfig config);

    /** Another name of show, used by the exit dialog. */
    default void showNative(ViewModelStoreOwner storeOwner, LifecycleOwner lifecycleOwner, FrameLayout frameLayout, AdConfig config) {
        show(storeOwner, lifecycleOwner, frameLayout, config);
    }
}
