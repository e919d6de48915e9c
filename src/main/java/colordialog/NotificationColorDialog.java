/*
 * Dialog for choosing a colour. Tapping a round preset swatch calls pick, which sets the colour
 * and recolours the brightness bar. Dragging the bar replaces only the HSV value of the bar's
 * colour, and the preview always shows the current color. OK hands color to listener and
 * dismisses, while cancel only dismisses. presets must be non-empty, because its first entry is
 * the starting colour.
 */
package colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.controlcenter.ui.ColorResultListener;
import app.receiver.ColorDialogViews;

import com.allelin.colorpicker.SeslGradientColorSeekBar;
import com.calrinia.ioslauncher.R;

// Handle colour dialog: preset swatches and a brightness bar; OK reports the colour.
public final class NotificationColorDialog extends Dialog {
    public final ColorResultListener listener;
    public final int[] presets;
    public final ColorDialogViews views = new ColorDialogViews();
    public int color;
    public SeslGradientColorSeekBar brightness;
    public View preview;

    public NotificationColorDialog(Context context, ColorResultListener listener, int[] presets) {
        super(context);
        this.listener = listener;
        this.presets = presets;
        this.color = presets[0];
        setContentView(R.layout.ctl_dialog_color);
        preview = findViewById(R.id.ctl_color_preview);
        brightness = findViewById(R.id.ctl_color_brightness);
        // The bar's track is the gradient that setHueFromColor recolours.
        brightness.setProgressDrawable(brightness.background);
        LinearLayout swatches = findViewById(R.id.ctl_color_presets);
        // This is 36 dp in pixels, and the size/6 margin adds 6 dp per side, so each swatch takes
        // 48 dp along the row.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        for (int preset : presets) {
            View swatch = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(preset);
            swatch.setBackground(circle);
            // Each lambda captures its own preset, so a swatch always picks the colour it was
            // drawn with.
            swatch.setOnClickListener(v -> pick(preset));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 6, size / 6, size / 6, size / 6);
            swatches.addView(swatch, lp);
        }
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only a user drag changes color, while progress set from code leaves color and
                // the preview as they are.
                if (!fromUser) return;
                float[] hsv = new float[3];
                // Hue and saturation come from the bar's colors[1], and only the value follows the
                // bar. For example, progress 50 of max 100 gives value 0.5, a half-bright version
                // of that colour.
                android.graphics.Color.colorToHSV(brightness.colors[1], hsv);
                hsv[2] = progress / (float) bar.getMax();
                color = android.graphics.Color.HSVToColor(hsv);
                preview.setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        views.positiveButton = findViewById(R.id.ctl_color_ok);
        views.negativeButton = findViewById(R.id.ctl_color_cancel);
        views.positiveButton.setOnClickListener(v -> {
            listener.onColorResult(color);
            dismiss();
        });
        views.negativeButton.setOnClickListener(v -> dismiss());
        // This runs last because pick needs brightness and preview to exist. It aligns the bar and
        // the preview with the first preset.
        pick(color);
    }

    public void pick(int preset) {
        color = preset;
        brightness.setHueFromColor(preset);
        preview.setBackgroundColor(preset);
    }
}
