package app.controlcenter.panel;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** A Kotlin Function1 that answers a Boolean, used as a java Predicate (kind 1: removeIf). */
public final class PredicateAdapter implements Predicate<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    public PredicateAdapter(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public boolean test(Object item) {
        return (Boolean) function.invoke(item);
    }
}
