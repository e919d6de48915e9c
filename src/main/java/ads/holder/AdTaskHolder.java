/*
 * Submits four CollectionPreconditions tasks to TaskQueue when this class is first initialized. It
 * keeps the third task's result in initResult and initializes AdsSettings before the fourth task.
 */
package ads.holder;

import com.allelin.admob.nativead.CollectionPreconditions;

import adservice.AdsSettings;

import result.TaskResult;

import task.TaskQueue;

public abstract class AdTaskHolder {
    public static final TaskResult initResult;

    static {
        TaskQueue.submit(new CollectionPreconditions(25));
        TaskQueue.submit(new CollectionPreconditions(22));
        initResult = TaskQueue.submit(new CollectionPreconditions(23));
        // reading the field forces AdsSettings to be initialized
        int level = AdsSettings.level;
        TaskQueue.submit(new CollectionPreconditions(24));
    }
}
