/*
 * Holds static index checks for lists and an array growth formula, plus a kind-tagged object whose
 * kind number picks a dispatcher holder and a toString name.
 */
package com.allelin.admob.nativead;

public final class CollectionPreconditions {

    public final int kind;

    public CollectionPreconditions(int i) {
        this.kind = i;
    }

    /**
     * A valid element index lies from 0 to size-1. For example, index 3 with size 3 throws.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * A position may equal size, as for an insert at the end: index 3 with size 3 passes, while 4
     * throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are checked before order. fromIndex 2, toIndex 1, size 5 gives
     * IllegalArgumentException, while toIndex 6 gives IndexOutOfBoundsException first.
     */
    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public final result.TaskResult getDispatcher() {
        // Kinds 22, 23 and 24 map to holders A, B and C. Any other kind gets D.
        switch (this.kind) {
            case 22:
                return ads.holder.AdServiceHolderA.INSTANCE;
            case 23:
                return ads.holder.AdServiceHolderB.INSTANCE;
            case 24:
                return ads.holder.AdServiceHolderC.INSTANCE;
            default:
                return ads.holder.AdServiceHolderD.INSTANCE;
        }
    }

    public final Object resolveDispatcher() {
        // Kind 18 yields null. Every other kind, including 22 to 24, goes through getDispatcher.
        switch (this.kind) {
            case 18:
                return null;
            case 22:
            case 23:
            case 24:
            default:
                return getDispatcher();
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        // Kinds 14 and 17 have fixed names. All other kinds use Object's default string.
        if (i == 14) {
            return "EmptyAction";
        }
        return i != 17 ? super.toString() : "IdentityFunction";
    }

    public static int newCapacity(int oldCapacity, int minCapacity) {
        // Grows by half. For example, old 10 and min 11 gives 15, which is kept because it covers
        // 11, while old 10 and min 20 gives 20.
        int capacity = oldCapacity + (oldCapacity >> 1);
        if (capacity - minCapacity < 0) {
            capacity = minCapacity;
        }
        // Subtraction keeps this working after overflow. Old 1,500,000,000 grows to 2,250,000,000,
        // which wraps negative, yet still lands here and is capped to 2147483639, or to
        // Integer.MAX_VALUE when minCapacity is above that cap.
        if (capacity - 2147483639 > 0) {
            capacity = minCapacity > 2147483639 ? Integer.MAX_VALUE : 2147483639;
        }
        return capacity;
    }
}
