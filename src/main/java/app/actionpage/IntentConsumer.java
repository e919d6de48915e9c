/*
 * Singleton one-argument function that rejects a null Intent and otherwise does nothing but return
 * Unit, which makes it a no-op target-intent updater.
 */
package app.actionpage;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class IntentConsumer extends Lambda implements Function1 {

    /**
     * Arity 1, matching Function1.
     */
    public static final IntentConsumer INSTANCE = new IntentConsumer(1);

    public IntentConsumer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p0) {

        Intent v = (Intent) p0;

        Intrinsics.checkNotNullParameter(v, "it");

        return Unit.INSTANCE;
    }
}
