package com.calrinia.ioslauncher.model;

// The battery charge in percent.
public class ItemBattery {
    private final int per;

    public ItemBattery(int per) {
        this.per = per;
    }

    public int getPer() {
        return per;
    }
}
