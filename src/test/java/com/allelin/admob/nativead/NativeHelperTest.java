/*
 * Inflates the layout NativeHelper picks for a large ad with no media orientation. It then checks
 * that populateUnifiedAdView registers the headline view with the NativeAdView and fills the
 * headline and call-to-action text from the given ad.
 */
package com.allelin.admob.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrinia.ioslauncher.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.PlaceholderNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeHelperTest {

    // The default native layout (the one the main screens show) registers and fills the ad's assets.
    @Test
    public void loadedAdIsBoundIntoTheDefaultNativeLayout() {
        Context context = RuntimeEnvironment.getApplication();
        adconfig.AdConfig config = helpers.AdHelper.defaultConfig();
        // The FrameLayout is a bare container needed only to construct the helper; the test binds
        // into adView directly.
        NativeHelper helper = new NativeHelper(new FrameLayout(context), config, context);
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(NativeHelper.getLayoutResId(adconfig.AdType.LARGE, adconfig.MediaOrientation.NONE, false), null, false);

        helper.populateUnifiedAdView(new PlaceholderNativeAd("unit", 0, null), adView, config);

        TextView headline = adView.findViewById(R.id.ads_promo_headline);
        // assertSame checks that the view was registered and not only filled: the ad view's
        // headline view must be this exact TextView.
        assertSame(headline, adView.getHeadlineView());
        assertEquals("Test ad", headline.getText().toString());
        // Test ad and Open are the headline and call-to-action texts this ad is expected to carry.
        assertEquals("Open", ((TextView) adView.getCallToActionView()).getText().toString());
    }
}
