/*
 * Anti-aliased Paint with a fixed Porter-Duff transfer mode. It clamps alpha to 0..255 and ignores
 * text-locale changes. Below API 30 it writes alpha straight into the top byte of the colour.
 */
package graphics.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import q1.f_2;

public final class AlphaXferPaint extends Paint {
    public AlphaXferPaint(PorterDuff.Mode mode) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int i) {
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            // reading f_2.a makes sure q1.f_2 is initialised
            PointF point = f_2.a;
            // Keeps the RGB bits and replaces alpha; with colour 0x80112233, setAlpha(64) gives
            // 0x40112233 and setAlpha(300) gives 0xFF112233.
            setColor(Math.max(0, Math.min(255, i)) << 24 | color & 0xffffff);
        } else {
            PointF point = f_2.a;
            super.setAlpha(Math.max(0, Math.min(255, i)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    public AlphaXferPaint() {
    }

    public AlphaXferPaint(int flags) {
        super(flags);
    }
}
