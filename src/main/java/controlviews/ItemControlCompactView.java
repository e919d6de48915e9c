package controlviews;

import android.content.Context;

// Tile drawn for the controls that have their own look in the panel.
public class ItemControlCompactView extends ItemControlView {
    public ItemControlCompactView(Context context, int columnCount, int highlightColor) {
        super(context, columnCount, highlightColor);
    }
}
