package com.calrinia.ioslauncher;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fails when Robolectric cannot load the app's manifest or its compiled resources. */
@RunWith(RobolectricTestRunner.class)
public class ManifestResourcesTest {

    @Test
    public void manifestAndResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.calrinia.ioslauncher", context.getPackageName());
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(context.getString(R.string.app_name), context.getPackageManager().getApplicationLabel(info).toString());
    }
}
