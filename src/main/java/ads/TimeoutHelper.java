/*
 * Serves two roles selected by mode. In the timer modes it is a one-shot timeout: start posts a
 * delayed SwitchRunnable on its own Handler, fireTimeout calls the AdCallback's onTimeout, and
 * markDone cancels the pending post. An AtomicBoolean lets whichever of fireTimeout or markDone
 * runs first take effect, and the other then only logs. In mode 2 it carries an event and converts
 * to and from EventRecord.
 */
package ads;

import measurement.EventRecord;
import measurement.ParamBundle;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.login.SwitchRunnable;

import ads.screen.AdCallback;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

// Mode 2 holds an event's name, origin and params in place of the timer state.
public final class TimeoutHelper {
    /**
     * In the timer methods, 0 and every other value except 2 behave the same; the event
     * constructor sets 2.
     */
    public final int mode;
    public final Object handler;
    public final Serializable fired;
    public final long timeoutMillis;
    public final Object callback;

    /**
     * Handler() binds to the Looper of the calling thread, so this constructor must run on a
     * thread that has one, such as the main thread.
     */
    public TimeoutHelper(long timeoutMillis, AdCallback callback
            , int mode) {
        this.mode = mode;
        this.handler = new Handler();
        this.fired = new AtomicBoolean(false);
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    /**
     * Field mapping: name goes to handler, the origin string to fired, the Bundle to callback and
     * the time to timeoutMillis.
     */
    public TimeoutHelper(String name, String param, Bundle extra, long timeoutValueMillis) {
        this.mode = 2;
        this.handler = name;
        this.fired = param;
        this.callback = extra;
        this.timeoutMillis = timeoutValueMillis;
    }

    /**
     * Both switch arms run the same code: log, then on the first call set the flag and call
     * onTimeout; later calls, and calls after markDone, only log.
     */
    public final void fireTimeout() {
        switch (this.mode) {
            case 0:
                Log.d("TimeoutHelper", "onStart: on time " + ((AtomicBoolean) this.fired).get());
                if (!((AtomicBoolean) this.fired).get()) {
                    ((AtomicBoolean) this.fired).set(true);
                    ((AdCallback) this.callback).onTimeout();
                }
                break;
            default:
                Log.d("TimeoutHelper", "onStart: on time " + ((AtomicBoolean) this.fired).get());
                if (!((AtomicBoolean) this.fired).get()) {
                    ((AtomicBoolean) this.fired).set(true);
                    ((AdCallback) this.callback).onTimeout();
                }
                break;
        }
    }

    /**
     * Returns true only for a completion that comes before any timeout. Example: after start with
     * 5000 ms, markDone at 2000 ms returns true and drops the pending post, and any later markDone
     * or fireTimeout finds the flag set, so markDone returns false.
     */
    public final boolean markDone() {
        Log.d("TimeoutHelper", "onDone: " + ((AtomicBoolean) this.fired).get());
        if (((AtomicBoolean) this.fired).get()) {
            return false;
        } else {
            ((AtomicBoolean) this.fired).set(true);
            ((Handler) this.handler).removeCallbacksAndMessages(null);
            return true;
        }
    }

    /**
     * SwitchRunnable gets this helper and code 11 in mode 0, or 12 otherwise; a second start posts
     * another runnable, but the flag still allows onTimeout at most once.
     */
    public final void start() {
        switch (this.mode) {
            case 0:
                Log.d("TimeoutHelper", "onStart: ");


                ((Handler) this.handler).postDelayed(new SwitchRunnable(this, 11), this.timeoutMillis);
                break;
            default:
                Log.d("TimeoutHelper", "onStart: ");


                ((Handler) this.handler).postDelayed(new SwitchRunnable(this, 12), this.timeoutMillis);
                break;
        }
    }

    /**
     * Builds a mode 2 helper from an event, turning its ParamBundle into a plain Bundle.
     */
    public static TimeoutHelper fromRequest(EventRecord request) {
        String name = request.name;
        Bundle params = request.params.toBundle();
        long timeMillis = request.timeMillis;
        return new TimeoutHelper(name, request.origin, params, timeMillis);
    }

    @Override
    public final String toString() {
        // Only mode 2 has its own text: for origin "o" and name "n" it gives
        // origin=o,name=n,params=Bundle[{...}], while the timer modes use Object.toString.
        switch (this.mode) {
            case 2:
                String origin = (String) this.fired;
                String name = (String) this.handler;
                Bundle params = (Bundle) this.callback;
                StringBuilder builder = new StringBuilder();
                builder.append("origin=");
                builder.append(origin);
                builder.append(",name=");
                builder.append(name);
                builder.append(",params=");
                builder.append(params);
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reverses fromRequest field for field, and copies the Bundle with new Bundle(...) so the
     * record and this helper do not share one Bundle instance.
     */
    public final EventRecord toRequest() {
        return new EventRecord((String) this.handler, new ParamBundle(new Bundle((Bundle) this.callback)), (String) this.fired, this.timeoutMillis);
    }
}
