/*
 * Stand-in for Firebase Cloud Messaging (not served here): a push message read from the Bundle it
 * arrives in. Keys are those of an FCM intent: "gcm.n.title", "gcm.n.body", "gcm.n.image" (or
 * "gcm.notification.*") for the notification part; every other key that does not start with
 * "google." or "gcm." (nor is "from", "message_type" or "collapse_key") is a data entry.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> entries = new HashMap<>();
            for (String key : bundle.keySet()) {
                if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                        || key.equals("message_type") || key.equals("collapse_key")) {
                    continue;
                }
                String value = bundle.getString(key);
                if (value != null) entries.put(key, value);
            }
            data = Collections.unmodifiableMap(entries);
        }
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public synchronized Notification getNotification() {
        if (notification == null) {
            for (String key : bundle.keySet()) {
                if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    notification = new Notification(bundle);
                    break;
                }
            }
        }
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final String imageUrl;

        private Notification(Bundle bundle) {
            this.title = read(bundle, "title");
            this.body = read(bundle, "body");
            this.imageUrl = read(bundle, "image");
        }

        private static String read(Bundle bundle, String name) {
            String value = bundle.getString("gcm.n." + name);
            return value != null ? value : bundle.getString("gcm.notification." + name);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null || imageUrl.isEmpty() ? null : Uri.parse(imageUrl);
        }
    }
}
