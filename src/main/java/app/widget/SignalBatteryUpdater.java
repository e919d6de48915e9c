/*
 * Fills a status panel from a network-name string. It sets the carrier label, reads up to two
 * registered cells to drive the two signal views, and adds a radio-type label unless airplane mode
 * is on. The panel, the showNetworkType flag and an optional battery are fixed at construction, so
 * each accept call redraws from them plus the name it receives. The battery text and gauge are
 * updated last, and only when a battery was given.
 */
package app.widget;

import androidx.core.util.Consumer;
import compat.PermissionChecker;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.calrinia.ioslauncher.model.ItemBattery;
import com.calrinia.ioslauncher.model.ItemMobile;
import com.calrinia.ioslauncher.util.PermissionUtils;

public final class SignalBatteryUpdater implements Consumer {
    public final ItemBattery battery;
    /**
     * When true and airplane mode is off, the label for the first cell's radio type is added after
     * the carrier name.
     */
    public final boolean showNetworkType;
    public final InitState statusPanel;

    public SignalBatteryUpdater(InitState panel, boolean showNet, ItemBattery itemBattery) {
        this.statusPanel = panel;
        this.showNetworkType = showNet;
        this.battery = itemBattery;
    }

    @Override
    public final void accept(Object obj) {
        String value = (String) obj;
        InitState panel = this.statusPanel;
        TextView nameView = panel.carrierText;
        String networkName = value;
        // A null or empty name hides the carrier label (8 is View.GONE), though a network type
        // label below can make it visible again.
        if (networkName == null || networkName.isEmpty()) {
            nameView.setVisibility(8);
        } else {
            nameView.setVisibility(0);
            nameView.setText(networkName);
        }
        Context context = panel.getContext();
        Intent[] intents = PermissionUtils.intents;
        // Slot 0 feeds the main signal view and the type label, and slot 1 feeds the second signal
        // view; unfilled slots keep their constructed values.
        Object[] mobiles = new ItemMobile[2];
        ItemMobile firstMobile = new ItemMobile();
        mobiles[0] = firstMobile;
        ItemMobile secondMobile = new ItemMobile();
        mobiles[1] = secondMobile;
        // Cells are read only when fine location is granted (0 is the granted result); otherwise
        // both entries stay as constructed.
        if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            // Any exception from the telephony query or the loop is swallowed, which keeps
            // whatever was filled so far.
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                int size = 0;
                // Fill at most two registered cells (one per SIM slot)
                for (CellInfo cellInfo : tm.getAllCellInfo()) {
                    // Unregistered cells are skipped without using a slot.
                    if (!cellInfo.isRegistered()) continue;
                    if (cellInfo instanceof CellInfoGsm) {
                        ((ItemMobile) mobiles[size]).setLevel(((CellInfoGsm) cellInfo).getCellSignalStrength().getLevel());
                        ((ItemMobile) mobiles[size]).setMobile(1);
                    } else if (cellInfo instanceof CellInfoCdma) {
                        ((ItemMobile) mobiles[size]).setLevel(((CellInfoCdma) cellInfo).getCellSignalStrength().getLevel());
                        ((ItemMobile) mobiles[size]).setMobile(2);
                    } else if (cellInfo instanceof CellInfoLte) {
                        ((ItemMobile) mobiles[size]).setLevel(((CellInfoLte) cellInfo).getCellSignalStrength().getLevel());
                        ((ItemMobile) mobiles[size]).setMobile(3);
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        ((ItemMobile) mobiles[size]).setLevel(((CellInfoWcdma) cellInfo).getCellSignalStrength().getLevel());
                        ((ItemMobile) mobiles[size]).setMobile(4);
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        // The TD-SCDMA and NR branches run only from API 29, so on older releases
                        // such a cell uses a slot without setting a level or type.
                        if (cellInfo instanceof CellInfoTdscdma) {
                            ((ItemMobile) mobiles[size]).setLevel(((CellInfoTdscdma) cellInfo).getCellSignalStrength().getLevel());
                            ((ItemMobile) mobiles[size]).setMobile(5);
                        } else if (cellInfo instanceof CellInfoNr) {
                            ((ItemMobile) mobiles[size]).setLevel(((CellInfoNr) cellInfo).getCellSignalStrength().getLevel());
                            ((ItemMobile) mobiles[size]).setMobile(6);
                        }
                    }
                    // size counts every registered cell, recognised or not, and the loop stops
                    // after the second one, so index 2 is never written.
                    if (++size < 2) continue;
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        // A level of -1 in the second entry hides the second signal view; any other level shows it
        // at that strength.
        if (((ItemMobile) mobiles[1]).getLevel() == -1) {
            panel.secondSignalView.setVisibility(8);
        } else {
            panel.secondSignalView.setVisibility(0);
            panel.secondSignalView.setSignalStrength(((ItemMobile) mobiles[1]).getLevel());
        }
        panel.signalView.setSignalStrength(((ItemMobile) mobiles[0]).getLevel());
        // Airplane mode shows its icon and skips the network type label entirely.
        if (panel.airplaneMode) {
            panel.airplaneIcon.setVisibility(0);
        } else {
            panel.airplaneIcon.setVisibility(8);
            if (this.showNetworkType) {
                String netText = null;
                // Type 0 gives no label and leaves the carrier text as set above; 1 to 5 map to
                // named radios, and any other value falls to 5G.
                switch (((ItemMobile) mobiles[0]).getType()) {
                    case 0: {
                        netText = null;
                    }
                    break;
                    case 1: {
                        netText = "GSM";
                    }
                    break;
                    case 2: {
                        netText = "CDMA";
                    }
                    break;
                    case 3: {
                        netText = "LTE";
                    }
                    break;
                    case 4: {
                        netText = "WCDMA";
                    }
                    break;
                    case 5: {
                        netText = "TD-SCDMA";
                    }
                    break;
                    default: {
                        netText = "5G";
                    }
                    break;
                }
                if (netText != null) {
                    nameView.setVisibility(0);
                    // With a name, the two are joined by a space, so a name of Carrier with type 3
                    // gives Carrier LTE; without a name, only the type shows.
                    if (networkName != null && !networkName.isEmpty()) {
                        nameView.setText(String.format("%s %s", new Object[]{networkName, netText}));
                    } else {
                        nameView.setText(netText);
                    }
                }
            }
        }
        if (this.battery != null) {
            // The %% escape yields a literal percent sign, so a getPer of 80 shows 80%.
            panel.batteryText.setText(String.format("%s%%", new Object[]{this.battery.getPer()}));
            panel.batteryView.setBatteryPercentage(this.battery.getPer());
        }
    }
}
