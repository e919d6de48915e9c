/*
 * Exposes a public items list field, which starts out null.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public List items;

    // The given list is not stored.
    public ItemList(ArrayList list) {}
}
