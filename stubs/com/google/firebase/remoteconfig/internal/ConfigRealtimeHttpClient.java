/* Stand-in for a Firebase internal (Firebase is not served here), under the name its callers use: Remote Config's realtime client step (a = open the stream once the installation token is ready); no stream is served, so it passes the task on. */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    public static Task a(ConfigRealtimeHttpClient client, Task installationTask, Task task) {
        return task;
    }
}
