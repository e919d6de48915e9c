package com.facebook;

import android.app.Activity;

/** Stand-in for the Facebook SDK's CustomTabMainActivity (the SDK is not served), with its public intent keys. */
public class CustomTabMainActivity extends Activity {
    public static final String EXTRA_URL = CustomTabMainActivity.class.getSimpleName() + ".extra_url";
    public static final String REFRESH_ACTION = CustomTabMainActivity.class.getSimpleName() + ".action_refresh";
}
