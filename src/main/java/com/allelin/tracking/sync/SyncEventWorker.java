package com.allelin.tracking.sync;

import events.EventRepository;

import model.EventResponse;
import model.TrackingEvent;

import network.AdHelper;
import network.EventApi;

import O6.B_2;
import O6.C_2;

import Q0.g_2;
import Q0.o_2;
import Q0.p_2;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.task.TaskRunnable;
import config.AppDeviceInfoCollector;

import com.google.gson.k_2;

import e7.W_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import y0.v_2;

public class SyncEventWorker extends Worker {
    public final EventRepository repo;

    public SyncEventWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.repo = EventRepository.getInstance(context);
    }

    @Override
    public final p_2 doWork() {
        EventRepository repo = this.repo;
        // This list is emptied by the send loop below.
        List events = (List) repo.eventDao.getAllEvents();
        if (events != null && !events.isEmpty()) {
            Log.i("EventDataSource", "start syncTrackingEvents --- " + events.size());
            // The API client is built once, under the AdHelper class lock; the second null check
            // stops two workers from both building it.
            if (AdHelper.eventApi == null) {
                synchronized (AdHelper.class) {
                    if (AdHelper.eventApi == null) {
                        B_2 clientBuilder = new B_2();
                        // The logging interceptor is only added when loggingEnabled is set at
                        // build time; later changes do not affect the cached client.
                        if (AppDeviceInfoCollector.getInstance().loggingEnabled) {
                            a7.a_2 loggingInterceptor = new a7.a_2();
                            loggingInterceptor.a = 4;
                            clientBuilder.c.add(loggingInterceptor);
                        }
                        C_2 client = new C_2(clientBuilder);
                        W_2 retrofitBuilder = new W_2();
                        retrofitBuilder.a();
                        retrofitBuilder.a = client;
                        k_2 gson = new k_2();
                        f7.a_2 converterFactory = new f7.a_2(gson);
                        retrofitBuilder.c.add(converterFactory);
                        AdHelper.eventApi = (EventApi) retrofitBuilder.b().d();
                    }
                }
            }
            EventApi api = AdHelper.eventApi;
            ArrayList syncedEvents = new ArrayList<>();
            // Send each event; those accepted by the server are collected for local cleanup
            do {
                // The head event is always removed, even after an IOException, so each event is
                // tried once per run. An event whose call throws or returns a null body is not
                // added to syncedEvents.
                if (events.size() > 0) {
                    try {
                        TrackingEvent event = (TrackingEvent) events.get(0);
                        if ((EventResponse) api.sendEvent(event).a().b != null) {
                            syncedEvents.add(event);
                        }
                    } catch (IOException e) {}
                    events.remove(0);
                }
            } while (!events.isEmpty());
            TaskRunnable runnable = new TaskRunnable(20, repo, syncedEvents);
            v_2 database = repo.database;
            // l() runs in the finally even when run() throws; p() runs only if run() finishes.
            database.c();
            try {
                runnable.run();
                database.p();
            } finally {
                database.l();
            }
        } else {
            Log.i("EventDataSource", "no data tracking local");
        }
        // The same result is returned whether events were sent, failed or absent.
        return new o_2(g_2.c);
    }
}
