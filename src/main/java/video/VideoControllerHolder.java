/*
 * Keeps a K0_2 controller and VideoLifecycleCallbacks under one lock. setVideoController stores
 * the controller and, when callbacks are already held, passes them on through
 * setLifecycleCallbacks, which wraps them in n1_2 for zzm.
 */
package video;

import android.os.RemoteException;

import o3.K0_2;
import o3.n1_2;
import s3.h_2;

public final class VideoControllerHolder
{
    public final Object lock = new Object();
    public K0_2 videoController;
    public VideoLifecycleCallbacks lifecycleCallbacks;

    public final void setVideoController(K0_2 videoController) {
        synchronized (lock) {
            this.videoController = videoController;
            VideoLifecycleCallbacks callbacks = lifecycleCallbacks;
            if (callbacks != null) {
                // The nested synchronized block re-enters the same monitor, which Java allows, so
                // this call does not deadlock.
                setLifecycleCallbacks(callbacks);
            }
        }
    }

    private void setLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        synchronized (lock) {
            lifecycleCallbacks = callbacks;
            K0_2 controller = videoController;
            // With no controller, the callbacks are only stored.
            if (controller != null) {
                try {
                    controller.zzm(new n1_2(callbacks));
                } catch (RemoteException e) {
                    h_2.e("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }
}
