/*
 * Shows a finished list of icons in RecorderActivity. It builds an AppListAdapter over the list,
 * attaches it with a LinearLayoutManager to appRecyclerView, and hides the progress bar from the
 * activity's binding. It is a Kotlin suspend lambda: invoke makes a fresh copy through create and
 * runs invokeSuspend, which never suspends. Because it changes views, it has to run on the main
 * thread.
 */
package com.calrinia.ioslauncher.util;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.launcher.ui.AppListAdapter;
import binding.ControlPanelBinding;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.activity.RecorderActivity;
import com.calrinia.ioslauncher.screen.activity.RecorderHolder;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class IconListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderHolder activityHolder;
    public final ArrayList icons;

    public IconListLoader(RecorderHolder recorderHolder, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activityHolder = recorderHolder;
        this.icons = arrayList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance shares the same list reference; nothing here copies it.
        return new IconListLoader(this.activityHolder, this.icons, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconListLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RecorderHolder recorderHolder = this.activityHolder;
        // getClass serves as a null check, throwing NullPointerException for a null holder before
        // any view is touched.
        recorderHolder.getClass();
        ArrayList arrayList = this.icons;
        Intrinsics.checkNotNullParameter(arrayList, "icons");
        RecorderActivity recorderActivity = recorderHolder.activity;
        AppListAdapter appListAdapter = new AppListAdapter(arrayList, recorderActivity);
        RecyclerView recyclerView = (RecyclerView) recorderActivity.findViewById(R.id.appRecyclerView);
        // A new layout manager is set on every run, replacing any earlier one.
        recyclerView.setLayoutManager(new LinearLayoutManager(recorderActivity));
        recyclerView.setAdapter(appListAdapter);
        ControlPanelBinding binding = recorderActivity.binding;
        // If binding was never assigned, this throws UninitializedPropertyAccessException after
        // the adapter is already attached, leaving the progress bar visible.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        SettingsHelper.hide(progressBar);
        return Unit.INSTANCE;
    }
}
