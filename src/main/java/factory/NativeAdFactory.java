package factory;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import adconfig.AdConfig;
import com.allelin.admob.nativead.AdsViewModel;
import com.allelin.admob.nativead.AdsViewModelFactory;
import com.allelin.admob.nativead.NativeAdModel;

/**
 * The native ad view model of one screen in storeOwner: built (and loading) on first use, later
 * handed back with the screen and ad unit ids brought up to date.
 */
public final class NativeAdFactory {

    private NativeAdFactory() {
    }

    public static AdsViewModel getViewModel(ViewModelStoreOwner storeOwner, Context context, String screen, List<String> adUnitIds, AdConfig config) {
        AdsViewModelFactory factory = new AdsViewModelFactory(new NativeAdModel(context, screen, adUnitIds), config);
        AdsViewModel viewModel = new ViewModelProvider(storeOwner, factory).get("native:" + screen, AdsViewModel.class);
        viewModel.model.screen = screen;
        viewModel.model.adUnitIds = adUnitIds;
        return viewModel;
    }
}
