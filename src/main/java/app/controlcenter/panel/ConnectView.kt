package app.controlcenter.panel

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import app.gesture.SettingsShortcutHandler
import com.calrinia.ioslauncher.R

/** The connectivity tile: airplane, mobile data, Wi-Fi, Bluetooth, AirDrop and hotspot buttons. */
class ConnectView(context: Context) : TileView(context) {
    /** A round button that shows its active colour. */
    class ConnectButton(context: Context, @JvmField val onIcon: Int, @JvmField val offIcon: Int) : ImageView(context) {
        @JvmField var active = false
        @JvmField var tint = Color.parseColor("#66ffffff")

        init {
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(tint) }
            setImageResource(offIcon)
        }

        fun applyTint(color: Int) {
            tint = color
            if (!active) (background as GradientDrawable).setColor(color)
        }
    }

    @JvmField val airplaneButton = ConnectButton(context, R.drawable.cc_ic_airplane_on, R.drawable.cc_ic_airplane_off)
    @JvmField val cellularButton = ConnectButton(context, R.drawable.cc_ic_cellular_on, R.drawable.cc_ic_cellular_off)
    @JvmField val wifiButton = ConnectButton(context, R.drawable.cc_ic_wifi_on, R.drawable.cc_ic_wifi_off)
    @JvmField val bluetoothButton = ConnectButton(context, R.drawable.cc_ic_bluetooth_on, R.drawable.cc_ic_bluetooth_off)
    @JvmField val airdropButton = ConnectButton(context, R.drawable.cc_ic_airdrop_on, R.drawable.cc_ic_airdrop_off)
    @JvmField val hotspotButton = ConnectButton(context, R.drawable.cc_ic_hotspot_on, R.drawable.cc_ic_hotspot_off)
    /** The button under the finger, acted on in onClickDone. */
    @JvmField var touchedItem: ConnectButton? = null
    @JvmField var bluetoothAdapter: BluetoothAdapter? = null
    private var clickResult: SettingsShortcutHandler? = null

    /** The expanded connectivity page shares these buttons. */
    val expandedPanel: ConnectView get() = this

    init {
        removeAllViews()
        val grid = GridLayout(context)
        grid.columnCount = 3
        for (b in listOf(airplaneButton, cellularButton, wifiButton, bluetoothButton, airdropButton, hotspotButton)) grid.addView(b)
        addView(grid)
    }

    fun setConnectClickResult(result: SettingsShortcutHandler?) {
        clickResult = result
    }

    /** On: the button takes color and its on icon. */
    fun setButtonState(view: View, on: Boolean, color: Int) {
        val button = view as ConnectButton
        button.active = on
        button.isSelected = on
        button.setImageResource(if (on) button.onIcon else button.offIcon)
        (button.background as GradientDrawable).setColor(if (on) color else button.tint)
    }

    fun updateButton(view: View, on: Boolean, color: Int) = setButtonState(view, on, color)

    /** Finds the button at a point in this view's coordinates. */
    fun buttonAt(x: Float, y: Float): ConnectButton? {
        val grid = getChildAt(0) as GridLayout
        for (i in 0 until grid.childCount) {
            val b = grid.getChildAt(i)
            if (x >= grid.left + b.left && x < grid.left + b.right && y >= grid.top + b.top && y < grid.top + b.bottom) return b as ConnectButton
        }
        return null
    }

    override fun onClickDone() {
        val handler = clickResult
        when (touchedItem) {
            airplaneButton -> handler?.openAirplaneMode()
            cellularButton -> handler?.openDataUsage()
            wifiButton -> handler?.openWifi()
            bluetoothButton -> toggleBluetooth()
            hotspotButton -> openSettings("android.settings.TETHER_SETTINGS")
            airdropButton -> openSettings("android.settings.BLUETOOTH_SETTINGS")
        }
        touchedItem = null
    }

    @Suppress("DEPRECATION", "MissingPermission")
    private fun toggleBluetooth() {
        val adapter = bluetoothAdapter ?: return
        try {
            if (adapter.isEnabled) adapter.disable() else adapter.enable()
        } catch (e: SecurityException) {
            openSettings("android.settings.BLUETOOTH_SETTINGS")
        }
    }

    private fun openSettings(action: String) {
        try {
            context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
        }
    }
}
