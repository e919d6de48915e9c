/*
 * Do-nothing listener swapped onto banners before they are destroyed.
 */
package com.allelin.admob.banner;

import com.google.android.gms.ads.AdListener;

public final class NoOpAdListener extends AdListener {
    public NoOpAdListener() {
    }
}
