package com.facebook;

import android.app.Activity;

/** Stand-in for the Facebook SDK's CustomTabActivity (the SDK is not served): the redirect target of a login custom tab. */
public class CustomTabActivity extends Activity {
}
