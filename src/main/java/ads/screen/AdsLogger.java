/*
 * Provides two shared one-argument callbacks that only write debug log lines, chosen by variant.
 * Variant 0 logs the given throwable under the BaseAdsScreen tag. Any other variant logs a fixed
 * completion message under LoadTogetherHelper and ignores the argument.
 */
package ads.screen;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AdsLogger extends Lambda implements Function1 {
    public static final AdsLogger destroyLogger = new AdsLogger(0);
    /**
     * TogetherLoader.loadAll attaches this to the collecting job, so it logs whenever that job
     * ends.
     */
    public static final AdsLogger loadLogger = new AdsLogger(1);
    public final int variant;

    public AdsLogger(int variant) {
        super(1);
        this.variant = variant;
    }

    public final void log(Throwable th) {
        switch (this.variant) {
            case 0:
                Log.d("BaseAdsScreen", "applyNativeAds: destroy listen resume " + th);
                return;
            default:
                Log.d("LoadTogetherHelper", "loadTogether: complete load");
                return;
        }
    }

    /**
     * Both variants cast the argument to Throwable, so a non-throwable argument throws
     * ClassCastException, while null passes through and is simply logged or ignored.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                log((Throwable) obj);
                return unit;
            default:
                log((Throwable) obj);
                return unit;
        }
    }
}
