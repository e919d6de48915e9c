/*
 * Checks that the ads initializer starts its SDK once and answers every waiting request with true.
 * A request wraps a continuation. Answer records whatever the initializer resumes it with, and
 * leaves null until it is resumed. The start runs on a background dispatcher and reports back
 * through the main looper. waitFor therefore alternates idling the looper with short real sleeps
 * until the answer arrives. The initializer's initializing and initialized flags are read directly
 * to check its state during and after the start.
 */
package dorsatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adconfig.AdManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import n5.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInitializerTest {

    /** Stands where the splash waits for the answer. */
    static final class Answer implements Continuation<Boolean> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    // The start runs on IO and answers through the main looper.
    private static void waitFor(Answer answer) throws InterruptedException {
        // This runs at most 500 rounds of idle plus 10 ms sleep, about 5 s, and stops early once
        // an answer is stored.
        for (int i = 0; i < 500 && answer.result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theAdsSdkStartsOnceAndTellsTheSplashItIsReady() throws InterruptedException {
        AdsInitializer initializer = AdManager.getInstance().initializer;
        Answer first = new Answer();
        initializer.initialize(RuntimeEnvironment.getApplication(), new AdRequest(first));
        // initializing is already true on return, because the SDK start has only been handed to
        // the background thread.
        assertTrue(initializer.initializing);

        waitFor(first);
        assertEquals(Boolean.TRUE, first.result);
        assertTrue(initializer.initialized);

        // A later request is answered at once, without a second start.
        Answer later = new Answer();
        initializer.initialize(RuntimeEnvironment.getApplication(), new AdRequest(later));
        // No waitFor here: once initialized, a new request must be answered during the initialize
        // call itself.
        assertEquals(Boolean.TRUE, later.result);
    }

    @Test
    public void aRequestWhileTheSdkStartsWaitsForThatStart() throws InterruptedException {
        AdsInitializer initializer = AdManager.getInstance().initializer;
        Answer first = new Answer();
        Answer second = new Answer();
        initializer.initialize(RuntimeEnvironment.getApplication(), new AdRequest(first));
        initializer.initialize(RuntimeEnvironment.getApplication(), new AdRequest(second));
        // The second request is queued behind the running start rather than starting another one,
        // so it has no answer yet.
        assertNull(second.result);

        waitFor(first);
        waitFor(second);
        assertEquals(Boolean.TRUE, first.result);
        assertEquals(Boolean.TRUE, second.result);
        // Once both answers are in, the initializer must have cleared its in-progress flag.
        assertFalse(initializer.initializing);
    }
}
