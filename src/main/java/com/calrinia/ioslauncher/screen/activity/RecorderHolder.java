package com.calrinia.ioslauncher.screen.activity;

/**
 * Holds only the RecorderActivity it was built with.
 */
public final class RecorderHolder {
public final RecorderActivity activity;

 public RecorderHolder(RecorderActivity activity) {
    super();
    this.activity = activity;
}

/**
 * Called on Main with the launcher apps: IconListLoader shows them in the list.
 */
public final void onAppsLoaded(java.util.ArrayList list) {
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new com.calrinia.ioslauncher.util.IconListLoader(this, list, null));
}
}
