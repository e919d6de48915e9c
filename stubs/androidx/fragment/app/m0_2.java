/* Stand-in for a Fragment library internal, under the name its callers use, that the copied fragment code calls. */
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

// The platform transition implementation (FragmentTransitionCompat21): j = the view's bounds on screen.
public class m0_2 extends k0_2 {
    public static void j(Rect rect, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
