package com.calrinia.ioslauncher.model;

// One SIM slot's registered cell: signal level (-1 while none is known) and network type (1 GSM, 2 CDMA, 3 LTE, 4 WCDMA, 5 TD-SCDMA, 6 NR, 0 unknown).
public class ItemMobile {
    private int level = -1;
    private int type;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setMobile(int type) {
        this.type = type;
    }
}
