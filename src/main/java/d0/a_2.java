/*
 * Thread factory naming each new thread with the given string and setting priority 10,
 * Thread.MAX_PRIORITY.
 */
package d0;

import java.util.concurrent.ThreadFactory;

public final class a_2 implements ThreadFactory {
    public final String r;

    public a_2(String threadName) {
        this.r = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.r);
        thread.setPriority(10);
        return thread;
    }
}
