package q4;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.InputFilter;
import android.text.Spannable;

import androidx.activity.SystemBarStyle;

/**
 * The merged base the emoji files extend (emoji2's EmojiTextViewHelper.HelperInternal, the
 * PrecomputedText detector, the config helper, the span factory): each hook does nothing until
 * overridden; z is SystemBarStyle.auto.
 */
public class e_2 {
    public final int kind;

    public e_2() {
        this(0);
    }

    public e_2(int kind) {
        this.kind = kind;
    }

    public static SystemBarStyle z(int lightScrim, int darkScrim) {
        return SystemBarStyle.auto(lightScrim, darkScrim);
    }

    /** getFilters: the filters to set on the view. */
    public InputFilter[] Q(InputFilter[] filters) {
        return filters;
    }

    /** setAllCaps. */
    public void q0(boolean allCaps) {
    }

    /** setEnabled. */
    public void t0(boolean enabled) {
    }

    /** True for a PrecomputedText. */
    public boolean c0(Spannable spannable) {
        return false;
    }

    /** The signatures of an installed package. */
    public Signature[] V(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
