/*
 * Suspend lambda run for BackgroundActivity. When it resumes, it starts NotificationService twice
 * from one Intent, first with data_id_notification 16 and then with 23.
 */
package com.calrinia.ioslauncher.screen.activity;

import kotlin.ResultKt;
import android.content.Intent;

import com.calrinia.ioslauncher.service.NotificationService;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackgroundActivity activity;

    public StartServiceCoroutine(BackgroundActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartServiceCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartServiceCoroutine task = (StartServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is ignored, and this function always returns Unit.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine resumed with a failure result, the failure is rethrown here before any
        // service starts.
        ResultKt.throwOnFailure(obj);
        Intent iNoti1 = new Intent(activity, NotificationService.class);
        iNoti1.putExtra("data_id_notification", 16);
        // Sent on its own: putting 23 under the same key would overwrite 16 before it is sent.
        activity.startService(iNoti1);
        iNoti1.putExtra("data_id_notification", 23);
        activity.startService(iNoti1);
        return Unit.INSTANCE;
    }
}
