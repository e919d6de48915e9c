/*
 * Walks the language step of first start. StartLanguageActivity lists languages; a tap on a row
 * and then on the done control saves the choice and starts ApplyLanguageActivity. That screen
 * shows in the saved locale and, after a pause, opens StartPageActivity. The intent recorded from
 * the first screen is used to build the second, so the two run in sequence as on a device.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.allelin.startpage.language.ApplyLanguageActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.LocaleUtils;

@RunWith(RobolectricTestRunner.class)
public class StartLanguageActivityTest {

    @Test
    public void choosingALanguageSavesItAndAppliesIt() {
        Context context = RuntimeEnvironment.getApplication();
        StartLanguageActivity activity = Robolectric.buildActivity(StartLanguageActivity.class,
                new Intent(context, StartLanguageActivity.class)).setup().get();
        // Views here are found by numeric id.
        RecyclerView list = activity.findViewById(2131362239);
        // Exact 1080 by 1920 specs and a layout are needed before any view holder exists to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row 1 is Spanish; then Done.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(2131362090).performClick();
        // Up to ten 1 s steps of looper time, stopping once a screen is started.
        for (int i = 0; i < 10 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(new Locale("es", ""), LocaleUtils.getSavedLocale(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ApplyLanguageActivity.class.getName(), next.getComponent().getClassName());

        // The apply screen shows in the new language and then opens the start pages.
        ApplyLanguageActivity apply = Robolectric.buildActivity(ApplyLanguageActivity.class, next).setup().get();
        // The apply screen's own resources already use Spanish.
        assertEquals("es", apply.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Three seconds of looper time lets it move on to the start pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(StartPageActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }
}
