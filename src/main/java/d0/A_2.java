/*
 * Overrides c0 to return true only for PrecomputedText spannables.
 */
package d0;

import android.text.PrecomputedText;
import android.text.Spannable;

public final class A_2 extends q4.e_2 {
    @Override
    public final boolean c0(Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }
}
