package app.startpage.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a start-flow screen's root inside the system bars (edge to edge); kind 0 is the apply-language screen. */
public final class StartPageListener implements OnApplyWindowInsetsListener {
    public final Object binding;
    public final int kind;

    public StartPageListener(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
