/* Stand-in for a Fragment library internal, under the name its callers use, that the copied fragment code calls. */
package androidx.fragment.app;

// A fragment as the special-effects code names it (Fragment).
public class D_2 extends Fragment {
}
