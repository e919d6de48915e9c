/*
 * Gives an owner's coroutine scope, which androidx ties to that owner's lifecycle and cancels once
 * the lifecycle is destroyed.
 */
package lifecycle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

// LifecycleOwnerKt.getLifecycleScope under the name the callers use.
public final class LifecycleUtils {
    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
