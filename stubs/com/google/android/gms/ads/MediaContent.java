// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {

    float getAspectRatio();

    Drawable getMainImage();
}
