/*
 * Runs SyncEventWorker against a local EventServer to check how stored tracking events are
 * uploaded. setUp starts the server and points EventApi at it through a system property. It also
 * initializes WorkManager with executors that run nothing and clears the EventDB and
 * EventRepository singletons, so each test gets a fresh repository; tearDown undoes all of this.
 * Events go in through the repository and the worker runs on one background thread. Each test then
 * compares what the server received with what is left in the database.
 */
package com.allelin.tracking.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.allelin.tracking.database.EventDB;

import eventserver.EventServer;
import events.EventRepository;
import helpers.AdHelper;
import model.TrackingEvent;
import network.EventApi;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncEventWorkerTest {
    /**
     * One thread runs both the worker and the database reads, off the main thread and one after
     * another.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private EventServer server;
    private Context context;
    private EventRepository repo;

    @Before
    public void setUp() throws Exception {
        server = EventServer.start();
        System.setProperty(EventApi.BASE_URL_PROPERTY, server.baseUrl());
        // Reset here and again in tearDown, so each test starts with it unset.
        AdHelper.eventApi = null;
        context = RuntimeEnvironment.getApplication();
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
        server.stop();
        background.shutdown();
        // Closes the database the repository opened before the singleton reference is dropped.
        EventDB.instance.close();
        EventDB.instance = null;
        EventRepository.instance = null;
        AdHelper.eventApi = null;
    }

    /** One run of the worker, off the main thread as WorkManager runs it. */
    private void runWorker() throws Exception {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, background, null, WorkerFactory.getDefaultWorkerFactory(), null, null);
        SyncEventWorker worker = new SyncEventWorker(context, params);
        // get() waits for doWork to finish and rethrows anything it throws, wrapped in an
        // ExecutionException.
        background.submit(worker::doWork).get();
    }

    private List<TrackingEvent> stored() throws Exception {
        // Queried on the background thread, because Room rejects queries on the main thread by
        // default.
        return background.submit(repo.eventDao::getAllEvents).get();
    }

    @Test
    public void postsEachStoredEventAndRemovesTheSentOnes() throws Exception {
        repo.insertEvent(new TrackingEvent("view", "{\"screen\":\"splash\"}"));
        repo.insertEvent(new TrackingEvent("click", "{\"screen\":\"language\"}"));
        // An empty task, waited on after the inserts. With the repository's executor running tasks
        // in order, both rows are stored before the worker reads them.
        repo.executor.submit(() -> { }).get();

        runWorker();

        List<String> received = server.receivedEvents();
        // Events are expected in insertion order, view before click, and each row that was sent is
        // deleted.
        assertEquals(2, received.size());
        assertTrue(received.get(0).contains("\"eventName\":\"view\""));
        assertTrue(received.get(1).contains("\"eventName\":\"click\""));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void failedPostKeepsTheEventForTheNextRun() throws Exception {
        repo.insertEvent(new TrackingEvent("view", null));
        repo.executor.submit(() -> { }).get();
        // Only the next post fails. The first run should send nothing and keep the row; the second
        // run should send it and delete it.
        server.failNextPost();

        runWorker();
        assertTrue(server.receivedEvents().isEmpty());
        assertEquals("view", stored().get(0).eventName);

        runWorker();
        assertEquals(1, server.receivedEvents().size());
        assertTrue(stored().isEmpty());
    }
}
