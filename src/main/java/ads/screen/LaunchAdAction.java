package ads.screen;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.internal.p_2;
import com.allelin.startpage.actionpage.BaseActionPageActivity;

import kotlin.jvm.functions.Function1;

/**
 * Action run after an interstitial. Variant 0 launches through a result launcher, variant 1 starts
 * an activity from a host, and any other value advances a BaseActionPageActivity. receiver and
 * argument must match the variant's types, or the casts throw.
 */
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
                p_2.v(resultLauncher, "$this_launchWithAds");
                p_2.v(intent, "$intent");
                resultLauncher.launch(intent);
                return;
            }
            case 1: {
                AdsHost adsHost = (AdsHost) this.receiver;
                Intent intent2 = (Intent) this.argument;
                p_2.v(adsHost, "this$0");
                p_2.v(intent2, "$intent");
                Context fragmentActivity = adsHost.getFragmentActivity();
                // If the host has no activity at callback time, the intent is dropped without
                // error.
                if (fragmentActivity != null) {
                    fragmentActivity.startActivity(intent2);
                }
                return;
            }
            default: {
                BaseActionPageActivity baseActionPageActivity = (BaseActionPageActivity) this.receiver;
                Function1 intentUpdater = (Function1) this.argument;
                int defaultCode = BaseActionPageActivity.DEFAULT_CODE;
                p_2.v(baseActionPageActivity, "this$0");
                p_2.v(intentUpdater, "$intentUpdater");
                baseActionPageActivity.navigateNext(intentUpdater);
                return;
            }
        }
    }
}
