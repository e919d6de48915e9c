/*
 * Edits which control tiles the panel shows and their order. onCreate builds a ControlPanelBuilder
 * from a copy of the view model's controls, lays out twelve square slots in a four-column grid and
 * places each stored control. The builder's lambda is how list changes reach controlsState. leave
 * reads isLoading to decide between finishing and asking about unsaved edits. openAddSheet stores
 * the target slot and mode in pendingSlot and pendingReplace, and addPickedControl reads them when
 * the sheet returns a control.
 */
package com.calrinia.ioslauncher.screen.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.controls.ControlsViewModel
import app.controlui.UnsavedEditsListener
import com.allelin.provider.base.BaseAdsActivity
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.model.ItemControl
import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet
import com.calrinia.ioslauncher.screen.dialog.UnsavedEditsBottomSheet
import com.calrinia.ioslauncher.service.NotificationService
import com.calrinia.ioslauncher.util.SettingsHelper
import dragdrop.ControlPanelBuilder
import kotlinx.coroutines.launch

// Controls editor: which tiles the panel shows and in what order; leaving with edits asks to save.
class SettingControlActivity : BaseAdsActivity(), UnsavedEditsListener {
    /**
     * Created lazily on first use, after the activity is attached. The view model outlives a
     * configuration change, unlike this activity's own fields.
     */
    val addControlViewModel: ControlsViewModel by lazy { ViewModelProvider(this)[ControlsViewModel::class.java] }
    lateinit var panelBuilder: ControlPanelBuilder
    /**
     * pendingSlot and pendingReplace carry the tapped slot across the add sheet's round trip:
     * openAddSheet sets them and addPickedControl reads them.
     */
    var pendingSlot = 0
    var pendingReplace = false

    // The view model's loading flag shows the spinner.
    val AddControlCollector: suspend (Boolean) -> Unit = { loading ->
        findViewById<View>(R.id.ctl_controls_progress).visibility = if (loading) View.VISIBLE else View.GONE
    }

    // isLoading is "the list differs from the saved one": save is offered only then.
    val RemoveControlCollector: suspend (Boolean) -> Unit = { changed ->
        findViewById<View>(R.id.ctl_controls_save).isEnabled = changed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ctl_activity_setting_control)
        val container = findViewById<FrameLayout>(R.id.ctl_controls_container)
        val grid = findViewById<GridLayout>(R.id.ctl_controls_grid)
        // The builder gets a copy of the list, so its edits never touch the view model's list
        // directly. The cast to List<Nothing> is unchecked and only satisfies the generic type.
        panelBuilder = ControlPanelBuilder(this, container, ArrayList(addControlViewModel.controls), ControlScreen(this),
            { list: Any? -> addControlViewModel.controlsState.value = list as List<Nothing>; kotlin.Unit })
        val width = resources.displayMetrics.widthPixels
        panelBuilder.columnCount = 4
        // Each tile is a quarter of the screen width minus twice the control spacing, one margin
        // per side. For example, 1080 px wide with 12 px spacing gives 1080 / 4 = 270, and 270 -
        // 24 = 246 px.
        panelBuilder.itemSize = width / 4 - resources.getDimensionPixelSize(R.dimen.control_spacing) * 2
        // Builds twelve square slots of width/4 each, added to the grid and to groups in the same
        // order.
        for (i in 0 until 12) {
            val slot = FrameLayout(this)
            grid.addView(slot, GridLayout.LayoutParams().apply {
                this.width = width / 4
                height = width / 4
            })
            panelBuilder.groups.add(slot)
        }
        // Each stored control goes at its own index with false as the last argument, the same form
        // a replacement uses in addPickedControl.
        for ((i, item) in panelBuilder.controlItems.withIndex()) {
            panelBuilder.addControl(item as ItemControl, i, false)
        }
        panelBuilder.setEditing(false)
        findViewById<View>(R.id.ctl_controls_edit).setOnClickListener { panelBuilder.setEditing(!panelBuilder.editing) }
        findViewById<View>(R.id.ctl_controls_save).setOnClickListener { onButtonSave() }
        findViewById<View>(R.id.ctl_controls_back).setOnClickListener { leave() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                leave()
            }
        })
        // Both coroutines run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch { AddControlLauncher() }
        lifecycleScope.launch { RemoveControlLauncher() }
    }

    // With unsaved edits the sheet asks first; its answers come back to onButtonSave/onButtonDiscard.
    fun leave() {
        // The flag is read once here. An unchanged list finishes at once without the sheet.
        if (addControlViewModel.isLoading.value) {
            UnsavedEditsBottomSheet().show(supportFragmentManager, "unsaved_edits")
        } else {
            finish()
        }
    }

    /**
     * item is the tapped control, or null for the add slot; only whether it is null is kept.
     */
    fun openAddSheet(item: ItemControl?, slot: Int) {
        pendingSlot = slot
        pendingReplace = item != null
        AddItemControlBottomSheet().show(supportFragmentManager, "add_control")
    }

    // The control picked on the sheet replaces the tapped one, or fills the add slot.
    @Suppress("UNCHECKED_CAST")
    fun addPickedControl(item: ItemControl) {
        // A replacement overwrites the entry at pendingSlot in the builder's list before redrawing
        // that slot. An add only calls addControl with true.
        if (pendingReplace) {
            (panelBuilder.controlItems as ArrayList<Any?>)[pendingSlot] = item
            panelBuilder.addControl(item, pendingSlot, false)
        } else {
            panelBuilder.addControl(item, pendingSlot, true)
        }
        // Setting the mode to its current value re-applies it after the tile change.
        panelBuilder.setEditing(panelBuilder.editing)
        // A fresh copy is published, so controlsState never holds the builder's own list.
        addControlViewModel.controlsState.value = ArrayList(panelBuilder.controlItems) as List<Nothing>
    }

    // Saves the order and has the service redraw the panel's tiles (code 14).
    override fun onButtonSave() {
        // A copy is saved, so later changes to the builder's list cannot alter what was stored.
        SettingsHelper.saveControlItems(this, ArrayList(panelBuilder.controlItems))
        startService(Intent(this, NotificationService::class.java).putExtra("data_id_notification", 14))
        // Finishing right after saving means the sheet's save answer also leaves the screen.
        finish()
    }

    override fun onButtonDiscard() {
        // Discarding writes nothing, so the stored controls stay as they were.
        finish()
    }

    override fun getScreen(): String = "customize_controllers_scr"
}
