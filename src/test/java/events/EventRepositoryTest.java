/*
 * Checks that a tap on a screen reaches the tracking event table. Setup gives WorkManager
 * executors that run nothing, and clears the database and repository singletons so this test gets
 * its own repository. The test clicks an option on the gesture settings screen. It then reads
 * every stored event on the repository's own executor and checks the last one's name and JSON
 * parameters. Teardown closes the database and clears both singletons again.
 */
package events;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.allelin.tracking.database.EventDB;

import java.util.List;

import com.calrinia.ioslauncher.screen.activity.SettingGestureActivity;

import model.TrackingEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventRepositoryTest {
    private EventRepository repo;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The scheduled upload is only recorded: this WorkManager runs nothing.
        if (!WorkManager.isInitialized()) {
            // Both executors discard their tasks, so scheduling the upload only enqueues work and
            // never runs it. WorkManager is initialized only once per process, hence the check.
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(r -> { }).setTaskExecutor(r -> { }).build());
        }
        // A repository that an earlier test's screens recorded into is not this test's.
        EventDB.instance = null;
        EventRepository.instance = null;
        repo = EventRepository.getInstance(context);
    }

    @After
    public void tearDown() {
        // The database is closed before its reference is dropped, so the next test opens a new
        // one.
        EventDB.instance.close();
        EventDB.instance = null;
        EventRepository.instance = null;
    }

    @Test
    public void aTapOnAScreenIsKeptInTheTableForTheUpload() throws Exception {
        SettingGestureActivity activity = Robolectric.buildActivity(SettingGestureActivity.class).setup().get();
        // The handle on the top edge.
        activity.gestureSettingsView.findViewById(1).performClick();

        // The read runs on the repository's executor, the same one its writes use, so it is queued
        // after the write for the click. get() blocks until the list is back.
        List<TrackingEvent> stored = repo.executor.submit(repo.eventDao::getAllEvents).get();
        TrackingEvent last = stored.get(stored.size() - 1);
        assertEquals("btn_top", last.eventName);
        // The params string must match exactly: the "select" action and the name of the screen the
        // click came from.
        assertEquals("{\"action_type\":\"select\",\"action_screen\":\"" + activity.getScreen() + "\"}", last.params);
    }
}
