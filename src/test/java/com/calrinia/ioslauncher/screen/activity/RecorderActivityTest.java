/*
 * Checks RecorderActivity, which lists launcher apps and stores the chosen package under
 * "recorder_app". Done saves the tapped app and closes, Back puts back the earlier value, and Done
 * with nothing chosen shows a toast and stays open. Fake launcher entries go into the shadow
 * LauncherApps before the activity is built. The tests then wait for the list, which loads off the
 * main thread, and tap rows found by package.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.view.View;

import java.util.List;
import android.os.Process;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.model.ItemIcon;
import com.calrinia.ioslauncher.util.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {

    /**
     * Registers a launcher entry for pkg with the activity pkg + ".Main" and the given label, for
     * the current user.
     */
    private static void addLauncherApp(String pkg, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = pkg + ".Main";
        info.nonLocalizedLabel = label;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The LauncherActivityInfo is built by reflection from the internal info, with a
        // non-incremental install state.
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ReflectionHelpers.ClassParameter.from(Context.class, context),
                ReflectionHelpers.ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())));
        // Must run before the activity is built, since the list is read from LauncherApps when it
        // loads.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), launcherInfo);
    }

    // Runs the main looper until the app list (loaded on IO) is in the RecyclerView.
    private static RecyclerView waitForList(RecorderActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.appRecyclerView);
        // Up to 200 rounds of 10 ms real sleep, about 2 s, give the IO work time to finish; each
        // idle lets the result posted back to the main thread reach the adapter.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measure and layout create the row views, without which getChildAt returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    // The list keeps the launcher's order, which is not fixed: find the row by its package.
    private static View rowOf(RecyclerView list, String pkg) {
        List<?> items = ((app.launcher.ui.AppListAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            // A child index equals the adapter position only while every row is laid out and
            // nothing is scrolled, which holds for the few rows these tests add.
            if (pkg.equals(((ItemIcon) items.get(i)).pkg)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + pkg);
    }

    @Test
    public void listShowsLauncherApps_andDoneSavesTheChosenOne() throws Exception {
        // Both entries go in before setup, so the loaded list holds exactly these two.
        addLauncherApp("com.example.screenrec", "Screen Rec");
        addLauncherApp("com.example.notes", "Notes");
        ActivityController<RecorderActivity> controller = Robolectric.buildActivity(RecorderActivity.class).setup();
        RecorderActivity activity = controller.get();
        RecyclerView list = waitForList(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        // Taps are ignored for 400 ms after the adapter is made.
        ((app.launcher.ui.AppListAdapter) list.getAdapter()).lastClickMillis = 0;
        // A tap only marks the row; nothing is stored until Done.
        rowOf(list, "com.example.screenrec").performClick();
        activity.findViewById(R.id.ctl_btn_done).performClick();
        // Drains work posted by Done before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.screenrec", SettingsHelper.getPrefs(activity).getString("recorder_app", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backRestoresTheEarlierChoice() throws Exception {
        addLauncherApp("com.example.screenrec", "Screen Rec");
        Context context = RuntimeEnvironment.getApplication();
        // apply updates the in-memory preferences at once, so the activity sees the earlier choice
        // when it is built.
        SettingsHelper.getPrefs(context).edit().putString("recorder_app", "com.example.old").apply();
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        RecyclerView list = waitForList(activity);
        ((app.launcher.ui.AppListAdapter) list.getAdapter()).lastClickMillis = 0;
        // Only one app was added, so child 0 is that row; picking it changes the choice before
        // Back.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.ctl_btn_back).performClick();
        // Back must undo the tap, so the stored value is the one set before the screen opened.
        assertEquals("com.example.old", SettingsHelper.getPrefs(context).getString("recorder_app", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneWithNothingChosenShowsTheMessage() {
        // No apps are added and the list is not awaited, so nothing can be selected when Done is
        // tapped.
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        activity.findViewById(R.id.ctl_btn_done).performClick();
        assertEquals("Please select your app!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
