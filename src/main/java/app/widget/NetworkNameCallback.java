/*
 * Doubles as an error consumer that logs when the network name cannot be read and a task listener
 * that passes each completed task to SettingActivity.handleCompletedTask.
 */
package app.widget;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import androidx.core.util.Consumer;

import android.util.Log;

import com.calrinia.ioslauncher.screen.activity.SettingActivity;

public final class NetworkNameCallback implements Consumer, OnCompleteListener {

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Log.e("TAG", "cannot get name network");
    }

    @Override
    public void onComplete(Task task) {
        SettingActivity.handleCompletedTask(task);
    }
}
