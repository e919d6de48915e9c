package events;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.allelin.tracking.database.EventDB;

import java.util.List;

import analytics.Analytics;
import model.TrackingEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(r -> { }).setTaskExecutor(r -> { }).build());
        }
        // A repository that an earlier test's screens recorded into is not this test's.
        EventDB.instance = null;
        EventRepository.instance = null;
        repo = EventRepository.getInstance(context);
    }

    @After
    public void tearDown() {
        EventDB.instance.close();
        EventDB.instance = null;
        EventRepository.instance = null;
    }

    @Test
    public void recordedEventIsInTheTable() throws Exception {
        Analytics.logEvent(RuntimeEnvironment.getApplication(), "click", "btn_next", "splash");

        List<TrackingEvent> stored = repo.executor.submit(repo.eventDao::getAllEvents).get();
        assertEquals(1, stored.size());
        assertEquals("btn_next", stored.get(0).eventName);
        assertEquals("{\"action_type\":\"click\",\"action_screen\":\"splash\"}", stored.get(0).params);
    }
}
