/*
 * Started from RateButtonLambda when the rating is 4 or more. Each start gets a fresh instance
 * from create, bound to the same sheet. invoke passes Unit straight to invokeSuspend on that
 * instance. Because the body never suspends, the whole open-the-store step runs in that single
 * call.
 */
package app.controlui;

import kotlin.ResultKt;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.calrinia.ioslauncher.screen.dialog.RateBottomSheet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands a Play Store VIEW intent for this app's package to startActivity on the sheet.
 */
public final class OpenStoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RateBottomSheet sheet;

    public OpenStoreCoroutine(RateBottomSheet rateBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = rateBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenStoreCoroutine(this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never uses it.
        OpenStoreCoroutine coroutine = (OpenStoreCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fragment sheet = this.sheet;
        // This rethrows if the coroutine was resumed with a failure result; on a normal start with
        // Unit it does nothing.
        ResultKt.throwOnFailure(obj);
        try {
            // If this startActivity throws, a second VIEW intent for a developer-page URL is
            // tried; an exception from that second call is not caught and leaves invokeSuspend.
            sheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.calrinia.ioslauncher")));
        } catch (Exception e) {
            sheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        }
        return Unit.INSTANCE;
    }
}
