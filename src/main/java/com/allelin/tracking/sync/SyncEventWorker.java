/*
 * Uploads stored tracking events and deletes the ones the server accepted. doWork reads every row
 * through the repository's EventDao, builds the shared EventApi in AdHelper on first use, sends
 * the events one at a time with blocking calls, and then deletes the accepted ones in a single
 * transaction. Rows whose send failed stay in the table for a later run.
 */
package com.allelin.tracking.sync;

import events.EventRepository;

import model.EventResponse;
import model.TrackingEvent;

import helpers.AdHelper;
import network.EventApi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.gson.GsonConverterFactory;
import deviceinfo.AppDeviceInfoCollector;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SyncEventWorker extends Worker {
    public final EventRepository repo;

    public SyncEventWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        // Obtained once per worker instance; its eventDao and database are then used on the
        // worker's background thread.
        this.repo = EventRepository.getInstance(context);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        EventRepository repo = this.repo;
        List events = (List) repo.eventDao.getAllEvents();
        // A null or empty result only logs and still returns success.
        if (events != null && !events.isEmpty()) {
            Log.i("EventDataSource", "start syncTrackingEvents --- " + events.size());
            // Double-checked on AdHelper.class so concurrent workers build a single client; it is
            // kept in a static field and reused by later runs, so the logging choice and base URL
            // read here stay fixed for the process.
            if (AdHelper.eventApi == null) {
                synchronized (AdHelper.class) {
                    if (AdHelper.eventApi == null) {
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        if (AppDeviceInfoCollector.getInstance().loggingEnabled) {
                            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                            loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                            clientBuilder.addInterceptor(loggingInterceptor);
                        }
                        OkHttpClient client = clientBuilder.build();
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        // The base URL is a setting (EventApi.BASE_URL_PROPERTY), read when the
                        // client is built.
                        retrofitBuilder.baseUrl(EventApi.baseUrl());
                        retrofitBuilder.client(client);
                        Gson gson = new Gson();
                        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
                        retrofitBuilder.addConverterFactory(converterFactory);
                        AdHelper.eventApi = retrofitBuilder.build().create(EventApi.class);
                    }
                }
            }
            EventApi api = AdHelper.eventApi;
            ArrayList syncedEvents = new ArrayList<>();
            // Send each event; those accepted by the server are collected for local cleanup
            do {
                // The list is consumed from the front, and remove(0) runs after both success and
                // failure, so the loop ends once every event has been tried.
                if (events.size() > 0) {
                    try {
                        TrackingEvent event = (TrackingEvent) events.get(0);
                        // execute() blocks; an event counts as sent only when the response has a
                        // non-null body, so error responses leave its row in place.
                        if ((EventResponse) api.sendEvent(event).execute().body() != null) {
                            syncedEvents.add(event);
                        }
                    } catch (IOException e) {}
                    // Runs even after an IOException, which is swallowed, so that event is skipped
                    // and its row stays for the next run.
                    events.remove(0);
                }
            } while (!events.isEmpty());
            // Local cleanup: the events the server accepted leave the table.
            Runnable runnable = () -> {
                for (Object synced : syncedEvents) {
                    // Deletes by row id, so only rows that were read and accepted in this run are
                    // removed.
                    repo.eventDao.delete(((TrackingEvent) synced).id);
                }
            };
            RoomDatabase database = repo.database;
            // endTransaction() runs in the finally even when run() throws; setTransactionSuccessful()
            // runs only if run() finishes.
            database.beginTransaction();
            try {
                runnable.run();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            Log.i("EventDataSource", "no data tracking local");
        }
        // Success is returned even when every send failed, so WorkManager does not retry this run.
        return ListenableWorker.Result.success(Data.EMPTY);
    }
}
