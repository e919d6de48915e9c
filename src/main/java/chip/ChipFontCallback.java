/*
 * Handles font resolution for two targets, picked by kind. Kind 0 reapplies a Chip's text once a
 * typeface arrives. Any other kind marks an i_2 as done and calls v() and invalidateSelf on the
 * e_2 obtained from its field e, both when a typeface arrives asynchronously and when c is called.
 * Kind 0 does nothing in c.
 */
package chip;

import android.graphics.Typeface;

import androidx.fragment.app.H_2;

import com.google.android.material.chip.Chip;

import chip.e_2;
import k4.h_2;
import k4.i_2;

public final class ChipFontCallback extends H_2 {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void d(Typeface tf, boolean fontResolvedSynchronously) {
        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                e_2 state = chip.v;
                // The text comes from state.V when U0 is set, otherwise from the chip's current
                // text; requestLayout and invalidate then let the new typeface's metrics take
                // effect.
                CharSequence text = state.U0 ? state.V : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                // A synchronously resolved typeface leaves d unset and triggers no refresh.
                if (!fontResolvedSynchronously) {
                    i_2 font = (i_2) target;
                    font.d = true;
                    h_2 cbRef = (h_2) font.e.get();
                    if (cbRef != null) {
                        e_2 thisRef = (e_2) cbRef;
                        thisRef.v();
                        thisRef.invalidateSelf();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void c(int reason) {
        switch (kind) {
            case 0:
                break;
            default: {
                i_2 font = (i_2) target;
                font.d = true;
                h_2 cbRef = (h_2) font.e.get();
                if (cbRef != null) {
                    e_2 thisRef = (e_2) cbRef;
                    thisRef.v();
                    thisRef.invalidateSelf();
                }
                break;
            }
        }
    }
}
