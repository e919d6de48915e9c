/*
 * A one-argument function that accepts an ItemControl, only checks that it is non-null, and
 * returns Unit; a shared static instance is provided.
 */
package app.controlui;

import com.calrinia.ioslauncher.model.ItemControl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemControlValidator extends Lambda implements Function1 {
    public static final ItemControlValidator instance = new ItemControlValidator(1);

    @Override
    public final Object invoke(Object obj) {
        ItemControl itemControl = (ItemControl) obj;
        Intrinsics.checkNotNullParameter(itemControl, "it");
        return Unit.INSTANCE;
    }

    /**
     * Lambda arity; the shared instance uses 1, matching invoke's single argument.
     */
    public ItemControlValidator(int arity) {
        super(arity);
    }
}
