/*
 * Lets the user choose the app for the screen-record tile and keeps the chosen package in the
 * "recorder_app" preference. onCreate reads the stored choice into the shared companion field
 * tempPkgFirst and into the instance fields. It wires back and done to RecorderClickHandler codes
 * 0 and 1, and starts AppListLoader with a RecorderHolder on the IO dispatcher. Selections arrive
 * through onSelectedApp, which writes the preference at once.
 */
package com.calrinia.ioslauncher.screen.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import binding.ControlPanelBinding
import callbacks.AnimationMode
import com.allelin.provider.base.BaseAdsActivity
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.model.ItemIcon
import com.calrinia.ioslauncher.util.AppListLoader
import com.calrinia.ioslauncher.util.SettingsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Picks the app the panel's screen-record tile opens: launcher apps with a check on the chosen one.
class RecorderActivity : BaseAdsActivity(), AnimationMode {
    @JvmField var binding: ControlPanelBinding? = null
    @JvmField var isSelectedApp = false
    @JvmField var tempLastPkgApp: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ctl_activity_recorder)
        binding = ControlPanelBinding(
            findViewById(R.id.ctl_recorder_root), findViewById(R.id.ctl_btn_back),
            findViewById(R.id.ctl_btn_done), findViewById(R.id.ctl_progress)
        )
        // The choice on entry, restored by back.
        tempPkgFirst = SettingsHelper.getPrefs(this).getString("recorder_app", "") ?: ""
        // An empty stored value means no app has been chosen yet, so isSelectedApp starts false.
        tempLastPkgApp = tempPkgFirst
        isSelectedApp = tempPkgFirst.isNotEmpty()
        SettingsHelper.setDebouncedClick(binding!!.btnBack, RecorderClickHandler(this, 0))
        SettingsHelper.setDebouncedClick(binding!!.btnDone, RecorderClickHandler(this, 1))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The system back gesture goes through the same handler code as the back button,
                // so both take one path.
                RecorderClickHandler(this@RecorderActivity, 0).invoke(binding!!.btnBack)
            }
        })
        val holder = RecorderHolder(this)
        // The loader runs on the IO dispatcher, off the main thread, and is tied to
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { AppListLoader(this@RecorderActivity, holder).load() }
    }

    // The chosen row is saved at once so its check shows; done keeps it, back restores tempPkgFirst.
    override fun onSelectedApp(selected: Boolean, itemIcon: ItemIcon) {
        isSelectedApp = selected
        // A null package is stored as an empty string, which the next onCreate reads as no
        // selection.
        tempLastPkgApp = itemIcon.pkg ?: ""
        SettingsHelper.getPrefs(this).edit().putString("recorder_app", tempLastPkgApp).apply()
    }

    fun backPress() {
        finish()
    }

    override fun getScreen(): String = "recorder_scr"

    companion object {
        /**
         * It lives in the companion, so every instance shares one value and it outlasts the
         * activity; each onCreate overwrites it.
         */
        @JvmField var tempPkgFirst: String = ""
    }
}
