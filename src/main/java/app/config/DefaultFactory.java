/*
 * A factory whose get returns a new DefaultSettings on every call.
 */
package app.config;

import com.google.android.gms.internal.ads.InstanceFactory;

public final class DefaultFactory implements InstanceFactory {

    @Override
    public final Object get() {

        return new DefaultSettings();
    }
}
