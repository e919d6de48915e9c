/*
 * Started from RateButtonLambda for ratings above 0 and up to 3. Each start gets a fresh instance
 * from create, and invoke passes Unit to invokeSuspend, which never suspends. The subject and body
 * are each percent-encoded with Uri.encode before being appended after subject= and &body=, so the
 * mailto URI stays one well-formed query.
 */
package app.controlui;

import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.dialog.RateBottomSheet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that builds a mailto URI with a subject and body and hands a SENDTO intent to
 * startActivity on the sheet.
 */
public final class SendFeedbackEmail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RateBottomSheet sheet;

    public SendFeedbackEmail(RateBottomSheet rateBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = rateBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendFeedbackEmail(this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendFeedbackEmail feedback = (SendFeedbackEmail) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        feedback.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Fragment sheet = this.sheet;
        // This rethrows only when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            StringBuilder sb = new StringBuilder("mailto:feedback@app.example?subject=");
            StringBuilder subjectBuilder = new StringBuilder("Feed back for ");
            // With a null context the ternary yields a null String, which StringBuilder appends as
            // the text null, so the subject reads "Feed back for null".
            Context context = sheet.getContext();
            // For an app name of My App the subject becomes Feed%20back%20for%20My%20App.
            // Uri.encode also escapes & and =, so a name containing them cannot break the query
            // apart.
            String uriString = sb.append(Uri.encode(subjectBuilder.append(context != null ? context.getString(R.string.app_name) : null).toString())).append("&body=").append(Uri.encode("Please write your opinion in here: ")).toString();
            // SENDTO with a mailto data URI is resolved only by apps that handle mailto.
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse(uriString));
            // Any exception from here, including ActivityNotFoundException when nothing handles
            // the intent, is caught, and the coroutine still returns Unit.
            sheet.startActivity(intent);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
