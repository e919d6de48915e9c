package app.widget;

import tasks.OnCompleteListener;
import tasks.Task;
import functions.ResultConsumer;

import android.util.Log;

import com.calrinia.ioslauncher.screen.activity.SettingActivity;

public final class NetworkNameCallback implements ResultConsumer, OnCompleteListener {

    @Override
    public void accept(Object obj) {
        // The throwable is cast but not logged; only a fixed message is written.
        Throwable error = (Throwable) obj;
        Log.e("TAG", "cannot get name network");
    }

    @Override
    public void onComplete(Task task) {
        SettingActivity.handleCompletedTask(task);
    }
}
