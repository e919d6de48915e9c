package com.allelin.tracking.database;

import events.EventDao;

import y0.v_2;

public abstract class EventDB extends v_2 {
    /**
     * Volatile so an instance written by one thread is seen by the others.
     */
    public static volatile EventDB instance;

    public abstract EventDao eventDao();
}
