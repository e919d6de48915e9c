package com.google.android.gms.common.internal;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null-check and equality helpers that the files call under this name, and the app's ad revenue report. */
public final class p_2 {
    private p_2() {}

    public static void v(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void u(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void s(Object value) { Intrinsics.checkNotNull(value); }

    public static void Z(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }

    public static boolean c(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /**
     * The app's revenue report of one paid ad event (value in AdValue micros, its precision type,
     * ad unit, mediation adapter, ad format, screen), sent as the event ad_revenue beside the
     * callers' own ad_paid event.
     */
    public static void O(android.content.Context context, double value, int precision, String adUnitId, String adapter, String format, String screen) {
        analytics.Analytics.newEvent().setEvent("ad_revenue").setValue(value).setPrecision(precision).setAdUnitId(adUnitId)
                .setExtra(adapter).setFormat(format).setScreen(screen).send(context);
    }

    /** Preconditions.checkNotNull with a message, as the ads SDK writes it. */
    public static <T> T r(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
