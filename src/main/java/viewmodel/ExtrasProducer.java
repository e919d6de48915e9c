/*
 * Supplies view-model creation extras on demand: invoke asks the producer first and falls back to
 * the activity's default extras.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/** The creation extras of a viewModels() lazy: the given producer's extras, else the activity's defaults (kind 4). */
public final class ExtrasProducer implements Function0<CreationExtras> {
    public final int kind;
    public final Function0<CreationExtras> producer;
    public final ComponentActivity activity;

    public ExtrasProducer(int kind, Function0<CreationExtras> producer, ComponentActivity activity) {
        this.kind = kind;
        this.producer = producer;
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke() {
        // Both a null producer and a producer that returns null lead to the fallback. For example,
        // a producer yielding null makes invoke return
        // activity.getDefaultViewModelCreationExtras().
        CreationExtras extras = producer != null ? producer.invoke() : null;
        return extras != null ? extras : activity.getDefaultViewModelCreationExtras();
    }
}
