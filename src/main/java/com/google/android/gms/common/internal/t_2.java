package com.google.android.gms.common.internal;

import collect.FieldRef;

/** Collection helpers that the files call under this name. */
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
}
