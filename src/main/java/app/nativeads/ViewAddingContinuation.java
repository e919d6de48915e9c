/*
 * Adds a view to a parent ViewGroup and sets a ClickAction(1) click listener on it, as a coroutine
 * body. The body has no suspension point, so it finishes in one invokeSuspend call.
 */
package app.nativeads;

import kotlin.ResultKt;
import app.controlcenter.ui.ClickAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.view.ViewGroup;

/**
 * Coroutine step that adds a child view into its parent ViewGroup and sets
 * a click listener on it.
 */
public final class ViewAddingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ViewGroup group;
    public final View view;

    public ViewAddingContinuation(ViewGroup group, View view, Continuation completion) {
        super(2, completion);
        this.group = group;
        this.view = view;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ViewAddingContinuation(this.group, this.view, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each invocation builds a new instance bound to the given completion and runs it
        // directly.
        ViewAddingContinuation c = (ViewAddingContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        c.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        ViewGroup g = this.group;
        View v = this.view;
        // addView throws if the view already has a parent, so the view must be detached first.
        g.addView(v);
        // The listener is set only after the view is attached.
        v.setOnClickListener(new ClickAction(1));
        return Unit.INSTANCE;
    }
}
