/* Stand-in for a Facebook SDK internal (the SDK is not served here), under the name its callers use: CrashShieldHandler (b = is switched off, a = record a throwable and switch off). */
package J2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    private static final Set<Object> crashed = Collections.synchronizedSet(new HashSet<>());

    private a_2() {}

    public static boolean b(Object owner) {
        return crashed.contains(owner);
    }

    public static void a(Object owner, Throwable throwable) {
        crashed.add(owner);
    }
}
