package com.calrinia.ioslauncher.screen.activity;

/**
 * Holds only the RecorderActivity it was built with.
 */
public final class RecorderHolder {
public final RecorderActivity activity;

 public RecorderHolder(RecorderActivity activity) {
    super();
    this.activity = activity;
}
}
