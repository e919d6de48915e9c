package com.allelin.startpage.actionpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Reflection;

import app.actionpage.ActionViewModel;

/**
 * Base for action-page fragments; subclasses supply loadWallpaper, which is handed a Continuation.
 */
public abstract class BaseActionFragment extends Fragment {

    /** The page's action before moving on (the wallpaper page saves the chosen wallpaper); a suspend function. */
    public abstract Object loadWallpaper(Continuation callback);

    /** The view is made; subclasses set it up here. */
    public void onViewCreated(View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** Told the action page's target intent before it starts; a fragment may add to it. */
    public void onUpdateTargetIntent(Intent intent) {
    }

    public BaseActionFragment() {
        // result is not kept; only the view model class is resolved here
        Reflection.getOrCreateKotlinClass(ActionViewModel.class);
    }
}
