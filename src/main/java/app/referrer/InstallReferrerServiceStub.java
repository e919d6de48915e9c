package app.referrer;

import android.os.Binder;

/**
 * Binder base for the service. DEFAULT_VALUE is fixed at 0.
 */
public abstract class InstallReferrerServiceStub extends Binder implements InstallReferrerService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
