package app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.calrinia.ioslauncher.model.ItemBattery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SignalBatteryUpdaterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void networkNameAndBatteryFillTheStatusStrip() {
        InitState panel = new InitState(context);
        new SignalBatteryUpdater(panel, true, new ItemBattery(80)).accept("Net");
        assertEquals("Net", panel.carrierText.getText().toString());
        assertEquals(View.VISIBLE, panel.carrierText.getVisibility());
        assertEquals("80%", panel.batteryText.getText().toString());
        // Without location access no cell is read, so the second slot keeps level -1.
        assertEquals(View.GONE, panel.secondSignalView.getVisibility());
    }

    @Test
    public void registeredLteCellAddsTheTypeLabel() {
        shadowOf((Application) context).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true).build();
        shadowOf(tm).setAllCellInfo(Collections.singletonList(lte));
        InitState panel = new InitState(context);
        panel.airplaneMode = false;
        new SignalBatteryUpdater(panel, true, null).accept("Net");
        assertEquals("Net LTE", panel.carrierText.getText().toString());
    }

    @Test
    public void airplaneModeSkipsTheTypeLabelAndEmptyNameHidesCarrier() {
        InitState panel = new InitState(context);
        panel.airplaneMode = true;
        new SignalBatteryUpdater(panel, true, null).accept(null);
        assertEquals(View.VISIBLE, panel.airplaneIcon.getVisibility());
        assertEquals(View.GONE, panel.carrierText.getVisibility());
    }
}
