package com.calrinia.ioslauncher.util;

import R4.a_2;

import com.calrinia.ioslauncher.model.ItemControl;

import java.util.ArrayList;

// Captures the generic list type for Gson deserialization.
class ItemControlListType extends a_2<ArrayList<ItemControl>> {
    /**
     * The subclass keeps ArrayList<ItemControl> available at run time.
     */
    public ItemControlListType() {}
}
