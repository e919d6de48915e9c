/*
 * Adapts a Kotlin Function1 to a LiveData Observer, forwarding each value to the handler. equals
 * and hashCode use the handler, so two adapters wrapping equal functions count as the same
 * observer.
 */
package com.allelin.admob.nativead;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObserverAdapter implements androidx.lifecycle.Observer {

    public final kotlin.jvm.functions.Function1 handler;

    public LifecycleObserverAdapter(kotlin.jvm.functions.Function1 handler) {
        this.handler = handler;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.handler.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another adapter can be equal, and only when its handler is equal.
        if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof LifecycleObserverAdapter)) {
            return Intrinsics.areEqual(this.handler, ((LifecycleObserverAdapter) obj).handler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
