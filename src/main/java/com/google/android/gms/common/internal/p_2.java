package com.google.android.gms.common.internal;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null-check and equality helpers that the files call under this name. */
public final class p_2 {
    private p_2() {}

    public static void v(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void u(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void s(Object value) { Intrinsics.checkNotNull(value); }

    public static void Z(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }

    public static boolean c(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /** Preconditions.checkNotNull with a message, as the ads SDK writes it. */
    public static <T> T r(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
