/*
 * Runs one of several small deferred actions chosen by the integer kind given at construction,
 * casting the stored target to the type that kind expects. A single class therefore stands in for
 * many one-off Runnables: callers pair a target with a kind and hand the instance to whatever
 * executes it later. The constructor only stores the two values, and the work happens in run().
 * Kinds with no case of their own, including 3, negatives and anything above 14, fall to the
 * default branch, which treats the target as an Application.
 */
package app.login;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.TimeoutHelper;
import app.startpage.ui.LanguageAdapter;
import languagebinding.ActivityLanguageBinding;
import deviceinfo.AppDeviceInfoCollector;
import dispatch.DispatchRunnable;
import androidx.customview.widget.ViewDragHelper;
import com.google.android.material.sidesheet.SideSheetAccess;
import endicon.ClearIconDelegate;
import endicon.DropdownIconDelegate;
import executors.SerialExecutor;
import jobs.PendingTask;
import util.LanguageInfo;
import queue.PreferencesQueue;
import sheets.SettleTracker;
import sorting.TaggedComparator;
import kotlin.collections.CollectionsKt;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;
import com.allelin.startpage.language.BaseLanguageActivity;
import com.allelin.startpage.startpage.BaseStartPageActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * A {@link Runnable} that performs one of several deferred actions on its target,
 * selected by {@link #kind}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects which action is run.
     */
    public final int kind;

    /**
     * The object the action is run on.
     */
    public final Object target;

    /**
     * Constructs a new {@link SwitchRunnable} instance.
     *
     * @param target The object the action is run on.
     * @param kind   Selects which action is run.
     */
    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the action selected by {@link #kind} on the target object.
     */
    @Override
    public void run() {
        // The target is cast without checks, so pairing a kind with the wrong target type throws
        // ClassCastException when run() executes rather than at construction.
        switch (kind)
        {
            case 0 -> ((DeviceAuthDialog) target).a0();
            case 1 -> {
                // The task is wrapped in a DispatchRunnable of kind 16 and posted to the task's
                // own executor instead of being run here.
                var task = (PendingTask) target;
                ((SerialExecutor) task.executor).post(new DispatchRunnable(task, 16));
            }
            case 2 -> ((CarouselLayoutManager) target).requestLayout();
            case 4 -> {
                var tracker = (SettleTracker) target;
                // Clearing the flag first lets a later call post this tracker again.
                tracker.posted = false;
                ViewDragHelper dragHelper = SideSheetAccess.getViewDragHelper((SideSheetBehavior) tracker.behavior);
                // While the drag helper still reports settling, the tracker continues toward the
                // same target state; once settling ends, a behavior still in state 2 is moved to
                // the target state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettlingTo(tracker.targetState);
                } else {
                    var behavior = (SideSheetBehavior) tracker.behavior;
                    if (behavior.getState() == 2) {
                        SideSheetAccess.setStateInternal(behavior, tracker.targetState);
                    }
                }
            }
            case 5 -> ((ClearIconDelegate) target).animateIcon(true);
            case 6 -> {
                var delegate = (DropdownIconDelegate) target;
                // The popup state is read once, so the icon and the stored flag always agree.
                boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.updateIcon(popupShowing);
                delegate.popupShowing = popupShowing;
            }
            case 7 -> ((TextInputLayout) target).requestLayout();
            case 8 -> FirebaseInstallations.d((FirebaseInstallations) target);
            case 9 -> {
                var queue = (PreferencesQueue) target;
                // The deque's monitor is held while the items are joined and written. Every item
                // is followed by the separator, so items "a" and "b" with "," store "a,b,", and an
                // empty deque stores an empty string. commit() writes synchronously on the calling
                // thread.
                synchronized ((ArrayDeque<?>) queue.items) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
                    String key = (String) queue.key;
                    StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) queue.items) {
                        builder.append(item);
                        builder.append((String) queue.separator);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
            }
            case 10 -> {
                var request = (com.google.firebase.messaging.E_2) target;
                // This branch logs the intent's action as a warning and then calls d(null) on the
                // request's b field.
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.d(null);
            }
            case 11 -> ((TimeoutHelper) target).fireTimeout();
            // Kinds 11 and 12 run the same timeout action.
            case 12 -> ((TimeoutHelper) target).fireTimeout();
            case 13 -> {
                var activity = (BaseLanguageActivity) target;
                ActivityLanguageBinding binding = activity.binding;
                androidx.recyclerview.widget.RecyclerView.LayoutManager manager = binding.languageList.getLayoutManager();
                LinearLayoutManager linearLayout = manager instanceof LinearLayoutManager ?
                                                           (LinearLayoutManager) manager : null;

                if (linearLayout != null) {

                    // With no completely visible item, the position lookup yields no view, so both
                    // bounds become -1 and no item counts as visible.
                    View v = linearLayout.findViewByPosition(linearLayout.findFirstCompletelyVisibleItemPosition());
                    int firstItem = v == null ? -1 : linearLayout.getPosition(v);

                    v = linearLayout.findViewByPosition(linearLayout.findLastCompletelyVisibleItemPosition());
                    int lastItem = v == null ? -1 : linearLayout.getPosition(v);

                    var language = Locale.getDefault().getLanguage();
                    // Locale.ROOT keeps lowercasing independent of the device locale.
                    String deviceLanguageCode = language.
                            toLowerCase(Locale.ROOT);

                    var adapter = activity.adapter;

                    // Items whose positions lie in the visible range
                    ArrayList<Object> visible = new ArrayList<>();
                    int index = 0;
                    for (Object item : (Iterable<?>) adapter.items) {
                        // Both bounds are inclusive. With first 2 and last 6, items at indices 2
                        // through 6 are collected.
                        if (firstItem <= index && index <= lastItem) {
                            visible.add(item);
                        }
                        index++;
                    }

                    LanguageInfo defaultLanguageInfo = null;

                    // First visible item, in sorted order, matching the device language or English
                    Iterator<?> iterator = ((Iterable<?>) CollectionsKt.sortedWith(
                            visible,
                            new TaggedComparator(deviceLanguageCode, 5))).iterator();
                    while (iterator.hasNext()) {
                        var item = (LanguageInfo) iterator.next();
                        // The device language and "en" are accepted alike, so the comparator's
                        // order decides which of the two is picked first.
                        if (Objects.equals(item.language, deviceLanguageCode) ||
                            Objects.equals(item.language, "en")) {
                            defaultLanguageInfo = item;
                            break;
                        }
                    }

                    if (defaultLanguageInfo == null) {
                        // Without a match, the item at the middle of the visible range is used.
                        // First 2 and last 6 give index 4, while -1 and -1 give -1, so getOrNull
                        // returns null and the first item is taken. An empty list passes null to
                        // selectLanguage.
                        defaultLanguageInfo = (LanguageInfo) CollectionsKt.getOrNull(
                                activity.adapter.items,
                                (firstItem + lastItem) / 2);
                        if (defaultLanguageInfo == null) {
                            defaultLanguageInfo = (LanguageInfo) CollectionsKt.firstOrNull(
                                    activity.adapter.items);
                        }
                    }

                    adapter.selectLanguage(defaultLanguageInfo);
                }
            }
            case 14 -> {
                var activity = (BaseStartPageActivity) target;
                var binding = activity.binding;

                // Page views are refreshed for whichever page the pager currently shows.
                activity.updatePageViews(binding.pager.getCurrentItem());
            }
            default -> {
                var application = (Application) target;
                var sharedObj = AppDeviceInfoCollector.getPreferences(application);
                long lastLaunchEpochMs = sharedObj.getLong(
                        "first_install_time", -1L);

                // -1 marks an absent key, so the current time is stored only on the first run that
                // finds none. apply() writes asynchronously.
                if (lastLaunchEpochMs == -1L) {
                    sharedObj.edit().putLong(
                            "first_install_time",
                            System.currentTimeMillis()).
                            apply();
                }
            }
        }
    }
}
