/*
 * Builds a status strip in code as a LinearLayout, which lays out horizontally by default. The
 * constructor creates and adds every child: two signal views, an airplane square, carrier text,
 * battery text and a battery bar. Callers push values through the children's setters, and each
 * setter stores the value and invalidates so that onDraw repaints. Airplane mode is read once at
 * construction into airplaneMode and is not refreshed here.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.ioslauncher.util.PermissionUtils;

// The panel's status strip: carrier text, two signal views, airplane icon, battery text and battery icon.
public class InitState extends LinearLayout {
    public final TextView carrierText;
    public final SignalView signalView;
    public final SignalView secondSignalView;
    public final View airplaneIcon;
    public final TextView batteryText;
    public final BatteryView batteryView;
    public boolean airplaneMode;

    public InitState(Context context) {
        this(context, null);
    }

    public InitState(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 16 dp in pixels. On a density-3 screen size is 48, so each signal view is 48 px
        // square and the battery bar is 96 by 48 px.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        carrierText = new TextView(context);
        carrierText.setTextColor(0xffffffff);
        signalView = new SignalView(context);
        secondSignalView = new SignalView(context);
        airplaneIcon = new View(context);
        airplaneIcon.setBackgroundColor(0xffff9500);
        batteryText = new TextView(context);
        batteryText.setTextColor(0xffffffff);
        batteryView = new BatteryView(context);
        // The order of these calls is the left-to-right order of the strip, and the two text views
        // added without a size get wrap-content.
        addView(signalView, size, size);
        addView(secondSignalView, size, size);
        addView(airplaneIcon, size, size);
        addView(carrierText);
        addView(batteryText);
        addView(batteryView, size * 2, size);
        airplaneMode = PermissionUtils.isAirplaneModeOn(context);
    }

    // Four bars, as many filled as the level (0 to 4; -1 none).
    public static class SignalView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * A level of -1 means no reading yet, which draws all four bars dim.
         */
        private int level = -1;

        public SignalView(Context context) {
            super(context);
        }

        public void setSignalStrength(int level) {
            this.level = level;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() / 4f;
            for (int i = 0; i < 4; i++) {
                // Bar i is lit when i < level, so level 2 lights the two left bars, 0 or -1 lights
                // none, and 4 or more lights all.
                paint.setColor(i < level ? 0xffffffff : 0x55ffffff);
                // Bar i starts at height*(3-i)/4, so the first bar is a quarter tall and the last
                // is full height, and the 1 px insets leave gaps between bars.
                canvas.drawRect(i * w + 1, getHeight() * (3 - i) / 4f, (i + 1) * w - 1, getHeight(), paint);
            }
        }
    }

    // A battery outline filled up to the percentage.
    public static class BatteryView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int percentage;

        public BatteryView(Context context) {
            super(context);
        }

        public void setBatteryPercentage(int percentage) {
            this.percentage = percentage;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(0x55ffffff);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            // At 20 percent or less the fill is red, and above that it is green.
            paint.setColor(percentage <= 20 ? 0xffff3b30 : 0xff34c759);
            // The percentage is clamped to 0..100, so 150 fills the bar and -5 draws none, and 50
            // on a 96 px bar fills 48 px.
            canvas.drawRect(0, 0, getWidth() * Math.max(0, Math.min(100, percentage)) / 100f, getHeight(), paint);
        }
    }
}
