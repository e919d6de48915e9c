/*
 * Builds and edits a panel of up to 12 control tiles, each shown in the slot container at the same
 * index in groups as the item's index in controlItems. addControl creates a view by control type,
 * wires drag, tap and delete handlers, and places the view in its slot together with a delete
 * icon. setEditing restyles every slot, turns the first empty slot into an add button and shows or
 * hides the delete icons. ControlActionListener reads the editing flag and both lists, and calls
 * back into addControl and setEditing, so the two lists must stay aligned by index.
 */
package dragdrop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.datastore.ConfigListener;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.model.ItemControl;
import com.calrinia.ioslauncher.screen.activity.ControlScreen;
import com.calrinia.ioslauncher.util.SettingsHelper;

import controlviews.HeaderTile;
import controlviews.ItemControlAltView;
import controlviews.ItemControlCompactView;
import controlviews.ItemControlView;
import controlviews.ItemControlWideView;
import controlviews.PaneTile;
import controlviews.TileFactory;
import controlviews.ToggleTile;

import images.ImageLoader;

import kotlin.collections.CollectionsKt;

import labels.LabelLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.slider.ControlTile;

import java.util.ArrayList;

public final class ControlPanelBuilder {
    public ImageLoader imageLoader;
    public LabelLoader labelLoader;
    public HeaderTile headerTile;
    public PaneTile paneTile;
    public ControlTile controlTile;
    public ControlTile secondControlTile;
    public TileFactory tileFactory;
    public ToggleTile toggleTile;
    /**
     * Receives a copy of controlItems after each removal.
     */
    public final Function1 callback;
    /**
     * Items in slot order, where index i is shown in groups.get(i); addControl refuses to grow it
     * past 12.
     */
    public final ArrayList<ItemControl> controlItems;
    public final Context context;
    public final boolean dragEnabled = true;
    public boolean editing;
    public final FrameLayout container;
    /**
     * One container per slot, looked up by index through getOrNull, so an index past the end
     * yields no view instead of throwing.
     */
    public final ArrayList<ViewGroup> groups;
    public final Function2 screen;
    public final int highlightColor = Color.parseColor("#99000000");
    public int columnCount;
    /**
     * Slot size in pixels; the delete icon is sized from it.
     */
    public int itemSize;
    public final DragReorderListener dragListener;

    public ControlPanelBuilder(Context context, FrameLayout container, ArrayList controlItems, ControlScreen controlScreen, Function1 configListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controlItems, "controlItems");
        this.context = context;
        this.container = container;
        this.controlItems = controlItems;
        this.screen = controlScreen;
        this.callback = configListener;
        this.groups = new ArrayList();
        // One drag listener is shared by every control view and holds this builder.
        this.dragListener = new DragReorderListener(this);
    }

    /**
     * Shows itemControl in slot i. With z true it also inserts the item at i, refusing with a
     * toast once 12 items exist; with z false the list is untouched, as when ControlActionListener
     * re-renders shifted items.
     */
    public final void addControl(ItemControl itemControl, int i, boolean z) {
        ItemControlView itemControlView;
        if (z) {
            if (this.controlItems.size() >= 12) {
                Toast.makeText(this.context, this.context.getString(R.string.max_num_of_ctrl, "12"), 0).show();
                return;
            }
            this.controlItems.add(i, itemControl);
        }
        // Type 1 gives the compact view, 5 the alt view, 7 the wide view, and any other type the
        // plain view.
        switch (itemControl.type) {
            case 1:
                itemControlView = new ItemControlCompactView(this.context, this.columnCount, this.highlightColor);
                break;
            case 5:
                itemControlView = new ItemControlAltView(this.context, this.columnCount, this.highlightColor);
                break;
            default:
                itemControlView = new ItemControlView(this.context, this.columnCount, this.highlightColor);
                break;
            case 7:
                itemControlView = new ItemControlWideView(this.context, this.columnCount, this.highlightColor);
                break;
        }
        if (this.dragEnabled) {
            itemControlView.setOnLongClickListener(new DragStartListener(itemControlView));
            itemControlView.setOnDragListener(this.dragListener);
        }
        itemControlView.setAlpha(1.0f);
        // Ids follow the slot, for example slot 3 gets 1010, so moving an item to another slot
        // changes its id.
        itemControlView.setId(1007 + i);
        itemControlView.setItemControl(itemControl);
        // Without a group at i the view is configured but never added.
        ViewGroup group = (ViewGroup) CollectionsKt.getOrNull(this.groups, i);
        if (group != null) {
            // Clearing first leaves the slot with exactly two children, the control at 0 and the
            // icon at 1, which is the layout setEditing expects.
            group.removeAllViews();
            SettingsHelper.setDebouncedClick(itemControlView, new ControlActionListener(this, itemControl, i, 0));
            group.addView(itemControlView);
            ImageView imageView = new ImageView(this.context);
            // Side of the square icon; itemSize 200 gives 70 pixels.
            int i2 = (int) (this.itemSize * 0.35f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i2, i2);
            layoutParams.gravity = 8388661;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.delete_i);
            SettingsHelper.setDebouncedClick(imageView, new ControlActionListener(this, itemControl, i, 1));
            // Hidden unless editing; setEditing toggles it later.
            imageView.setVisibility(!editing ? 8 : 0);
            group.addView(imageView);
        }
    }

    /**
     * Applies the editing state to every slot: background, add-slot click, delete-icon visibility
     * and the control view's margins.
     */
    public final void setEditing(boolean z) {
        this.editing = z;
        int spacing = 0;
        if (z) {
            // Margins are this dimension while editing and 0 otherwise.
            spacing = this.context.getResources().getDimensionPixelSize(R.dimen.control_spacing);
        }
        int addSlotShown = 0;
        boolean addSlotFound = false;
        for (Object obj : this.groups) {
            if (z) {
                // the first empty slot becomes the add button
                if (addSlotShown == 0 && ((ViewGroup) obj).getChildCount() == 0 && !addSlotFound) {
                    ((ViewGroup) obj).setBackgroundResource(R.drawable.empty_bg);
                    SettingsHelper.setDebouncedClick((ViewGroup) obj, new ConfigListener(this, 4));
                    addSlotShown = 1;
                    addSlotFound = true;
                } else {
                    // Slots before the add slot get the dashed background and slots after it the
                    // disabled one; items in slots 0 to 2 give dashed slots 0 to 2, the add slot
                    // at 3 and disabled slots from 4 on.
                    int background = R.drawable.empty_bg_disabled;
                    if (addSlotShown == 0) {
                        background = R.drawable.dashed_rounded_rect;
                    }
                    ((ViewGroup) obj).setBackgroundResource(background);
                    ((ViewGroup) obj).setOnClickListener(null);
                }
            } else {
                ((ViewGroup) obj).setBackground(null);
                ((ViewGroup) obj).setOnClickListener(null);
            }
            // Only slots holding a control and its delete icon are touched here, so empty slots
            // are skipped.
            if (((ViewGroup) obj).getChildCount() >= 2) {
                View view = ((ViewGroup) obj).getChildAt(1);
                if (view != null) {
                    int visibility = 8;
                    if (z) {
                        visibility = 0;
                    }
                    view.setVisibility(visibility);
                }
                View view2 = ((ViewGroup) obj).getChildAt(0);
                // Margins are set on the control view at child 0 only when its layout params
                // support them.
                if (view2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (spacing != -1) {
                        marginLayoutParams.leftMargin = spacing;
                    }
                    if (spacing != -1) {
                        marginLayoutParams.topMargin = spacing;
                    }
                    if (spacing != -1) {
                        marginLayoutParams.rightMargin = spacing;
                    }
                    if (spacing != -1) {
                        marginLayoutParams.bottomMargin = spacing;
                    }
                }
            }
        }
    }

    /**
     * The add slot was tapped (ConfigListener kind 4): the screen is asked for a control for the
     * first free slot.
     */
    public final void onAddSlotClick() {
        // The list size is the index of the slot after the last item, whereas a mode 0 tap passes
        // an existing control and its own slot.
        this.screen.invoke(null, Integer.valueOf(this.controlItems.size()));
    }
}
