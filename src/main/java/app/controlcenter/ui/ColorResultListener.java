package app.controlcenter.ui;

// Told the colour picked on a colour row.
public interface ColorResultListener {
    void onColorResult(int color);
}
