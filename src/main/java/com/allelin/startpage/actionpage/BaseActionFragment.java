package com.allelin.startpage.actionpage;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Reflection;

import app.actionpage.ActionViewModel;

/**
 * Base for action-page fragments; subclasses supply runWith, which is handed a Continuation.
 */
public abstract class BaseActionFragment extends Fragment {

    public abstract Object runWith(Continuation callback);

    public BaseActionFragment() {
        // result is not kept; only the view model class is resolved here
        Reflection.getOrCreateKotlinClass(ActionViewModel.class);
    }
}
