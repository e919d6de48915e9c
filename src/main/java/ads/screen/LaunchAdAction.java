/*
 * Runs a navigation step once an ad callback completes, with the step chosen by variant. Variant 0
 * launches an intent through an ActivityResultLauncher. Variant 1 starts an intent from an
 * AdsHost's activity. Any other variant asks a BaseActionPageActivity to move to its next page
 * with an intent updater. The receiver and argument are untyped and cast per variant, so they must
 * match it or a ClassCastException is thrown.
 */
package ads.screen;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import com.allelin.startpage.actionpage.BaseActionPageActivity;

import kotlin.jvm.functions.Function1;

public final class LaunchAdAction implements AdCallback {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public LaunchAdAction(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onAdComplete() {
        switch (this.variant) {
            case 0: {
                ActivityResultLauncher resultLauncher = (ActivityResultLauncher) this.receiver;
                Intent intent = (Intent) this.argument;
                // A null launcher or intent throws here, before anything is launched.
                Intrinsics.checkNotNullParameter(resultLauncher, "$this_launchWithAds");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                resultLauncher.launch(intent);
                return;
            }
            case 1: {
                AdsHost adsHost = (AdsHost) this.receiver;
                Intent intent2 = (Intent) this.argument;
                Intrinsics.checkNotNullParameter(adsHost, "this$0");
                Intrinsics.checkNotNullParameter(intent2, "$intent");
                Context fragmentActivity = adsHost.getFragmentActivity();
                // If the host currently has no activity, the intent is dropped without any error.
                if (fragmentActivity != null) {
                    fragmentActivity.startActivity(intent2);
                }
                return;
            }
            default: {
                BaseActionPageActivity baseActionPageActivity = (BaseActionPageActivity) this.receiver;
                Function1 intentUpdater = (Function1) this.argument;
                int defaultCode = BaseActionPageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(baseActionPageActivity, "this$0");
                Intrinsics.checkNotNullParameter(intentUpdater, "$intentUpdater");
                baseActionPageActivity.navigateNext(intentUpdater);
                return;
            }
        }
    }
}
