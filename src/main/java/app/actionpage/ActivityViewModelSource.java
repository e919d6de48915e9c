/*
 * Zero-argument supplier for a given activity: index 0 returns the activity's default view model
 * factory and any other index returns its view model store. The result is typed as Object, so a
 * caller casts it to whichever type its index implies.
 */
package app.actionpage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSource extends Lambda implements Function0 {

    public final int index;

    public final ComponentActivity activity;

    @Override
    public final Object invoke() {

        ComponentActivity thisRef;

        final int i = this.index;

        thisRef = this.activity;

        switch (i) {
            case 0:

                ViewModelProvider.Factory defaultProvider =
                        thisRef.getDefaultViewModelProviderFactory();

                return defaultProvider;

            default:

                ViewModelStore store =
                        thisRef.getViewModelStore();

                return store;
        }
    }

    public ActivityViewModelSource(ComponentActivity activity, int index) {

        // Arity 0, since invoke takes no arguments.
        super(0);

        this.index = index;
        this.activity = activity;
    }
}
