/*
 * Builds a horizontal settings row with a label and a round colour preview. Tapping the preview
 * opens the colour dialog through ClickDispatcher kind 0, which gets this row and the context. The
 * preview is filled from the saved "color_notification" colour, and setColorResult stores the
 * listener in colorListener.
 */
package app.controlcenter.ui;

import app.coroutines.job.ImageEffects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.ioslauncher.util.SettingsHelper;
import com.calrinia.ioslauncher.util.TypefaceCache;

public final class ColorPickerRowView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public ColorResultListener colorListener;
    public final ShadowCircleView previewCircle;

    public ColorPickerRowView(Context context) {
        super(context);
        setOrientation(0);
        setGravity(16);
        int screenWidth = ImageEffects.getScreenWidth(context);
        int dimensionPixelSize = getResources().getDimensionPixelSize(2131165795);
        TextView textView = new TextView(getContext());
        SettingsHelper.setTextColorRes(textView, 2131099772);
        textView.setTypeface(TypefaceCache.instance.getTypeface(2131296258, context), 1);
        textView.setText(2131951711);
        // The size is in pixels (unit 0) and equals 3.5% of the screen width, e.g. 37.8 px on a
        // 1080-px screen.
        textView.setTextSize(0, (screenWidth * 3.5f) / 100.0f);
        // A width of 0 with weight 1 lets the label take all the space left after the preview.
        LayoutParams layoutParams = new LayoutParams(0, -2, 1.0f);
        layoutParams.setMargins(dimensionPixelSize, 0, 0, 0);
        addView(textView, layoutParams);
        ShadowCircleView shadowCircleV = new ShadowCircleView(context);
        this.previewCircle = shadowCircleV;
        int i = SettingsHelper.getPrefs(context).getInt("color_notification", Color.parseColor("#50000000"));
        Paint paint = shadowCircleV.shadowPaint;
        paint.setColor(i);
        // Alpha is forced to 255 so the preview shows the hue opaquely, whatever transparency is
        // saved.
        paint.setAlpha(255);
        shadowCircleV.invalidate();
        // The preview is a square 14% of the screen width wide, e.g. 151 px at 1080 px.
        int i2 = (screenWidth * 14) / 100;
        addView(shadowCircleV, i2, i2);
        shadowCircleV.setOnClickListener(new ClickDispatcher(0, this, context));
    }

    public void setColorResult(ColorResultListener colorResultListener) {
        this.colorListener = colorResultListener;
    }
}
