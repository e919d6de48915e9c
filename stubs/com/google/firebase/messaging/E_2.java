/* Stand-in for Firebase Messaging's service bind request (intent a, completion b with d = trySetResult), under the name its callers use. */
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class E_2 {
    public final Intent a;
    public final Completion b = new Completion();

    public E_2(Intent a) {
        this.a = a;
    }

    /* The request's completion. */
    public static final class Completion extends TaskCompletionSource<Void> {
        public boolean d(Void result) {
            return trySetResult(result);
        }
    }
}
