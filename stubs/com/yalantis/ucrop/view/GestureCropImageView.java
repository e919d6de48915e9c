package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for uCrop's GestureCropImageView (uCrop is not served): an ImageView that keeps a
 * scale and translation in its matrix, with the members the app's gesture code uses.
 */
public class GestureCropImageView extends ImageView {
    private final Matrix currentMatrix = new Matrix();
    private float currentScale = 1f;
    private final float maxScale = 10f;
    private float doubleTapTargetScale = 2f;
    /** The zoom runnable in progress (uCrop keeps it to cancel it). */
    public Runnable mZoomImageToPositionRunnable;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getDoubleTapTargetScale() {
        return doubleTapTargetScale;
    }

    public void postTranslate(float deltaX, float deltaY) {
        currentMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(currentMatrix);
    }

    public void postScale(float deltaScale, float px, float py) {
        currentMatrix.postScale(deltaScale, deltaScale, px, py);
        currentScale *= deltaScale;
        setImageMatrix(currentMatrix);
    }

    /** Zooms to an absolute scale around a point. */
    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= maxScale && currentScale > 0) postScale(scale / currentScale, centerX, centerY);
    }
}
