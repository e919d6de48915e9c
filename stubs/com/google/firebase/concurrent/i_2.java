/* Stand-in for a Firebase internal type (Firebase is not served here): the limited-concurrency executor (permits s, a() = run the next queued task), under the name its callers use. */
package com.google.firebase.concurrent;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class i_2 {
    public final Semaphore s;
    public final Executor delegate;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public i_2(Executor delegate, int permits) {
        this.delegate = delegate;
        this.s = new Semaphore(permits);
    }

    public void a() {
        while (s.tryAcquire()) {
            Runnable next = queue.poll();
            if (next == null) {
                s.release();
                return;
            }
            delegate.execute(next);
        }
    }
}
