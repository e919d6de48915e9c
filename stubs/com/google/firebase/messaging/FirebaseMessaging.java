/*
 * Stand-in for Firebase Cloud Messaging (not served here): the background sync that the
 * connectivity receiver starts again runs on the main looper after its delay. No message ever
 * arrives from a server; a test hands the push intent to the app's FirebaseMessagingService itself.
 */
package com.google.firebase.messaging;

public final class FirebaseMessaging {

    /** Runs a background sync task after the delay, on the main looper. */
    public void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(task, delaySeconds * 1000L);
    }
}
