/*
 * Checks the native-ad view model end to end under Robolectric. screenViewModel builds a started
 * activity and gets the view model through AdsViewModelFactory, with a model for the listed ad
 * units. awaitLoad then pumps the main looper until viewState settles on SHOW or HIDE. Each test
 * reads viewState and nativeAd to cover three cases: the only unit loading, a fallback to the
 * second unit, and every unit failing.
 */
package com.allelin.admob.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import helpers.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsViewModelTest {

    /** The screen's view model, as a screen gets it: from its ViewModelProvider with the factory. */
    private static AdsViewModel screenViewModel(List<String> adUnits) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity needs an AppCompat theme before setup() creates it; without one the
        // create step throws.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity screen = controller.setup().get();
        NativeAdModel model = new NativeAdModel(screen.getApplicationContext(), "start_page", adUnits);
        // Getting it through ViewModelProvider with the activity as owner ties the view model to
        // that activity, as a screen does; the model and config reach it only through the factory.
        return new ViewModelProvider(screen, new AdsViewModelFactory(model, AdHelper.defaultConfig())).get(AdsViewModel.class);
    }

    /** Runs the main looper until the load has ended (the IO part runs on its own thread). */
    private static void awaitLoad(AdsViewModel viewModel) throws InterruptedException {
        // At most 100 rounds with 50 ms sleeps, about five seconds. If the state never settles,
        // the method returns anyway and the test's assertions report the failure.
        for (int i = 0; i < 100; i++) {
            // Idles first, so callbacks the load posted back to the main thread run before the
            // state is read.
            shadowOf(Looper.getMainLooper()).idle();
            Object state = viewModel.viewState.getValue();
            if (state == ViewState.SHOW || state == ViewState.HIDE) {
                return;
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void aScreenGetsItsNativeAdFromTheStandIn() throws InterruptedException {
        AdsViewModel viewModel = screenViewModel(Collections.singletonList("native-unit"));
        awaitLoad(viewModel);

        assertEquals(ViewState.SHOW, viewModel.viewState.getValue());
        // The body names the unit the ad was loaded for, which shows which unit served it.
        assertEquals("Placeholder ad for native-unit", ((NativeAd) viewModel.nativeAd.getValue()).getBody());
    }

    @Test
    public void aUnitThatFailsHandsOverToTheNextOne() throws InterruptedException {
        // The test expects the first entry to fail and loading to move on to the next unit in list
        // order.
        AdsViewModel viewModel = screenViewModel(Arrays.asList("", "second-unit"));
        awaitLoad(viewModel);

        assertEquals(ViewState.SHOW, viewModel.viewState.getValue());
        // The body names second-unit, so the ad came from the later unit and not the failed one.
        assertEquals("Placeholder ad for second-unit", ((NativeAd) viewModel.nativeAd.getValue()).getBody());
    }

    @Test
    public void whenEveryUnitFailsTheSlotIsHidden() throws InterruptedException {
        AdsViewModel viewModel = screenViewModel(Collections.singletonList(""));
        awaitLoad(viewModel);

        assertEquals(ViewState.HIDE, viewModel.viewState.getValue());
        // Once the slot is hidden, nativeAd holds no ad.
        assertNull(viewModel.nativeAd.getValue());
    }
}
