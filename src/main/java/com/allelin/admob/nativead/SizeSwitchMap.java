/*
 * Builds lookup tables from enum ordinals to small case numbers for switch statements. One covers
 * MediaOrientation and one covers AdType. Only the AdType table is kept, and
 * NativeAdUtils.resolvePosition uses it. Slots left unassigned stay 0, which a switch sends to its
 * default branch.
 */
package com.allelin.admob.nativead;

public abstract class SizeSwitchMap {

    public static final int[] adTypeMapping;

    static {
        int[] orientations = new int[adconfig.MediaOrientation.values().length];
        try {
            orientations[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            orientations[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            orientations[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            orientations[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // The array length follows the number of AdType values, so each ordinal has a slot.
        int[] iArr = new int[adconfig.AdType.values().length];
        try {
            // AdType ordinal 2 maps to 1, ordinal 0 to 2 and ordinal 1 to 3. The assignments below
            // continue up to ordinal 9, which maps to 10.
            iArr[2] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[1] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[5] = 6;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[8] = 7;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[6] = 8;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr[7] = 9;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr[9] = 10;
        } catch (NoSuchFieldError unused14) {
        }
        adTypeMapping = iArr;
    }
}
