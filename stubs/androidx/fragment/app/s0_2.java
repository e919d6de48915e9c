/* Stand-in for a Fragment library internal, under the name its callers use, that the copied fragment code calls. */
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

// A fragment operation under special effects (SpecialEffectsController.Operation): c = its fragment, c(effect) = completeSpecialEffect.
public class s0_2 {
    public D_2 c;
    public final Set<f_2> running = new HashSet<>();

    public void c(f_2 effect) {
        running.remove(effect);
    }
}
