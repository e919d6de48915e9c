/*
 * Stand-in for uCrop's UCropView (uCrop is not served): a frame holding a GestureCropImageView that
 * shows a picture filling the frame (centre-crop; the gesture code may then move and zoom it), and
 * crops for real: cropAndSaveImage writes the part of the picture seen in the frame to the output
 * Uri (a file Uri).
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UCropView extends FrameLayout {
    private final GestureCropImageView cropImageView;
    private Bitmap bitmap;
    private Uri outputUri;
    private boolean fitted;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes the picture to crop and remembers where the crop goes. */
    public void setImageUri(Uri imageUri, Uri outputUri) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IOException("Cannot decode " + imageUri);
        this.outputUri = outputUri;
        fitted = false;
        cropImageView.setImageBitmap(bitmap);
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    private void fit() {
        if (fitted || bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        fitted = true;
        float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        cropImageView.postScale(scale, 0, 0);
        cropImageView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    /** Crops the picture to the frame (the whole picture while the frame has no size) and saves it. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            if (bitmap == null || outputUri == null) throw new IllegalStateException("No image set");
            RectF area = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (fitted) {
                Matrix inverse = new Matrix();
                cropImageView.getImageMatrix().invert(inverse);
                RectF frame = new RectF(0, 0, getWidth(), getHeight());
                inverse.mapRect(frame);
                if (!area.intersect(frame)) throw new IllegalStateException("The picture is out of the frame");
            }
            int x = Math.round(area.left), y = Math.round(area.top);
            int width = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(area.width())));
            int height = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(area.height())));
            Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, width, height);
            try (FileOutputStream out = new FileOutputStream(outputUri.getPath())) {
                cropped.compress(format, quality, out);
            }
            callback.onBitmapCropped(outputUri, x, y, width, height);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
