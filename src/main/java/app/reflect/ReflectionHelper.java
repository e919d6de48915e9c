/*
 * Wraps Java reflection so that every failure yields null instead of an exception. Each method
 * first asks CrashGuard whether this class is disabled and, if so, returns null at once. Expected
 * reflection failures return null quietly, while any other Throwable goes to
 * CrashGuard.handleThrowable before null is returned. A Method found by findDeclaredMethod or
 * findMethodOrNull can be passed to invokeMethod, so callers must check for null after each step.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

import crashguard.CrashGuard;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class ReflectionHelper {
    public static volatile monitoring.Tracer tracer;
    public static volatile monitoring.Logger logger;

    public static final Class loadClassOrNull(String className) {
        if (CrashGuard.isDisabled(ReflectionHelper.class)) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            return null;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(ReflectionHelper.class, throwable);
            return null;
        }
    }

    public static final Method findDeclaredMethod(Class clazz, String methodName, Class<?>... parameterTypes) {
        if (CrashGuard.isDisabled(ReflectionHelper.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(parameterTypes, "args");
            try {
                // getDeclaredMethod finds methods of any visibility declared on clazz itself, but
                // not inherited ones.
                return clazz.getDeclaredMethod(methodName, Arrays.copyOf(parameterTypes, parameterTypes.length));
            } catch (NoSuchMethodException exception) {
                return null;
            }
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(ReflectionHelper.class, throwable);
            return null;
        }
    }

    public static final Method findMethodOrNull(Class clazz, String methodName, Class<?>... parameterTypes) {
        if (CrashGuard.isDisabled(ReflectionHelper.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            try {
                // getMethod finds only public methods, including inherited ones.
                return clazz.getMethod(methodName, Arrays.copyOf(parameterTypes, parameterTypes.length));
            } catch (NoSuchMethodException exception) {
                return null;
            }
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(ReflectionHelper.class, throwable);
            return null;
        }
    }

    public static final Object invokeMethod(Class clazz, Object obj, Method method, Object... args) {
        if (CrashGuard.isDisabled(ReflectionHelper.class)) {
            return null;
        }
        Object target;
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(args, "args");
            try {
                if (obj != null) {
                    // A non-null receiver that is not an instance of clazz throws
                    // ClassCastException here, which reaches the outer handler and is reported; a
                    // null receiver passes through unchanged, as a static method needs.
                    target = clazz.cast(obj);
                } else {
                    target = obj;
                }
                return method.invoke(target, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException exception) {
                return null;
            } catch (InvocationTargetException exception) {
                return null;
            }
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(ReflectionHelper.class, throwable);
            return null;
        }
    }
}
