package callbacks;

import android.view.View;

// Told when the user moves a settings slider row and when the drag ends.
public interface SeekBarChangeCallback {
    void onSeekBarChange(View row, int progress);

    void onSeekBarStop(View row);
}
