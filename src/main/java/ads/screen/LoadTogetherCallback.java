/*
 * Marks one loader of a TogetherLoader as finished. On completion it logs the loader's index and
 * sets that loader's state flow to true, which the loader's combined flow then sees.
 */
package ads.screen;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadTogetherCallback implements AdCallback {
    public final int index;
    public final TogetherLoader loader;

    public LoadTogetherCallback(int index, TogetherLoader togetherLoader) {
        this.index = index;
        this.loader = togetherLoader;
    }

    @Override
    public final void onAdComplete() {
        TogetherLoader togetherLoader = this.loader;
        Intrinsics.checkNotNullParameter(togetherLoader, "this$0");
        int index = this.index;
        Log.d("LoadTogetherHelper", "loadTogether: loaded " + index);
        // The index must lie within loadStates. loadAll creates one callback per loader, carrying
        // that loader's list position.
        MutableStateFlow loadState = (MutableStateFlow) togetherLoader.loadStates.get(index);
        Boolean loaded = Boolean.TRUE;
        loadState.setValue(loaded);
    }
}
