package app.carousel;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start bound of a carousel: left padding (right edge when RTL) across, top padding down. */
@RunWith(RobolectricTestRunner.class)
public class CarouselKeylineStateTest {

    private static RecyclerView carousel(int orientation, int layoutDirection) {
        // RTL resolves only in an app that declares RTL support
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new CarouselLayoutManager());
        // without an adapter RecyclerView skips layout and the layout manager keeps width 0
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) { return null; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 0; }
        });
        ((CarouselLayoutManager) recyclerView.getLayoutManager()).setOrientation(orientation);
        recyclerView.setLayoutDirection(layoutDirection);
        recyclerView.setPadding(12, 30, 24, 40);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 600);
        return recyclerView;
    }

    @Test
    public void horizontalStartIsLeftPadding() {
        RecyclerView rv = carousel(CarouselLayoutManager.HORIZONTAL, View.LAYOUT_DIRECTION_LTR);
        assertEquals(12, CarouselKeylineState.of(rv).getStartBound());
    }

    @Test
    public void horizontalRtlStartIsRightEdge() {
        RecyclerView rv = carousel(CarouselLayoutManager.HORIZONTAL, View.LAYOUT_DIRECTION_RTL);
        assertEquals(1080 - 24, CarouselKeylineState.of(rv).getStartBound());
    }

    @Test
    public void verticalStartIsTopPadding() {
        RecyclerView rv = carousel(CarouselLayoutManager.VERTICAL, View.LAYOUT_DIRECTION_RTL);
        assertEquals(30, CarouselKeylineState.of(rv).getStartBound());
    }
}
