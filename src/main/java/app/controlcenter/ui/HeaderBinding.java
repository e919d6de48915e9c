/*
 * A settings row built in code: a white title over a full-width SeekBar. Only user drags reach the
 * callback, which gets this row and the new progress, and onSeekBarStop when the drag ends. While
 * a drag runs, the row passes false to the scroll view's setTouchDis, and it passes true again on
 * release.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import callbacks.SeekBarChangeCallback;

import com.calrinia.ioslauncher.controlcenter.custom.CustomScrollView;

// A settings row: a title over a seek bar; the scroll view stops scrolling while the bar is dragged.
public final class HeaderBinding extends LinearLayout {
    public final TextView title;
    public final SeekBar seekBar;
    public CustomScrollView scrollView;
    public SeekBarChangeCallback callback;

    public HeaderBinding(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title);
        seekBar = new SeekBar(context);
        addView(seekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress set through setSeekBarProgress arrives with fromUser false, so it never
                // calls back; with no callback set, drags are simply ignored.
                if (fromUser && callback != null) callback.onSeekBarChange(HeaderBinding.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // The scroll-view calls are skipped until setSv has supplied one.
                if (scrollView != null) scrollView.setTouchDis(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (scrollView != null) scrollView.setTouchDis(true);
                // The scroll view is restored before the callback hears that the drag ended.
                if (callback != null) callback.onSeekBarStop(HeaderBinding.this);
            }
        });
    }

    public void setTitleRes(int res) {
        title.setText(res);
    }

    public void setOnSeekBarChange(SeekBarChangeCallback callback) {
        this.callback = callback;
    }

    public void setSeekBarProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setMaxProgress(int max) {
        seekBar.setMax(max);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setSv(CustomScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
