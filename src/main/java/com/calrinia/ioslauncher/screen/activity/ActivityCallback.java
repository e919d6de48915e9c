/*
 * Sends an ad-completion event to one of several host objects; the index given at construction
 * picks the branch and also the type that activity is cast to, so a mismatched pair throws
 * ClassCastException. Index 0 sends a back press to RecorderActivity. Index 1 finishes a
 * BaseAdsActivity. Index 2 steps a BaseAdsFragment back through its parent back stack. Index 3
 * resumes an AdRequest's coroutine continuation. Index 4 passes the event to
 * BaseActionPageActivity. Any other index moves a BaseStartPageActivity on to its next step.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import util.AdConstants;
import n5.AdRequest;
import ads.screen.AdCallback;
import com.allelin.provider.base.BaseAdsActivity;
import com.allelin.provider.base.BaseAdsFragment;
import com.allelin.startpage.actionpage.BaseActionPageActivity;
import com.allelin.startpage.startpage.BaseStartPageActivity;
import kotlin.Unit;

public final class ActivityCallback implements AdCallback {
    public final int index;
    public final Object activity;

     public ActivityCallback(Object activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }
    @Override
    public void onAdComplete() {
        switch (index) {
            case 0:
                ((RecorderActivity) activity).backPress();
                break;
            case 1: {
                Activity adsActivity = (BaseAdsActivity) activity;
                // This guard skips finish() when the activity is already finishing or destroyed,
                // so a late ad callback does not finish it a second time.
                if (!adsActivity.isFinishing() && !adsActivity.isDestroyed()) {
                    adsActivity.finish();
                }
                break;
            }
            case 2: {
                Fragment fragment = (BaseAdsFragment) activity;
                StringBuilder builder = new StringBuilder("backWithAds: ");
                FragmentManager logManager = fragment.getParentFragmentManager();
                // This log line only reports the count; the check below computes it again from a
                // fresh fragment.getParentFragmentManager() call.
                Log.d("BaseAdsFragment", builder.append(logManager.getBackStackEntryCount()).toString());
                // Nothing left to pop: close the host activity, otherwise pop once
                FragmentManager checkManager = fragment.getParentFragmentManager();
                if (checkManager.getBackStackEntryCount() == 0) {
                    // getActivity() returns null once the fragment is detached; in that case this
                    // branch does nothing.
                    Activity hostActivity = fragment.getActivity();
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                } else {
                    FragmentManager popManager = fragment.getParentFragmentManager();
                    popManager.popBackStack();
                }
                break;
            }
            case 3: {
                AdRequest request = (AdRequest) activity;
                // Resumes the suspended caller stored in request.completion with Unit, so the code
                // waiting on the ad goes on from there.
                AdConstants.resume(Unit.INSTANCE, (kotlin.coroutines.Continuation) request.completion);
                break;
            }
            case 4:
                BaseActionPageActivity.handleAdComplete((BaseActionPageActivity) activity);
                break;
            default: {
                BaseStartPageActivity startPage = (BaseStartPageActivity) activity;
                int startMode = BaseStartPageActivity.startMode;
                startPage.navigateNext();
                break;
            }
        }
    }
}
