/*
 * Routes PreviewActivity's callbacks through one function object chosen by an action code. Code 0
 * takes a File, stores its absolute path as wallpaper_api, sets state_wall to 3, then shows an
 * interstitial. Code 1 only shows the interstitial, while 2 or any other code treats the argument
 * as a clicked View. A click with code 2 cancels the screen and leaves with ads; any other click
 * saves the background, after a network check when the activity's stateValue is true.
 */
package com.calrinia.ioslauncher.screen.activity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast
import analytics.Analytics
import com.calrinia.ioslauncher.util.SettingsHelper
import java.io.File

/**
 * Handles the click and result callbacks of [PreviewActivity], selected by [action].
 */
class PreviewActionHandler(private val activity: PreviewActivity, private val action: Int) : (Any?) -> Unit {

    /**
     * The argument's type depends on action, and a value of the wrong type fails its cast with
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val it = value as File
                val path = it.absolutePath
                // Two separate edits, each applied on its own; both are visible in memory before
                // showInter is called.
                SettingsHelper.getPrefs(activity).edit().putString("wallpaper_api", path).apply()
                SettingsHelper.getPrefs(activity).edit().putInt("state_wall", 3).apply()
                activity.showInter(false, PreviewBgCallback(activity, 0))
            }
            1 -> {
                activity.showInter(false, PreviewBgCallback(activity, 1))
            }
            2 -> onClick(value as View)
            else -> onClick(value as View)
        }
    }

    fun onClick(view: View) {
        if (action == 2) {
            Analytics.logEvent(activity, "click", "btn_back", activity.getScreen())
            activity.setResult(Activity.RESULT_CANCELED)
            activity.backWithAds(false)
        } else {
            // When stateValue is false, the save runs without any network check.
            if (activity.stateValue) {
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // No active network, or one with none of these three transports, counts as
                // offline. The save event is logged only when the save starts.
                if (network == null || (!network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                            !network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    Analytics.showToast(activity, "No internet connected!", Toast.LENGTH_SHORT)
                } else {
                    activity.handleSaveImageBackground()
                    Analytics.logEvent(activity, "click", "btn_save_background", activity.getScreen())
                }
            } else {
                activity.handleSaveImageBackground()
                Analytics.logEvent(activity, "click", "btn_save_background", activity.getScreen())
            }
        }
    }
}
