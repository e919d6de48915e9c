package app.controlcenter.network

import android.content.Context
import android.widget.LinearLayout
import app.gesture.SettingsShortcutHandler
import com.calrinia.ioslauncher.R

/** The network page (panel page 2): airplane, mobile data, Wi-Fi, Bluetooth, hotspot and dark-mode rows. */
class NetworkView(context: Context) : LinearLayout(context) {
    @JvmField val airplaneItem = ItemControl(context, R.drawable.cc_ic_airplane_on)
    @JvmField val usageItem = ItemControl(context, R.drawable.cc_ic_cellular_on)
    @JvmField val wifiItem = ItemControl(context, R.drawable.cc_ic_wifi_on)
    @JvmField val bluetoothItem = ItemControl(context, R.drawable.cc_ic_bluetooth_on)
    @JvmField val hotspotItem = ItemControl(context, R.drawable.cc_ic_hotspot_on)
    @JvmField val darkModeItem = ItemControl(context, R.drawable.cc_ic_dark_on)
    @JvmField var prepared = false
    @JvmField var animationLocked = false
    /** Drag factor for the page's translation. */
    @JvmField var change = 1f
    private var clickResult: SettingsShortcutHandler? = null

    val airplaneToggle: ItemControl get() = airplaneItem
    val hotspotToggle: ItemControl get() = hotspotItem

    init {
        orientation = VERTICAL
        airplaneItem.setTitleIte(context.getString(R.string.cc_airplane))
        usageItem.setTitleIte(context.getString(R.string.cc_mobile_data))
        wifiItem.setTitleIte(context.getString(R.string.cc_wifi))
        bluetoothItem.setTitleIte(context.getString(R.string.cc_bluetooth))
        hotspotItem.setTitleIte(context.getString(R.string.cc_hotspot))
        darkModeItem.setTitleIte(context.getString(R.string.cc_dark_mode))
        for (item in listOf(airplaneItem, usageItem, wifiItem, bluetoothItem, hotspotItem, darkModeItem)) addView(item)
        airplaneItem.setOnClickListener { clickResult?.openAirplaneMode() }
        usageItem.setOnClickListener { clickResult?.openDataUsage() }
        wifiItem.setOnClickListener { clickResult?.openWifi() }
    }

    fun setConnectClickResult(result: SettingsShortcutHandler?) {
        clickResult = result
    }

    /** Readies the page for its first drag. */
    fun prepare() {
        prepared = true
        translationY = 0f
    }
}
