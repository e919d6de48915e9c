package com.allelin.startpage.actionpage;

import androidx.fragment.app.D_2;

import app.coroutine.Continuation;

import reflect.ClassReflection;

import app.actionpage.ActionViewModel;

/**
 * Base for action-page fragments; subclasses supply runWith, which is handed a Continuation.
 */
public abstract class BaseActionFragment extends D_2 {

    public abstract Object runWith(Continuation callback);

    public BaseActionFragment() {
        // result is not kept; only the view model class is resolved here
        ClassReflection.kotlinClass(ActionViewModel.class);
    }
}
