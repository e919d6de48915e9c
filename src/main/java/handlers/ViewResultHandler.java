package handlers;

import app.controlcenter.ui.ColorPickerRowView;
import app.controlcenter.ui.ColorResultListener;

// Result of the colour dialog; kind 3: the colour row repaints its preview and tells its listener.
public final class ViewResultHandler implements ColorResultListener {
    public final Object target;
    public final int kind;

    public ViewResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onColorResult(int color) {
        ColorPickerRowView row = (ColorPickerRowView) target;
        row.previewCircle.shadowPaint.setColor(color);
        row.previewCircle.shadowPaint.setAlpha(255);
        row.previewCircle.invalidate();
        if (row.colorListener != null) {
            row.colorListener.onColorResult(color);
        }
    }
}
