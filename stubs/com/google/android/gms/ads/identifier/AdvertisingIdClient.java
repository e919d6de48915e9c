// Stand-in for the Google Mobile Ads SDK (advertising id), which is not served here.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** Answers the all-zero id, as for a user who opted out of ad tracking. */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return new Info("00000000-0000-0000-0000-000000000000");
    }

    public static final class Info {
        private final String advertisingId;

        public Info(String advertisingId) {
            this.advertisingId = advertisingId;
        }

        public String getId() {
            return advertisingId;
        }
    }
}
