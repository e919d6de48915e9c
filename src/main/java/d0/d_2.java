/*
 * Returns a package's signatures by requesting package info with flag 64, GET_SIGNATURES;
 * NameNotFoundException propagates for unknown packages.
 */
package d0;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class d_2 extends c_2 {
    @Override
    public final Signature[] V(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
