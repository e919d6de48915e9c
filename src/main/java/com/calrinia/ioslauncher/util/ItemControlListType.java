package com.calrinia.ioslauncher.util;

import com.google.gson.reflect.TypeToken;

import com.calrinia.ioslauncher.model.ItemControl;

import java.util.ArrayList;

// Captures the generic list type for Gson deserialization.
class ItemControlListType extends TypeToken<ArrayList<ItemControl>> {
    /**
     * The subclass keeps ArrayList<ItemControl> available at run time.
     */
    public ItemControlListType() {}
}
