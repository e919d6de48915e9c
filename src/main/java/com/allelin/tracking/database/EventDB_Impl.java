package com.allelin.tracking.database;

import C0.d_2;
import C0.f_2;

import events.EventDao;

import R0.D_2;

import Z0.s_2;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y0.l_2;
import y0.w_2;

import z0.a_2;

public final class EventDB_Impl extends EventDB {
    public volatile EventDao _eventDao;

    @Override
    public final l_2 d() {
        return new l_2(this, new HashMap(0), new HashMap(0), "tracking_events");
    }

    @Override
    public final f_2 e(y0.b_2 configuration) {
        w_2 openHelper = new w_2(configuration, new D_2(this, 1, 2), "99f5323f040a6a2fb92b592403c44f8e", "34e16077ebed2f216dfb16a412251b22");
        Context context = configuration.a;
        d_2 builder = N2.w_2.c(context);
        builder.b = configuration.b;
        builder.c = openHelper;
        d_2 helperConfiguration = builder.a();
        return configuration.c.u(helperConfiguration);
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        return Arrays.asList(new a_2[0]);
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap hashMap = new HashMap();
        hashMap.put(EventDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked lazy creation: the volatile read skips the lock once the dao exists, and the
     * lock ensures only one EventDao per database.
     */
    @Override
    public final EventDao eventDao() {
        EventDao eventDao;
        EventDao current = this._eventDao;
        if (current != null) {
            return current;
        }
        synchronized (this) {
            if (this._eventDao == null) {
                // All statements are wired before assignment to _eventDao, so another thread never
                // gets a partly built dao.
                EventDao created = new EventDao();
                created.database = this;
                created.insertAdapter = new Z0.b_2(created, this, 7);
                created.deleteStatement = new s_2(created, this, 1);
                created.clearStatement = new Z0.w_2(created, this, 1);
                this._eventDao = created;
            }
            eventDao = this._eventDao;
        }
        return eventDao;
    }
}
