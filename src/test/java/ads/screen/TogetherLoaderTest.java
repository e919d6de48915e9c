/*
 * Drives TogetherLoader with steps that finish only when the test calls their stored callback, and
 * counts how often the final callback fires. It should fire once after every step completes, once
 * at the timeout when a step never completes, never again after that, and at once when there are
 * no steps. idleFor advances the main looper so that posted work and the timeout run.
 */
package ads.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TogetherLoaderTest {

    /** A load step that reports back only when told to, as an ad load does. */
    static final class PendingStep implements LoadStep {
        /**
         * Null until start runs; tests call it only after the loader has started the step.
         */
        AdCallback done;

        @Override
        public void start(AdCallback adCallback) {
            done = adCallback;
        }
    }

    static final class Counter implements AdCallback {
        int calls;

        @Override
        public void onAdComplete() {
            calls++;
        }
    }

    /**
     * The returned activity is not used; the tests call this only to have a set-up activity before
     * the loader starts.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup because an AppCompatActivity needs an AppCompat theme when it is
        // created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void screenGoesOnOnceEveryAdHasLoaded() {
        host();
        PendingStep inter = new PendingStep();
        PendingStep nativeAd = new PendingStep();
        Counter next = new Counter();
        new TogetherLoader(Arrays.asList(inter, nativeAd), 5000L).start(next);
        // Lets anything start posted run before the first step reports.
        idleFor(10);

        inter.done.onAdComplete();
        idleFor(10);
        assertEquals(0, next.calls);

        nativeAd.done.onAdComplete();
        idleFor(10);
        assertEquals(1, next.calls);

        // The timeout that follows does not call the screen a second time.
        idleFor(6000);
        assertEquals(1, next.calls);
    }

    @Test
    public void anAdThatNeverLoadsIsGivenUpAtTheTimeout() {
        host();
        PendingStep loaded = new PendingStep();
        PendingStep stuck = new PendingStep();
        Counter next = new Counter();
        new TogetherLoader(Arrays.asList(loaded, stuck), 3000L).start(next);
        idleFor(10);
        loaded.done.onAdComplete();

        // 10 + 2900 = 2910 ms is still under the 3000 ms timeout; the next 200 ms brings it to
        // 3110, past the timeout.
        idleFor(2900);
        assertEquals(0, next.calls);
        idleFor(200);
        assertEquals(1, next.calls);

        // A late load after the timeout changes nothing.
        stuck.done.onAdComplete();
        idleFor(10);
        assertEquals(1, next.calls);
    }

    @Test
    public void nothingToLoadGoesOnAtOnce() {
        Counter next = new Counter();
        // No host and no idling: with an empty list the callback must run inside start itself.
        new TogetherLoader(Collections.emptyList(), 3000L).start(next);
        assertEquals(1, next.calls);
    }
}
