/*
 * Reads and writes the tracking_events table through the database and statements held in its
 * fields, which must be set before any call. insert goes through the insertion adapter inside a
 * transaction. getAllEvents maps a cursor row by row into TrackingEvent objects. delete and
 * deleteAll share execute, which acquires a compiled shared statement, binds an id if one is
 * given, runs it in a transaction, and then releases the statement.
 */
package events;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.TrackingEvent;

/** DAO of the tracking_events table, as Room generates it; EventDB_Impl wires its statements. */
public class EventDao {
    public RoomDatabase database;
    public EntityInsertionAdapter<TrackingEvent> insertAdapter;
    public SharedSQLiteStatement deleteStatement;
    public SharedSQLiteStatement clearStatement;

    public void insert(TrackingEvent event) {
        // Room's guard: this blocking call must not run inside a suspending transaction on this
        // thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If the insert throws, as INSERT OR ABORT does on a duplicate id,
        // setTransactionSuccessful is skipped. endTransaction then rolls back and the exception
        // passes to the caller.
        try {
            insertAdapter.insert(event);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Every stored event, oldest first. */
    public List<TrackingEvent> getAllEvents() {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query("SELECT * FROM tracking_events ORDER BY id", null);
        try {
            // Column positions are looked up once, before the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("event_name");
            int paramsIndex = cursor.getColumnIndexOrThrow("params");
            int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
            // The row count is used as the initial capacity, so the list does not grow while it is
            // filled.
            List<TrackingEvent> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TrackingEvent event = new TrackingEvent();
                event.id = cursor.getLong(idIndex);
                // Checking isNull first keeps SQL NULL as a Java null in the nullable text fields.
                event.eventName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                event.params = cursor.isNull(paramsIndex) ? null : cursor.getString(paramsIndex);
                event.timestamp = cursor.getLong(timestampIndex);
                events.add(event);
            }
            return events;
        } finally {
            // The cursor is closed in every case, including when a column lookup or row read
            // throws.
            cursor.close();
        }
    }

    public void delete(long id) {
        // The id is boxed to a Long, so execute can tell a delete by id from a clear, which passes
        // null.
        execute(deleteStatement, id);
    }

    public void deleteAll() {
        execute(clearStatement, null);
    }

    /**
     * acquire and release must pair up: the shared statement is reused across calls and is given
     * back in the outer finally.
     */
    private void execute(SharedSQLiteStatement shared, Long id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        // A null id binds nothing, which suits the clear statement because its SQL has no
        // parameter.
        if (id != null) {
            statement.bindLong(1, id);
        }
        try {
            // The transaction sits inside the acquire/release try, so the statement is released
            // even when the update or commit throws.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }

    /** Inserts an event; id 0 lets the database pick the row id. */
    public static final class InsertAdapter extends EntityInsertionAdapter<TrackingEvent> {
        public InsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            // nullif(?, 0) turns id 0 into NULL, so SQLite assigns the next row id. With id 7 the
            // row is written as 7, and if 7 already exists OR ABORT fails the insert.
            return "INSERT OR ABORT INTO `tracking_events` (`id`,`event_name`,`params`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement statement, TrackingEvent event) {
            // Bind positions follow the column list: 1 id, 2 event_name, 3 params, 4 timestamp.
            statement.bindLong(1, event.id);
            // Nullable strings are bound as SQL NULL explicitly rather than passed to bindString.
            if (event.eventName == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, event.eventName);
            }
            if (event.params == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, event.params);
            }
            statement.bindLong(4, event.timestamp);
        }
    }

    /** Deletes the event whose id is bound at 1. */
    public static final class DeleteStatement extends SharedSQLiteStatement {
        public DeleteStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            // The ? is bound by execute with the id given to delete.
            return "DELETE FROM tracking_events WHERE id = ?";
        }
    }

    /** Deletes every event. */
    public static final class ClearStatement extends SharedSQLiteStatement {
        public ClearStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            return "DELETE FROM tracking_events";
        }
    }
}
