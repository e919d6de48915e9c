/*
 * Gives typed access to a panel layout's views under a ConstraintLayout root, including two
 * switches and a scrolling view. Each view is set once in the constructor, and getRoot returns the
 * root. One FrameLayout is exposed under two field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.ioslauncher.controlcenter.custom.CustomScrollView;
import com.calrinia.ioslauncher.controlcenter.custom.CustomSwitch;

import androidx.viewbinding.ViewBinding;

public final class ScrollSwitchPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    // The night-shift screen reads frame as its ad frame.
    public final FrameLayout adFrameNightShift;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatImageView arrow;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;

    public final CustomScrollView scrollView;
    public final CustomSwitch wifiSwitch;
    public final CustomSwitch bluetoothSwitch;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * Many parameters share a type, e.g. the three image views, the two rows, the two switches and
     * the two texts. Arguments in the wrong order therefore compile but bind the wrong views.
     */
    public ScrollSwitchPanelBinding(ConstraintLayout root, FrameLayout frame, AppCompatImageView icon,
                                    AppCompatImageView badge, AppCompatImageView arrow, LinearLayout firstRow,
                                    LinearLayout secondRow, CustomScrollView rows,
                                    CustomSwitch wifiSwitch, CustomSwitch bluetoothSwitch,
                                    AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.root = root;
        this.frame = frame;
        // Same object as frame, so changes through either field reach the one view.
        this.adFrameNightShift = frame;
        this.icon = icon;
        this.badge = badge;
        this.arrow = arrow;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        // The scroll view arrives as rows and is kept as scrollView.
        this.scrollView = rows;
        this.wifiSwitch = wifiSwitch;
        this.bluetoothSwitch = bluetoothSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
