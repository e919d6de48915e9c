package controlviews;

import android.content.Context;

// Tile drawn for the controls that have their own look in the panel.
public class ItemControlAltView extends ItemControlView {
    public ItemControlAltView(Context context, int columnCount, int highlightColor) {
        super(context, columnCount, highlightColor);
    }
}
