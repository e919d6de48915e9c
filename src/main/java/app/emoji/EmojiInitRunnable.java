/*
 * Runs one fixed action chosen by the kind given at construction. Kind 0 loads EmojiCompat inside
 * a trace section, but only when EmojiCompat is already configured. Kind 1 calls zzir.zzc. Any
 * other kind does nothing when run, and kind 2 also names itself "EmptyRunnable" in toString.
 */
package app.emoji;

import android.os.Trace;

import com.google.android.gms.internal.measurement.zzir;

import android.os.Build;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInitRunnable implements Runnable {

    public final int kind;

    public EmojiInitRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    // This sits in finally so the section still ends when load throws, which keeps
                    // begin and end paired on this thread.
                    Trace.endSection();
                }
                return;
            case 1:
                zzir.zzc();
                return;
            default:
                return;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
