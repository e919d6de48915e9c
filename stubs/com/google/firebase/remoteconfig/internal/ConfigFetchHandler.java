/* Stand-in for a Firebase internal (Firebase is not served here), under the name its callers use: Remote Config's fetch handler steps (c = fetch if the cache expired, d = fetch with custom headers); the local Remote Config stand-in answers, so each passes the task on. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    public static Task c(ConfigFetchHandler handler, Date time, Task task) {
        return task;
    }

    public static Task d(ConfigFetchHandler handler, Map headers, Task task) {
        return task;
    }
}
