package widget.slider;

import android.media.AudioManager;
import android.media.session.MediaController;
import android.view.View;

/** Pending volume of an expanded slider: progress, the slider (id 1000 + stream), audio and media handles. */
public final class VolumeAdjuster {
    public int progress;
    public View view;
    public final AudioManager audioManager;
    public final MediaController mediaController;
    public final View hostView;

    public VolumeAdjuster(View hostView, AudioManager audioManager, MediaController mediaController) {
        this.hostView = hostView;
        this.audioManager = audioManager;
        this.mediaController = mediaController;
    }
}
