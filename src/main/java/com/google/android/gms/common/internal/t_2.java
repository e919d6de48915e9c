package com.google.android.gms.common.internal;

import android.app.Dialog;
import android.util.Log;

import collect.FieldRef;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/** Coroutine builders (kotlinx BuildersKt), Kotlin stdlib and collection helpers that the files call under this name. */
public final class t_2 {
    private t_2() {}

    /** Throws when a count is negative, naming it. */
    public static int g(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    /** The setter of a declared field, for readObject of final fields. */
    public static FieldRef l(Class<?> type, String fieldName) {
        try {
            return new FieldRef(type.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** Spreads the bits of a hash code so that a power-of-two table uses them all. */
    public static int D(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }

    /** launch$default for Kotlin callers that hold the block as a plain Function2: bit 1 of defaults means the default context, bit 2 the default start. */
    public static Job u(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) { return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block); }

    /** async with the default context and start. */
    public static <T> Deferred<T> d(CoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) { return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block); }

    /** withContext, continuation first as the files pass it. */
    public static <T> Object L(Continuation<? super T> continuation, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) { return BuildersKt.withContext(context, block, continuation); }

    /** TypeIntrinsics.beforeCheckcastToFunctionOfArity, arity first as the files pass it. */
    public static Object e(int arity, Object function) { return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity); }


    /** Dismisses a loading dialog if it is still showing; a dialog whose window is gone is left alone. */
    public static void B(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            Log.w("AdsUtil", "dismiss: ", e);
        }
    }
}
