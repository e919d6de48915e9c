package com.allelin.admob.nativead;

import adconfig.AdType;

/** The case number NativeHelper's height check gives each AdType: its declaration position, from 1. */
public final class AdTypeSwitchMap {
    public static final int[] ORDINALS = new int[AdType.values().length];

    static {
        for (AdType type : AdType.values()) {
            ORDINALS[type.ordinal()] = type.ordinal() + 1;
        }
    }

    private AdTypeSwitchMap() {
    }
}
