/* Stand-in for a Facebook SDK internal (the SDK is not served here), under the name its callers use: FacebookSdk (a = instance, c() = its executor, i = request-code offset). */
package p2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class u_2 {
    public static final u_2 a = new u_2();
    public static int i = 0xface;
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private u_2() {}

    public static Executor c() {
        return executor;
    }
}
