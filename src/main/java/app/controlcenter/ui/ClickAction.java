package app.controlcenter.ui;

import android.view.View;

/** A click listener that swallows the click, so that the views behind do not get it. */
public final class ClickAction implements View.OnClickListener {

    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
