/*
 * Runnable that holds an ImageView and a Bitmap and, when run, sets the bitmap on the view; every
 * kind value leads to the same setImageBitmap call.
 */
package com.allelin.admob.nativead;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapApplier implements Runnable {
    public final int kind;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public BitmapApplier(ImageView imageView, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.imageView.setImageBitmap(this.bitmap);
                break;
            default:
                this.imageView.setImageBitmap(this.bitmap);
                break;
        }
    }
}
