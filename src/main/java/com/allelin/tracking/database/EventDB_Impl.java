/*
 * Implements EventDB on Room: createOpenHelper wraps an OpenDelegate in a RoomOpenHelper and hands
 * it to the configured SQLite open helper factory, and the delegate creates, validates and drops
 * the tracking_events table at schema version 1. eventDao lazily builds one EventDao wired to this
 * database and its insert, delete and clear statements, and returns that same instance afterwards.
 * clearAllTables empties the table off the main thread inside a transaction, then checkpoints the
 * log and vacuums.
 */
package com.allelin.tracking.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import events.EventDao;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDB_Impl extends EventDB {
    public volatile EventDao _eventDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only tracking_events is watched; the two empty maps mean there are no shadow tables and
        // no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "tracking_events");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash must match the value createAllTables writes into room_master_table, or
        // RoomOpenHelper refuses to open the file; version 1 is compared with the file's version
        // to choose between create, migrate and open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenDelegate(this, 1), "99f5323f040a6a2fb92b592403c44f8e", "34e16077ebed2f216dfb16a412251b22");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // EventDao is listed with an empty list, so it needs no type converters.
        hashMap.put(EventDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final EventDao eventDao() {
        EventDao eventDao;
        // Fast path: the volatile read returns an already built DAO without taking the lock.
        EventDao current = this._eventDao;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            // Checked again under the lock so two racing callers cannot both build a DAO; the
            // first one to enter builds it.
            if (this._eventDao == null) {
                EventDao created = new EventDao();
                created.database = this;
                created.insertAdapter = new EventDao.InsertAdapter(this);
                created.deleteStatement = new EventDao.DeleteStatement(this);
                created.clearStatement = new EventDao.ClearStatement(this);
                // Published only after all four fields are set, so any reader of the volatile
                // field sees a fully wired DAO.
                this._eventDao = created;
            }
            eventDao = this._eventDao;
        }
        return eventDao;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are removed but the AUTOINCREMENT counter in sqlite_sequence is left as it is,
            // so new ids keep rising.
            db.execSQL("DELETE FROM `tracking_events`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Being in the finally block, the checkpoint runs even when the delete failed; FULL
            // copies the write-ahead log pages back into the database file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Creates, opens and checks the schema of version 1: the tracking_events table. */
    static final class OpenDelegate extends RoomOpenHelper.Delegate {
        private final EventDB_Impl database;

        OpenDelegate(EventDB_Impl database, int version) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // SQLite assigns id; event_name and params may be null, while timestamp may not.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_name` TEXT, `params` TEXT, `timestamp` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash that RoomOpenHelper compares on later opens.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99f5323f040a6a2fb92b592403c44f8e')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `tracking_events`");
            if (database.mCallbacks != null) {
                for (Callback callback : database.mCallbacks) {
                    // Listeners hear of the destructive migration only after the table is gone.
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            if (database.mCallbacks != null) {
                for (Callback callback : database.mCallbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Stored before the invalidation tracker is set up and before listeners run, so both
            // see the open database.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
            if (database.mCallbacks != null) {
                for (Callback callback : database.mCallbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
            // Arguments: name, type, not-null flag, primary key position (1 only for id), no
            // default value.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // No foreign keys and no indices are expected.
            TableInfo expected = new TableInfo("tracking_events", columns, new HashSet<>(0), new HashSet<>(0));
            TableInfo existing = TableInfo.read(db, "tracking_events");
            if (!expected.equals(existing)) {
                // A mismatch makes the open fail with both the expected and the found table
                // description.
                return new RoomOpenHelper.ValidationResult(false, "tracking_events(model.TrackingEvent).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
