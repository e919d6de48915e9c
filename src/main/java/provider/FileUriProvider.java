package provider;

import android.content.Context;

import loading.EventProvider;

/** Provider that serves a data class from files or content URIs, with the two underlying providers. */
public final class FileUriProvider implements EventProvider {
    public final Context context;
    public final Object fileProvider;
    public final Object uriProvider;
    public final Class<?> dataClass;

    public FileUriProvider(Context context, Object fileProvider, Object uriProvider, Class<?> dataClass) {
        this.context = context;
        this.fileProvider = fileProvider;
        this.uriProvider = uriProvider;
        this.dataClass = dataClass;
    }
}
