/*
 * Keeps one process-wide map from font resource id to Typeface, so each font is loaded through
 * TypefaceLoader once and then reused.
 */
package com.calrinia.ioslauncher.util;

import android.content.Context;
import android.graphics.Typeface;

import fonts.TypefaceLoader;

import java.util.HashMap;

public final class TypefaceCache {
    public static final TypefaceCache instance = new TypefaceCache();
    public final HashMap typefaces = new HashMap();

    public final Typeface getTypeface(int fontRes, Context context) {
        HashMap hashMap = this.typefaces;
        Integer key = Integer.valueOf(fontRes);
        // Because this checks containsKey rather than testing for null, a null result from the
        // loader is cached too and not retried.
        if (hashMap.containsKey(key)) {
            return (Typeface) hashMap.get(key);
        }
        Typeface typeface = TypefaceLoader.load(fontRes, context);
        hashMap.put(key, typeface);
        return typeface;
    }
}
