/*
 * Runs a paged RecyclerView in which each page is a four-column GridLayout of ItemControlView
 * cells. Callers fill items with pages, each a list of ItemControl, may set pageWidth, then call
 * notifyChanged on the shared Notifier to rebind every page. Each bind rebuilds the page's cells
 * from scratch and passes a tapped ItemControl to onItemClick.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.ioslauncher.model.ItemControl;

import controlviews.ItemControlView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Pages of the add-control sheet: each page a grid of up to 12 controls; a tap reports the control.
public final class ControlPagerAdapter extends RecyclerView.Adapter<ControlPagerAdapter.PageHolder> {
    public final Context context;
    public final Function1 onItemClick;
    /**
     * One entry per page, each a List whose elements are cast to ItemControl on bind, so
     * getItemCount counts pages, not controls.
     */
    public List items = new ArrayList();
    /**
     * Width in px that the cells are sized from; 0 or less falls back to the display width.
     */
    public int pageWidth;
    // Both names the callers use tell the pager that pages changed.
    public final Notifier updater = new Notifier();
    public final Notifier observers = updater;

    public ControlPagerAdapter(Context context, Function1 onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridLayout grid = new GridLayout(parent.getContext());
        grid.setColumnCount(4);
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(grid);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        GridLayout grid = (GridLayout) holder.itemView;
        // Holders are recycled across positions, so the cells of the page bound before are removed
        // before this page's cells are added.
        grid.removeAllViews();
        int width = pageWidth > 0 ? pageWidth : context.getResources().getDisplayMetrics().widthPixels;
        // With width 1080 the cell is 270, each view 270 - 33 = 237 px square with 16 px margins
        // on every side, so 237 + 32 = 269 fits in one column.
        int cell = width / 4;
        for (Object obj : (List) items.get(position)) {
            ItemControl item = (ItemControl) obj;
            ItemControlView view = new ItemControlView(context, 4, 0x99000000);
            view.setItemControl(item);
            view.setOnClickListener(v -> onItemClick.invoke(item));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cell - cell / 8;
            lp.height = cell - cell / 8;
            lp.setMargins(cell / 16, cell / 16, cell / 16, cell / 16);
            grid.addView(view, lp);
        }
    }

    public final class Notifier {
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(GridLayout grid) {
            super(grid);
        }
    }
}
