/*
 * Function reference that forwards one argument to a bound receiver, with the index picking the
 * target. Index 0 treats the receiver as a BaseActionFragment and passes it a non-null Intent
 * through onUpdateTargetIntent. Any other index treats the receiver as an ErrorHandler and passes
 * it a Throwable through handle. Both paths return Unit.
 */
package app.actionpage;

import android.content.Intent;

import app.coroutines.job.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;
import com.allelin.startpage.actionpage.BaseActionFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function1 {

    public final int index;

    @Override
    public final Object invoke(Object obj) {

        Unit unit = Unit.INSTANCE;

        Object ref = this.receiver;

        switch (this.index) {
            case 0:

                Intent parent = (Intent) obj;

                Intrinsics.checkNotNullParameter(parent, "p0");

                BaseActionFragment fragment = (BaseActionFragment) ref;

                // getClass() throws a NullPointerException at this point if the bound receiver is
                // null.
                fragment.getClass();
                fragment.onUpdateTargetIntent(parent);
                return unit;

            default:

                // The Throwable is passed on without a null check, unlike the Intent above.
                Throwable throwable = (Throwable) obj;

                ErrorHandler handler = (ErrorHandler) ref;

                handler.handle(throwable);

                return unit;
        }
    }

    public FunctionReferenceAdapter(Object obj, int index) {

        // The reference metadata depends on the index: 1 names ErrorHandler's invoke taking a
        // Throwable, and any other value names onUpdateTargetIntent taking an Intent.
        super(
                1,
                obj,
                index != 1 ?
                        BaseActionFragment.class :
                        ErrorHandler.class
                ,
                index != 1 ?
                        "onUpdateTargetIntent" :
                        "invoke"
                ,
                index != 1 ?
                        "onUpdateTargetIntent(Landroid/content/Intent;)V" :
                        "invoke(Ljava/lang/Throwable;)V"
                ,
                0
        );

        this.index = index;
    }
}
