package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {

    @Test
    public void savedLanguageComesBackWithItsCountryAndClearingFollowsTheSystem() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(LocaleUtils.getSavedLocale(context));
        LocaleUtils.saveLocale(context, new Locale("pt", "BR"));
        assertEquals(new Locale("pt", "BR"), LocaleUtils.getSavedLocale(context));
        assertEquals(new LanguageInfo("pt", "BR"), LocaleUtils.getLanguageInfo(context, false));
        LocaleUtils.saveLocale(context, null);
        assertNull(LocaleUtils.getSavedLocale(context));
        assertEquals(new LanguageInfo("", ""), LocaleUtils.getLanguageInfo(context, false));
    }
}
