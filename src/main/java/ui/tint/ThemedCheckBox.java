/*
 * A check box that can tint its box with colors taken from the current theme, one for each
 * combination of enabled and checked. The tint list is built once by layering theme colors at
 * fixed opacities and then cached. Turning the option on applies that list, turning it off clears
 * the tint, and on attach the list is reapplied if the option is on and no tint is set.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

import helpers.AdHelper;

public final class ThemedCheckBox extends AppCompatCheckBox {
    /**
     * Order matters: row i takes color i of the tint list, and ColorStateList uses the first row
     * that matches the view's state.
     */
    public static final int[][] stateColors = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    /**
     * Built on first call and reused afterwards, so a theme change after that point does not
     * update the colors.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int iB = AdHelper.getColor(this, 2130968839);
            int iB2 = AdHelper.getColor(this, 2130968858);
            int iB3 = AdHelper.getColor(this, 2130968881);
            int[] iArr = new int[4];
            // Enabled and checked layers the first color fully opaque over the third. Enabled and
            // unchecked layers the second color at 54 percent, and both disabled states layer it
            // at 38 percent.
            iArr[0] = MaterialColors.layer(iB3, iB, 1.0f);
            iArr[1] = MaterialColors.layer(iB3, iB2, 0.54f);
            iArr[2] = MaterialColors.layer(iB3, iB2, 0.38f);
            iArr[3] = MaterialColors.layer(iB3, iB2, 0.38f);
            this.themeTintList = new ColorStateList(stateColors, iArr);
        }
        return this.themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when a button tint is already set, so a tint applied directly is not overwritten
        // on attach.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        // Turning the option off sets the tint to null rather than restoring any earlier tint.
        CompoundButtonCompat.setButtonTintList(this, z ? getMaterialThemeColorsTintList() : null);
    }

    public ThemedCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
