/* Stand-in for a Firebase internal (Firebase is not served here): FCM's intent service (a = handle the intent, then complete the source). */
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class EnhancedIntentService {
    public void handleIntent(Intent intent) {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(EnhancedIntentService service, Intent intent, TaskCompletionSource source) {
        try {
            service.handleIntent(intent);
        } finally {
            source.trySetResult(null);
        }
    }
}
