package adapi;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.allelin.provider.model.NoAdsModel;

/** A banner manager: loads a banner or collapsible banner into a screen's frame and clears it. */
public interface AdLoader {
    void loadBannerWithDefaults(FragmentActivity activity, FrameLayout frameLayout);

    void loadCollapsibleBanner(Activity activity, FrameLayout frameLayout, String placement, String adUnitId);

    void clearAds(FrameLayout frameLayout);

    /** The cross-promotion shown when a banner fails to load. */
    void setNoAdsModel(NoAdsModel noAdsModel);
}
