/* Stand-in for a Fragment library internal, under the name its callers use, that the copied fragment code calls. */
package androidx.fragment.app;

import app.collections.SharedElementMap;

// A transition effect (DefaultSpecialEffectsController's TransitionEffect): n = shared elements by name.
public class o_2 {
    public final SharedElementMap n = new SharedElementMap();
}
