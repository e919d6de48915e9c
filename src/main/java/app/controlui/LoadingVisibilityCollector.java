/*
 * A coroutine step that receives a loading flag and shows or hides the add-control sheet's
 * progress bar to match. invoke calls create, which makes a fresh collector holding the unboxed
 * flag, and then runs invokeSuspend on it, which reads the sheet's binding and sets the
 * visibility.
 */
package app.controlui;

import kotlin.ResultKt;
import android.widget.ProgressBar;

import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.binding.ControlPageBinding;

import kotlin.jvm.functions.Function2;

public final class LoadingVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The flag received for this run, set by create.
     */
    public boolean loading;
    public final AddItemControlBottomSheet sheet;

    public LoadingVisibilityCollector(AddItemControlBottomSheet addItemControlBottomSheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = addItemControlBottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingVisibilityCollector loadingVisibilityCollector = new LoadingVisibilityCollector(this.sheet, continuation);
        // Unboxing a null Boolean here would throw NullPointerException.
        loadingVisibilityCollector.loading = ((Boolean) obj).booleanValue();
        return loadingVisibilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingVisibilityCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean isLoading = this.loading;
        AddItemControlBottomSheet addItemControlBottomSheet = this.sheet;
        ControlPageBinding controlPageBinding = addItemControlBottomSheet.binding;
        // A binding that has not yet been set throws UninitializedPropertyAccessException, so the
        // view is never touched before the layout exists.
        if (controlPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) controlPageBinding.third;
        Intrinsics.checkNotNullExpressionValue(progressBar, "loadingView");
        // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE), so the bar takes no layout
        // space while hidden.
        progressBar.setVisibility(isLoading ? 0 : 8);
        return Unit.INSTANCE;
    }
}
