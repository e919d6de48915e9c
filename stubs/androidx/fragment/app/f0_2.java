/* Stand-in for a Fragment library internal, under the name its callers use, that the copied fragment code calls. */
package androidx.fragment.app;

// FragmentTransition: a = the platform transition implementation (none here).
public final class f0_2 {
    public static k0_2 a;

    private f0_2() {}
}
