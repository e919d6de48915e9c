/*
 * Handles clicks on an action page's buttons, with one listener per button told apart by an index.
 * Index 0 goes on only while the activity's view model state flow holds true, and otherwise shows
 * a short toast. When it goes on, it logs a click event named from the first configured event
 * name. It then launches a LoadingOverlay coroutine for the first fragment if that fragment is a
 * BaseActionFragment, or else calls proceedWithAd. Any other index logs the second event name,
 * then either shows the loading view and loads the pending loaders together, or calls
 * proceedWithAd at once when none are pending.
 */
package app.actionpage;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import helpers.AdHelper;
import ads.screen.TogetherLoader;

import app.ui.binding.ActionPageBinding;
import kotlin.collections.CollectionsKt;

import com.calrinia.ioslauncher.screen.activity.ActivityCallback;
import kotlin.jvm.internal.Intrinsics;
import com.allelin.startpage.actionpage.BaseActionFragment;
import com.allelin.startpage.actionpage.BaseActionPageActivity;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionButtonListener implements View.OnClickListener {

    public final BaseActionPageActivity activity;

    /**
     * Picks the branch in onClick: 0 takes the state-gated path and any other value takes the
     * loader path.
     */
    public final int buttonIndex;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        // IntentConsumer.INSTANCE only null-checks the Intent it receives and returns Unit, so
        // proceedWithAd gets an updater that makes no change of its own.
        Function1 targetIntentUpdater = IntentConsumer.INSTANCE;

        final int defaultCode = BaseActionPageActivity.DEFAULT_CODE;
        final int index = buttonIndex;

        BaseActionPageActivity thisRef = activity;

        switch (index) {

            case 0:

                Intrinsics.checkNotNullParameter(thisRef, "this$0");

                // ActionViewModel's flow starts at true; when it reads false, the click does
                // nothing but show a toast.
                if ((Boolean) ((ActionViewModel) thisRef.viewModel
                        .getValue())
                        .state.getValue()
                ) {

                    thisRef.pushActionEvent(
                            "click",
                            "btn_" + thisRef.getConfig().eventNames.getFirst()
                    );

                    List<Fragment> fragments =
                            thisRef.getSupportFragmentManager().getFragments();

                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");

                    // Only the first attached fragment is checked; an empty list gives null and
                    // falls through to proceedWithAd.
                    Object obj = CollectionsKt.firstOrNull(fragments);

                    BaseActionFragment fragment;

                    if (obj instanceof BaseActionFragment) {
                        fragment = (BaseActionFragment) obj;

                    } else {
                        fragment = null;
                    }

                    if (fragment != null) {

                        // LoadingOverlay captures the activity and the fragment, and its run
                        // method is the body of the coroutine launched next.
                        LoadingOverlay coroutine =
                                new LoadingOverlay(
                                        thisRef,
                                        fragment
                                );

                        // Starts the overlay coroutine in the scope that
                        // AdHelper.getLifecycleScope returns for the activity; onClick returns
                        // without waiting for it.
                        BuildersKt.launch(AdHelper.getLifecycleScope(thisRef), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> coroutine.run(scope, continuation));
                    } else {
                        thisRef.proceedWithAd(targetIntentUpdater);
                    }
                } else {
                    // The duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                            thisRef.getContext(),
                            2131951997,
                            0
                    ).show();
                }

                break;

            default:

                Intrinsics.checkNotNullParameter(thisRef, "this$0");

                thisRef.pushActionEvent(
                        "click",
                        "btn_" + thisRef.getConfig().eventNames.getSecond()
                );

                // pendingLoaders is cast to Collection only to test whether it is empty; the
                // config field itself is what TogetherLoader receives below.
                Collection loaders =
                        (Collection) thisRef.getConfig().pendingLoaders;

                if (!loaders.isEmpty()) {

                    ActionPageBinding binding = thisRef.binding;

                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }

                    FrameLayout loadingView = (FrameLayout) binding.loadingView;

                    Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");

                    // The loading view is made visible before loading starts, and this listener
                    // never hides it again.
                    loadingView.setVisibility(View.VISIBLE);

                    // TogetherLoader receives the pending loaders and the value 5000L, and loadAll
                    // receives an ActivityCallback built from the activity and the value 4.
                    new TogetherLoader(
                            thisRef.getConfig().pendingLoaders,
                            5000L
                    ).loadAll(
                            new ActivityCallback(
                                    thisRef,
                                    4
                            )
                    );

                } else {
                    // With no loaders pending, it skips the loading view and goes straight to
                    // proceedWithAd.
                    thisRef.proceedWithAd(targetIntentUpdater);
                }

                break;
        }
    }

    /**
     * Each button gets its own listener, all sharing the same activity.
     */
    public ActionButtonListener(BaseActionPageActivity activity, int index) {
        this.buttonIndex = index;
        this.activity = activity;
    }
}
