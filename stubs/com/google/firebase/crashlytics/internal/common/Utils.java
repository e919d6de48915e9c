/* Stand-in for a Firebase internal (Firebase is not served here): Crashlytics' Utils (e = run the callable on the executor and complete the source with its result). */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Utils {
    private Utils() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void e(Callable callable, Executor executor, TaskCompletionSource source) {
        executor.execute(() -> {
            try {
                source.trySetResult(callable.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
    }
}
