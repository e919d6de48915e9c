/*
 * Finds Throwable's public addSuppressed(Throwable) once, at class load, by scanning getMethods()
 * for that name with exactly one parameter of type Throwable. The match is kept in
 * addSuppressedMethod, which is null when nothing matches, so callers must check for null before
 * invoking it.
 */
package app.throwable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;

    static {
        Method addSuppressed;
        Object paramType;
        Method[] methodCache = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methodCache);
        int length = methodCache.length;
        int index = 0;
        // Both locals are reset to null at the top of each pass, so running off the end leaves
        // addSuppressed null rather than holding the last method scanned.
        while (true) {
            addSuppressed = null;
            paramType = null;
            if (index >= length) {
                break;
            }
            addSuppressed = methodCache[index];
            if (Intrinsics.areEqual(addSuppressed.getName(), "addSuppressed")) {
                Class[] parameterTypes = addSuppressed.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                if (parameterTypes.length == 1) {
                    paramType = parameterTypes[0];
                }
                // A name match with a different parameter count or type leaves paramType null or
                // unequal, and the scan continues to the next method.
                if (Intrinsics.areEqual(paramType, Throwable.class)) {
                    break;
                }
            }
            index++;
        }
        addSuppressedMethod = addSuppressed;
        // getSuppressed is looked up too, but the result is not kept.
        int length2 = methodCache.length;
        int getterIndex = 0;
        while (true) {
            if (getterIndex >= length2) {
                break;
            }
            if (Intrinsics.areEqual(methodCache[getterIndex].getName(), "getSuppressed")) {
                break;
            }
            getterIndex++;
        }
    }
}
