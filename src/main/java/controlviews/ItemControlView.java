/*
 * A FrameLayout tile whose constructor builds everything it shows: a rounded background filled
 * with highlightColor, and a vertical column, centred both ways, with an icon above a white label.
 * setItemControl fills the icon and label later from an ItemControl and keeps that control in
 * itemControl, so a tile shows nothing until it is called.
 */
package controlviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.ioslauncher.model.ItemControl;

// One control tile of the controls editor: the app icon (type 0) and the control's title.
public class ItemControlView extends FrameLayout {
    public final int columnCount;
    public final int highlightColor;
    public ItemControl itemControl;
    public final ImageView icon;
    public final TextView label;

    public ItemControlView(Context context, int columnCount, int highlightColor) {
        super(context);
        this.columnCount = columnCount;
        this.highlightColor = highlightColor;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(highlightColor);
        // The radius is given in dp and turned into pixels by the screen density, so at density 2
        // it is 32 px.
        bg.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        setBackground(bg);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        // The icon is a 28 dp square; at density 3 that is 84 px on each side.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        column.addView(icon, size, size);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(10);
        label.setGravity(Gravity.CENTER);
        label.setMaxLines(2);
        column.addView(label);
        // The column fills the tile, so its centre gravity puts the icon and label in the middle
        // of the whole tile.
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setItemControl(ItemControl itemControl) {
        this.itemControl = itemControl;
        // The title is read with the tile's context, while the icon is taken from the control's
        // itemIcon as it stands.
        label.setText(itemControl.getTitle(getContext()));
        icon.setImageDrawable(itemControl.itemIcon);
    }
}
