package com.calrinia.ioslauncher.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.screen.activity.RecorderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the recorder app. A saved package is tried first, then any installed package containing
 * "recorder", and finally the built-in RecorderActivity.
 */
class RecorderLauncher(private val context: Context) {
    suspend fun launch() {
        try {
            val packageName = SettingsHelper.getPrefs(context).getString("recorder_app", "")
            // A saved package ends the method only when it has a launch intent; a saved app that
            // is gone falls through to the search.
            if (packageName!!.isNotEmpty()) {
                val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    // Needed because the context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    withContext(Dispatchers.Main) {
                        context.startActivity(intent)
                    }
                    return
                }
            }
        } catch (ignored: Exception) {
        }

        // No saved recorder app: try any installed app whose package mentions "recorder"
        val pm = context.packageManager
        // Listing every installed application blocks, so it runs on the IO dispatcher.
        val apps = withContext(Dispatchers.IO) {
            pm.getInstalledApplications(PackageManager.GET_META_DATA)
        }
        // The first matching package with a launch intent that starts without throwing wins.
        for (appInfo in apps) {
            val appPackage = appInfo.packageName!!
            if (!appPackage.contains("recorder", ignoreCase = true)) {
                continue
            }
            try {
                val intent = pm.getLaunchIntentForPackage(appPackage) ?: continue
                // Needed from a non-Activity context, as for the saved app above.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                continue
            }
            return
        }
        // This is reached only when no candidate could be started.
        Toast.makeText(context, context.getString(R.string.error_text) + " " + context.packageName, Toast.LENGTH_SHORT).show()
        val intentBackup = Intent(context, RecorderActivity::class.java)
        intentBackup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intentBackup.putExtra("back_state_recorder", 0)
        context.startActivity(intentBackup)
    }
}
