/*
 * Collects every launchable activity into ItemIcon entries and hands the finished list to the
 * holder on the main thread. From Android O it asks LauncherApps for each user profile, so apps in
 * other profiles are included. Older versions query the package manager for MAIN/LAUNCHER
 * activities instead. The list is delivered in a single call after the scan, even when it is
 * empty.
 */
package com.calrinia.ioslauncher.util

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.os.Build
import com.calrinia.ioslauncher.model.ItemIcon
import com.calrinia.ioslauncher.screen.activity.RecorderHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListLoader(private val context: Context, private val holder: RecorderHolder) {

    /**
     * The scan runs on the caller's dispatcher; only the final delivery switches to Main.
     */
    suspend fun load() {
        val exportedList = ArrayList<ItemIcon>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val launcher = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as? LauncherApps
            // If the service is missing, the list stays empty, and that empty list is still
            // delivered below.
            if (launcher != null) {
                val profiles = launcher.profiles
                for (profile in profiles) {
                    // A null package name asks for the launcher activities of every package in
                    // this profile.
                    val activities = launcher.getActivityList(null, profile)
                    for (info in activities) {
                        exportedList.add(
                            ItemIcon(
                                info.componentName.packageName,
                                info.name,
                                info.label.toString(),
                                info.getIcon(0)
                            )
                        )
                    }
                }
            }
        } else {
            val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            val packageManager = context.packageManager
            val activities = packageManager.queryIntentActivities(mainIntent, 0)
            for (res in activities) {
                val activityInfo = res.activityInfo
                exportedList.add(
                    ItemIcon(
                        activityInfo.packageName,
                        activityInfo.name,
                        res.loadLabel(packageManager).toString(),
                        res.loadIcon(packageManager)
                    )
                )
            }
        }

        withContext(Dispatchers.Main) {
            holder.onAppsLoaded(exportedList)
        }
    }
}
