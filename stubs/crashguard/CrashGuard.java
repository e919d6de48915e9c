/*
 * Stand-in for the Facebook SDK's crash shield (not served here): a class whose code has thrown is
 * switched off, so that its guarded methods return at once from then on.
 */
package crashguard;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashGuard {

    private static final Set<Class<?>> disabled = Collections.synchronizedSet(new HashSet<>());

    private CrashGuard() {}

    public static boolean isDisabled(Class<?> owner) {
        return disabled.contains(owner);
    }

    public static void handleThrowable(Class<?> owner, Throwable throwable) {
        disabled.add(owner);
        Log.w("CrashGuard", owner.getName() + " switched off", throwable);
    }
}
