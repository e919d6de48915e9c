/*
 * Holds a SchedulerConfig and the ComponentName of WorkManager's SystemJobService, built from the
 * application context; TAG is the log tag produced by Logger.tagWithPrefix.
 */
package app.scheduler;

import androidx.work.Logger;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import scheduling.SchedulerConfig;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final SchedulerConfig scheduler;
    public final ComponentName serviceName;

    public SystemJobInfoConverter(Context context, SchedulerConfig scheduler) {
        this.scheduler = scheduler;
        this.serviceName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
