package app.receiver;

import android.widget.TextView;

// The buttons of the handle colour dialog.
public final class ColorDialogViews {
    public TextView positiveButton;
    public TextView negativeButton;
}
