/*
 * Feeds push intents to the push messaging service and checks the notification it posts. Every
 * test runs against a local picture server started and stopped around it. push() builds the intent
 * a push delivery carries, with "gcm.n." notification keys, an image URL on that server, and a
 * "screen" data entry. receive() hands it to handleIntent on a separate thread and waits, because
 * the picture is fetched by blocking. Assertions then read the shadow notification manager and the
 * saved intents behind the content PendingIntents.
 */
package com.calrinia.ioslauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {
    private WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, so baseUrl() can differ between tests and push() reads it
        // every time.
        server = WallpaperServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // The push as it arrives: notification part with a picture, and one data entry.
    private Intent push() {
        return push("background");
    }

    private Intent push(String screen) {
        // The "gcm.n." keys hold the notification title, body and image URL, and "screen" is a
        // plain data entry. The service is expected to copy that entry into the tap intent.
        Bundle extras = new Bundle();
        extras.putString("gcm.n.title", "New wallpapers");
        extras.putString("gcm.n.body", "Halloween is here");
        extras.putString("gcm.n.image", server.baseUrl() + "images/halloween/orange.png");
        extras.putString("screen", screen);
        return new Intent(PushMessagingService.ACTION_RECEIVE).putExtras(extras);
    }

    // As the stand-in does: the intent is handled off the main thread (Glide waits there for the picture).
    private static void receive(PushMessagingService service, Intent intent) {
        // handleIntent runs off the main thread because the image load blocks while waiting for
        // the picture.
        Thread thread = new Thread(() -> service.handleIntent(intent));
        thread.start();
        try {
            // The join waits at most 20 s. If the thread is still running then, the test goes on
            // and its assertions decide the result.
            thread.join(20000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static NotificationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void aPushWithAPicturePostsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();

        receive(service, push());

        // One push posts exactly one notification, on the "default_channel_id" channel.
        assertEquals(1, shadowOf(manager()).size());
        Notification notification = shadowOf(manager()).getAllNotifications().get(0);
        assertEquals("default_channel_id", notification.getChannelId());
        assertEquals("New wallpapers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Halloween is here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The downloaded image must be attached as the big picture.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // The content intent's saved Intent shows where a tap leads: an activity whose class name
        // ends in SettingActivity, carrying the push's "screen" value.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(tap.getComponent().getClassName().endsWith("SettingActivity"));
        assertEquals("background", tap.getStringExtra("screen"));
    }

    @Test
    public void twoPushesInARowEachOpenWithTheirOwnData() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();

        receive(service, push("background"));
        // The first notification's PendingIntent is captured before the second push. Each must
        // then still carry its own "screen" value, so the second push must not overwrite the
        // first's extras.
        Notification first = shadowOf(manager()).getAllNotifications().get(0);
        receive(service, push("night_shift"));
        Notification second = shadowOf(manager()).getAllNotifications().get(0);

        assertEquals("background", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("screen"));
        assertEquals("night_shift", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("screen"));
    }

    @Test
    public void withoutThePermissionNothingIsPosted() {
        // With POST_NOTIFICATIONS denied, the push is still handled in full, but the manager must
        // end up empty.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();

        receive(service, push());

        assertEquals(0, shadowOf(manager()).size());
    }
}
