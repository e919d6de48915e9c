/* Stand-in for a Fragment library internal, under the name its callers use, that the copied fragment code calls. */
package androidx.fragment.app;

// A transition implementation (FragmentTransitionImpl) as the effects code names it.
public abstract class k0_2 {
}
