/*
 * Relays full-screen ad events from the Google Mobile Ads SDK to four callbacks supplied by the
 * caller. Clicks, shows and dismissals each hand one Runnable, wrapped in an Optional, to q with
 * codes 7, 6 and 5. A show failure delivers the AdError to loadListener through
 * CallbackDispatcher. Dismissal and show failure both end the ad's run, so each then drops all
 * four references, and any later event finds only nulls.
 */
package ads;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Optional;

public final class AdCallbackTasks extends FullScreenContentCallback {
    public Runnable dismissAction;
    /**
     * Receives the AdError when showing fails; no other event uses it.
     */
    public Observer loadListener;
    public Runnable showAction;
    public Runnable failAction;


    public AdCallbackTasks(Runnable dismissAction, Observer loadListener, Runnable showAction, Runnable failAction) {
        this.dismissAction = dismissAction;
        this.loadListener = loadListener;
        this.showAction = showAction;
        this.failAction = failAction;
    }

    @Override
    public final void onAdClicked() {
        // A click hands over failAction, not an action of its own; the Optional is empty when
        // failAction is null.
        com.google.android.gms.common.api.i_2.q(7, Optional.ofNullable(failAction));
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        com.google.android.gms.common.api.i_2.q(5, Optional.ofNullable(dismissAction));
        // Cleared after the dismiss action is handed over, so a repeated dismiss event passes an
        // empty Optional.
        dismissAction = null;
        loadListener = null;
        showAction = null;
        failAction = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The error reaches loadListener through CallbackDispatcher kind 1, which calls onChanged on it.
        // Nothing happens when the listener is null.
        Optional.ofNullable(loadListener).ifPresent(new CallbackDispatcher(error, 1));
        dismissAction = null;
        loadListener = null;
        showAction = null;
        failAction = null;

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        com.google.android.gms.common.api.i_2.q(6, Optional.ofNullable(showAction));
    }
}
