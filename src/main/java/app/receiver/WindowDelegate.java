package app.receiver;

import android.content.Context;

/** The window owner the panel and night-mode receivers work for: its context. */
public class WindowDelegate {
    public final Context context;

    public WindowDelegate(Context context) {
        this.context = context;
    }
}
