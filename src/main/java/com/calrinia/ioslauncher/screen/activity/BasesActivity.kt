package com.calrinia.ioslauncher.screen.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import adconfig.AdConfig
import ads.screen.AdFormat
import com.allelin.provider.base.BaseAdsActivity
import placement.AdPlacement
import util.TaskQueue

/**
 * The settings screens' base: BaseAdsActivity plus a back press handed to onHandleOnBackPressed and
 * the placement form of showAds (null config: the application's native config of that size).
 */
abstract class BasesActivity : BaseAdsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onHandleOnBackPressed()
        })
    }

    open fun onHandleOnBackPressed() {
        finish()
    }

    fun showAds(layout: FrameLayout, format: AdFormat, placement: AdPlacement?, config: AdConfig?) {
        TaskQueue.showAds(this, layout, format, null, config)
    }
}
