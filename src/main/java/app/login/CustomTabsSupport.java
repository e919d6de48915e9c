package app.login;

import tabs.TabsClient;
import tabs.TabsConnection;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Abstract connection base holding a client and a lock shared by all instances.
 */
public abstract class CustomTabsSupport extends TabsConnection {

    /**
     * The shared {@link TabsClient} instance.
     */
    public static TabsClient client;

    /**
     * Lock shared by all instances.
     */
    public static final ReentrantLock customTabsLock = new ReentrantLock();
}
