/*
 * One test of ActionCallback with id 8. It builds a real NativeHelper and AdsViewModel on the
 * application context with the default ad config, then invokes the callback. It checks that the
 * helper is destroyed and that both loaders on the model are cleared.
 */
package app.callbacks;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.allelin.admob.nativead.AdsViewModel;
import com.allelin.admob.nativead.NativeAdModel;
import com.allelin.admob.nativead.NativeHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionCallbackTest {

    // Id 8 is built by TokenAdLoader as (8, viewHelper, viewModel) and runs when the ad job ends.
    @Test
    public void nativeAdJobEndReleasesTheViewAndTheModelLoaders() {
        Context context = RuntimeEnvironment.getApplication();
        adconfig.AdConfig config = helpers.AdHelper.defaultConfig();
        NativeHelper viewHelper = new NativeHelper(new FrameLayout(context), config, context);
        AdsViewModel viewModel = new AdsViewModel(new NativeAdModel(context, "test", Collections.singletonList("unit")), config);
        // Both loaders are set to non-null no-ops first, so the assertNull checks show that invoke
        // cleared them, not that they were never set.
        viewModel.model.loader = () -> { };
        viewModel.model.fallbackLoader = () -> { };

        // invoke is given null; the test checks only its effect on the two objects.
        new ActionCallback(8, viewHelper, viewModel).invoke(null);

        assertTrue(viewHelper.destroyed);
        assertNull(viewModel.model.loader);
        assertNull(viewModel.model.fallbackLoader);
    }
}
