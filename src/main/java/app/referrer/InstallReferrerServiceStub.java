/*
 * Abstract Binder base for the referrer service interface; its only constant is set to zero by a
 * static initializer.
 */
package app.referrer;

import android.os.Binder;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public abstract class InstallReferrerServiceStub extends Binder implements IGetInstallReferrerService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
