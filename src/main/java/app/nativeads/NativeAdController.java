package app.nativeads;

import callbacks.DismissCallback;
import app.coroutines.job.Job;

/**
 * Controls one native ad slot: visibility, showing with or without a job, and teardown.
 */
public interface NativeAdController {

    void setVisible(boolean visible);

    void show(NativeBannerData content);

    void showWithLoading(Job ad, DismissCallback onDismiss);

    void destroy();

}
