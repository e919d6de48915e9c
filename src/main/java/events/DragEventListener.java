package events;

import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.ioslauncher.pageindicators.PageIndicatorDots;
import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;

// Page change of the add-control pager (kind 2): the page is kept in the view model and the dots follow.
public final class DragEventListener extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public DragEventListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) owner;
        sheet.getViewModel().counter = position;
        if (sheet.binding != null) {
            ((PageIndicatorDots) sheet.binding.fourth).setActivePage(position);
        }
    }
}
