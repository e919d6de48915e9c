package app.controlcenter.ui;

import com.calrinia.ioslauncher.controlcenter.custom.VerticalPageIndicator;

/** End action of the page indicator's hide animation: the hide is over. */
public final class ResetFlagTask implements Runnable {

    public final VerticalPageIndicator indicator;
    public final int kind;

    public ResetFlagTask(VerticalPageIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void run() {
        indicator.hidden = false;
    }
}
