package com.allelin.tracking.database;

import androidx.room.RoomDatabase;

import events.EventDao;

/** The Room database of the app's tracking events (table tracking_events). */
public abstract class EventDB extends RoomDatabase {
    /**
     * Volatile so an instance written by one thread is seen by the others.
     */
    public static volatile EventDB instance;

    public abstract EventDao eventDao();
}
