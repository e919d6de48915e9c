package app.controlcenter.ui;

/** Progress callbacks of a LineSlider. */
public interface SeekListener {
    void onProgress(long progress);

    void onStopTracking();
}
