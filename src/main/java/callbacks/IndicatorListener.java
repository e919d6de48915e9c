package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;

// Tap on a page dot of the add-control sheet (kind 7): the pager turns to that page.
public final class IndicatorListener implements ProgressCallbacks {
    public final Object owner;
    public final int kind;

    public IndicatorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onIndicatorClicked(int position) {
        AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) owner;
        ((ViewPager2) sheet.binding.fifth).setCurrentItem(position);
    }
}
