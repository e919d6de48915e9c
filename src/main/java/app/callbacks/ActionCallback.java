/*
 * Packs several unrelated one-argument callbacks into one Function1, with lambdaId choosing the
 * branch and receiver and argument holding the two captured objects that each branch casts to its
 * own types. invoke sends ids 3 to 6 to handleClick with a View and handles id 7 itself with an
 * ActivityResult. It sends ids 0, 8, 9, 10 and any other id to handleError with a Throwable. No
 * cast is checked, so the id, the object passed to invoke and the captured pair must agree, or a
 * ClassCastException is thrown. Every path of invoke returns Unit.
 */
package app.callbacks;

import E2.K_2;

import N2.v_2;

import adapters.ControlPagerAdapter;

import analytics.Analytics;

import app.tasks.PermissionChecker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.calrinia.ioslauncher.model.ItemControl;
import com.calrinia.ioslauncher.screen.activity.BackgroundActivity;
import com.calrinia.ioslauncher.screen.activity.PermissionActivity;
import com.calrinia.ioslauncher.screen.activity.SettingActivity;
import com.calrinia.ioslauncher.screen.activity.SettingControlActivity;
import com.calrinia.ioslauncher.util.PermissionUtils;
import com.calrinia.ioslauncher.util.SettingsHelper;
import com.facebook.login.LoginFragment;
import kotlin.jvm.internal.Intrinsics;
import com.allelin.admob.nativead.AdsViewModel;
import com.allelin.admob.nativead.NativeAdModel;
import com.allelin.admob.nativead.NativeHelper;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.sync.Mutex;

import p2.u_2;

import t.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

// One-argument callback that runs the action chosen by lambdaId.
public final class ActionCallback extends Lambda implements Function1 {
    /**
     * Branch selector shared by invoke, handleClick and handleError, so one id must mean the same
     * pair of captured types in all three switches.
     */
    public final int lambdaId;
    /**
     * First captured object, cast per branch: a text view for click id 3, an image view for 4, a
     * SettingControlActivity for 5, an adapter for other click ids, and a completer, helper, flag,
     * handler or mutex in handleError.
     */
    public final Object receiver;
    /**
     * Second captured object, read only by the branches that need one: the activity, the dialog,
     * the clicked item, the Deferred, the view model, the Function0, the Runnable or the mutex
     * owner.
     */
    public final Object argument;

    public ActionCallback(int lambdaId, Object receiver, Object argument) {
        // Arity 1 matches the single parameter that invoke accepts.
        super(1);
        this.lambdaId = lambdaId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Runs the click action for ids 3, 4 and 5, and the adapter item click for any other id, which
     * invoke reaches with id 6; view is only null-checked and otherwise unused.
     */
    public final void handleClick(View view) {
        int id = this.lambdaId;
        Object arg = this.argument;
        Object target = this.receiver;
        switch (id) {
            case 3:
                {
                    // Fails fast on a null view before any cast or side effect happens.
                    Intrinsics.checkNotNullParameter(view, "it");
                    AppCompatTextView textView = (AppCompatTextView) target;
                    Intrinsics.checkNotNullExpressionValue(textView, "$this_apply");
                    SettingsHelper.applyClickEffect(textView);
                    SettingsHelper.updateBackground((BackgroundActivity) arg, false);
                    return;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    Context context = ((AppCompatImageView) target).getContext();
                    // With a null context the toggle is skipped, but the listener call and the
                    // analytics event after this block still run.
                    if (context != null) {
                        SettingActivity activity = (SettingActivity) arg;
                        // The flag is toggled only when all three checks pass; otherwise the
                        // permission screen is opened instead.
                        if (PermissionChecker.hasPermission(context) && PermissionUtils.isGranted(context) && !PermissionUtils.isRestricted(context)) {
                            // Reads the stored flag first: when it is on, it is turned off, and
                            // when it is off, it is turned on, unless the early-return condition
                            // below holds.
                            if (context.getSharedPreferences("sharedpreferences", 0)
                                    .getBoolean("ena_control_center", false)) {
                                SettingsHelper.setControlCenterEnabled(context, false);
                            } else {
                                if (activity.serviceStart() && context.getSharedPreferences("sharedpreferences", 0)
                                        .getBoolean("add_view_start", false)) {
                                    // Returning here skips startControlCenterService,
                                    // listenerControlRunning and the analytics event, so that
                                    // click leaves no trace at all.
                                    return;
                                }
                                SettingsHelper.setControlCenterEnabled(context, true);
                            }
                            // Runs after either toggle direction, so the service call always
                            // follows the flag value that was just written.
                            activity.startControlCenterService(context);
                        } else {
                            Intent intent = new Intent(context, PermissionActivity.class);
                            intent.addFlags(268435456);
                            intent.addFlags(32768);
                            intent.addFlags(67108864);
                            activity.startActivity(intent);
                            // The flag is forced to false on this path, whatever its previous
                            // value was.
                            SettingsHelper.setControlCenterEnabled(context, false);
                        }
                    }
                    // Reached on every path that did not return early, including the path with a
                    // null context.
                    SettingActivity activity = (SettingActivity) arg;
                    activity.listenerControlRunning();
                    // The label is btn_enable_ followed by the boolean read from getPrefs at this
                    // moment, for example btn_enable_true once the flag has just been turned on.
                    Analytics.logEvent(activity, "click",
                            "btn_enable_" + SettingsHelper.getPrefs(activity).getBoolean("ena_control_center", false),
                            activity.getScreen());
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    SettingControlActivity activity = (SettingControlActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "<this>");
                    // The notice flag lives in the share_pref_control file, not in the
                    // sharedpreferences file used by id 4, and is written with apply, so the disk
                    // write is asynchronous.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("share_pref_control", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    sharedPreferences.edit().putBoolean("show_dialog_notice", true).apply();
                    Analytics.logEvent(activity, "click", "btn_confirm_dialog_notice", activity.getScreen());
                    ((android.app.Dialog) arg).dismiss();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    ((ControlPagerAdapter) target).onItemClick.invoke((ItemControl) arg);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                handleError((Throwable) obj);
                return unit;
            case 3:
                handleClick((View) obj);
                return unit;
            case 4:
                handleClick((View) obj);
                return unit;
            case 5:
                handleClick((View) obj);
                return unit;
            case 6:
                handleClick((View) obj);
                return unit;
            case 7:
                {
                    androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(result, "result");
                    int resultCode = result.getResultCode();
                    // Only result code -1 forwards the code and data to the client's x along with
                    // u_2.i; any other code finishes the FragmentActivity held in argument, and
                    // nothing is forwarded.
                    if (resultCode == -1) {
                        v_2 loginClient = ((LoginFragment) this.receiver).R();
                        u_2 eventDetail = u_2.a;
                        K_2.N();
                        loginClient.x(u_2.i, resultCode, result.getData());
                    } else {
                        ((FragmentActivity) this.argument).finish();
                    }
                    return unit;
                }
            case 8:
                handleError((Throwable) obj);
                return unit;
            case 9:
                handleError((Throwable) obj);
                return unit;
            case 10:
                handleError((Throwable) obj);
                return unit;
            // Any id not listed above falls through to handleError's default branch, which unlocks
            // a mutex.
            default:
                handleError((Throwable) obj);
                return unit;
        }
    }

    /**
     * For id 0, a null throwable completes with the value from Deferred.getCompleted(), a CancellationException
     * cancels, and any other throwable fails the future.
     */
    public final void handleError(Throwable th) {
        int id = this.lambdaId;
        Object arg = this.argument;
        Object target = this.receiver;
        // Only id 0 reads th; the other branches ignore it and run their cleanup whether th is
        // null or not.
        switch (id) {
            case 0:
                if (th != null) {
                    boolean cancelled = th instanceof CancellationException;
                    t.i_2 completer = (t.i_2) target;
                    if (cancelled) {
                        // d is set before the attempt, and a, b and c are cleared only when the
                        // call on s reports success; if b is null or the call fails, they keep
                        // their values.
                        completer.d = true;
                        k_2 future = completer.b;
                        if (future != null && future.s.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                            break;
                        }
                    } else {
                        completer.d = true;
                        k_2 future2 = completer.b;
                        if (future2 != null && future2.s.i(th)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                            break;
                        }
                    }
                } else {
                    t.i_2 completer2 = (t.i_2) target;
                    // getCompleted is valid only once the Deferred has finished, so this branch
                    // relies on a null throwable meaning normal completion.
                    Object result = ((Deferred) arg).getCompleted();
                    completer2.d = true;
                    k_2 future3 = completer2.b;
                    if (future3 != null && future3.s.h(result)) {
                        completer2.a = null;
                        completer2.b = null;
                        completer2.c = null;
                    }
                }
                break;
            case 8:
                {
                    // TokenAdLoader passes (viewHelper, viewModel): when the screen's scope ends the ad
                    // view is destroyed and the model's loaders cleared, as on DESTROYED.
                    ((NativeHelper) target).destroy();
                    NativeAdModel model = ((AdsViewModel) arg).model;
                    model.loader = null;
                    model.fallbackLoader = null;
                    break;
                }
            case 9:
                // The shared flag lets the Function0 run at most once: the first call sets element
                // to true, and every later call finds it set and does nothing.
                BooleanRef flag = (BooleanRef) target;
                if (!flag.element) {
                    flag.element = true;
                    ((Function0) arg).invoke();
                }
                break;
            case 10:
                ((Handler) target).removeCallbacks((Runnable) arg);
                break;
            default:
                ((Mutex) target).unlock(arg);
                break;
        }
    }
}
