/* Stand-in for a Fragment library internal, under the name its callers use, that the copied fragment code calls. */
package androidx.fragment.app;

// An animation effect of an operation (DefaultSpecialEffectsController's AnimationInfo): c.s = its operation.
public class f_2 {
    public final Info c = new Info();

    /* The effect's info (s = operation). */
    public static final class Info {
        public Object s;
    }
}
