/*
 * Forwards each checked change to whatever OnCheckedChangeListener is in the chip's field z, read
 * on every event so that a listener set later is still reached. The held object must be a Chip, or
 * the first event throws ClassCastException.
 */
package chip;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback chip;

    public ChipCheckedChangeForwarder(KeyEvent.Callback chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip c = (Chip) chip;
        CompoundButton.OnCheckedChangeListener listener = c.z;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
