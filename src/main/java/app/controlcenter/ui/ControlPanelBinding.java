/*
 * One option box, with centred text and 12 dp padding. setChosen keeps selection, background and
 * text colour in step with the chosen flag.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import callbacks.LayoutClickCallback;

// One handle-position option: a labelled box, highlighted while chosen.
public final class ControlPanelBinding extends TextView {
    public boolean chosen;

    public ControlPanelBinding(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // Starts unchosen, so the background and text colour are set before the first draw.
        setChosen(false);
    }

    public void setLayoutClick(LayoutClickCallback callback) {
        // The callback receives this view, so one callback can tell which option was tapped.
        setOnClickListener(v -> callback.onLayoutClick(this));
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
        setSelected(chosen);
        setBackgroundResource(chosen ? com.calrinia.ioslauncher.R.drawable.ctl_option_on : com.calrinia.ioslauncher.R.drawable.ctl_option_off);
        setTextColor(chosen ? 0xFFFFFFFF : 0xFFAEAEB2);
    }
}
