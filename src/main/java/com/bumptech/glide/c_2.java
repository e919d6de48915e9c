package com.bumptech.glide;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** Kotlin Result helper and the debug-log helpers that the files call under this name. */
public final class c_2 {
    private c_2() {}

    /** Whether the debug-log helpers write (and e() answers); on, since this is a development build. */
    public static volatile boolean debug = true;

    /** Result.throwOnFailure for Kotlin callers that hold a raw result object. */
    public static void z(Object result) { ResultKt.throwOnFailure(result); }

    /** The debug flag. */
    public static boolean e() { return debug; }

    /** Debug log. */
    public static void j(String tag, String message) { if (debug) Log.d(tag, message); }

    /** Debug log whose text is built only when it is written. */
    public static void k(String tag, Function0<?> message) { if (debug) Log.d(tag, String.valueOf(message.invoke())); }
}
