/* Stand-in for a Lottie internal, under the name its callers use, that the copied Lottie drawing code calls. */
package q1;

import android.graphics.PointF;

/** Shared scratch point of the drawing helpers. */
public final class f_2 {
    private f_2() {}

    public static final PointF a = new PointF();
}
