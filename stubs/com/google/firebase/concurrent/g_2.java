/* Stand-in for a Firebase internal type (Firebase is not served here): the completer of a delegating future (h = set, i = setException), under the name its callers use. */
package com.google.firebase.concurrent;

import java.util.concurrent.CompletableFuture;

public final class g_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean h(Object value) {
        return future.complete(value);
    }

    public boolean i(Throwable error) {
        return future.completeExceptionally(error);
    }
}
