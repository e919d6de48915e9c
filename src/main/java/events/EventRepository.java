package events;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.allelin.tracking.database.EventDB;
import com.allelin.tracking.sync.SyncEventWorker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import model.TrackingEvent;

/**
 * Owner of the tracking database and its DAO: records app events in the tracking_events table and
 * schedules SyncEventWorker, which uploads them periodically.
 */
public final class EventRepository {
    public static final String DATABASE_NAME = "tracking_events.db";
    /** Unique name of the periodic upload work. */
    public static final String SYNC_WORK_NAME = "SyncEventWorker";

    public static volatile EventRepository instance;

    public final RoomDatabase database;
    public final EventDao eventDao;
    /** Room refuses the main thread: events are written here, in the order they are recorded. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private EventRepository(Context context) {
        EventDB db = EventDB.instance;
        if (db == null) {
            synchronized (EventDB.class) {
                if (EventDB.instance == null) {
                    EventDB.instance = Room.databaseBuilder(context, EventDB.class, DATABASE_NAME).build();
                }
                db = EventDB.instance;
            }
        }
        this.database = db;
        this.eventDao = db.eventDao();
        // KEEP: a schedule that exists already (an earlier start, or the running worker) stays.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncEventWorker.class, 15, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(SYNC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static EventRepository getInstance(Context context) {
        EventRepository current = instance;
        if (current != null) {
            return current;
        }
        synchronized (EventRepository.class) {
            if (instance == null) {
                instance = new EventRepository(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** Stores the event for the next upload, off the calling thread. */
    public void insertEvent(TrackingEvent event) {
        executor.execute(() -> eventDao.insert(event));
    }
}
