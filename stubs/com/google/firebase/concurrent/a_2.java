/* Stand-in for a Firebase internal type (Firebase is not served here): the thread factory's settings (priority t, StrictMode policy u), under the name its callers use. */
package com.google.firebase.concurrent;

import android.os.StrictMode;

public final class a_2 {
    public final int t;
    public final StrictMode.ThreadPolicy u;

    public a_2(int t, StrictMode.ThreadPolicy u) {
        this.t = t;
        this.u = u;
    }
}
