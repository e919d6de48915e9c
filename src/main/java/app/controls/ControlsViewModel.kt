/*
 * Keeps the saved controls and the list of selectable entries for a controls screen, exposed as
 * state flows. The saved controls are read once at construction, and controlsState starts as a
 * copy of them. isLoading turns true whenever a later emitted list differs from that first copy.
 * The init block builds the selectable entries off the main thread: six fixed ItemControl codes,
 * then every launchable activity of the current user with its resolved icon. refreshing stays true
 * while that load runs, and the result lands in filteredState.
 */
package app.controls

import android.app.Application
import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.calrinia.ioslauncher.model.ItemControl
import com.calrinia.ioslauncher.util.AppIconResolver
import com.calrinia.ioslauncher.util.SettingsHelper
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ControlsViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField var counter = 0

    val loadingState = MutableStateFlow(false)
    /**
     * Both isLoading's snapshot and controlsState start from toList copies, so isLoading sees
     * changes to this list only after a new copy is emitted into controlsState.
     */
    val controls = SettingsHelper.getArrControl(getAppContext())
    val appsState = MutableStateFlow(listOf<ItemControl>())
    @JvmField val filteredState = MutableStateFlow(listOf<ItemControl>())
    @JvmField val searchQuery = MutableStateFlow("")
    @JvmField val refreshing = MutableStateFlow(false)
    @JvmField val controlsState = MutableStateFlow(controls.toList())

    // Compares a snapshot of the saved controls with the current ones
    val isLoading: StateFlow<Boolean> = combine(
        MutableStateFlow(controls.toList()),
        controlsState
    ) { initial, current -> initial != current }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Load the fixed controls and the installed apps off the main thread
        viewModelScope.launch {
            refreshing.value = true
            val apps = withContext(Dispatchers.IO) {
                // The six fixed codes always come first, ahead of the app entries, in this order.
                val controls = ArrayList<ItemControl>().apply {
                    this.add(ItemControl(2))
                    this.add(ItemControl(3))
                    this.add(ItemControl(4))
                    this.add(ItemControl(7))
                    this.add(ItemControl(8))
                    this.add(ItemControl(9))
                }
                controls.addAll(withContext(Dispatchers.IO) {
                    val launcherApps = getAppContext().getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
                    // A null package name asks for the launcher activities of all packages,
                    // limited to the current user's profile.
                    val activityList = launcherApps.getActivityList(null, Process.myUserHandle())
                    val launcherItems = activityList.map { info ->
                        ItemControl(0).apply {
                            className = info.componentName.className
                            pkg = info.componentName.packageName
                            // An app without a label gets an empty title instead of null.
                            title = info.label?.toString() ?: ""
                            itemIcon = null
                        }
                    }
                    // Resolve the icon of every launchable app
                    withContext(Dispatchers.Default) {
                        for (control in launcherItems) {
                            val context = getAppContext()
                            val pkg = control.pkg
                            val className = control.className
                            // Icons load one app at a time, so the load time grows with the number
                            // of installed apps.
                            control.itemIcon = withContext(Dispatchers.IO) {
                                AppIconResolver.loadIcon(context, pkg, className)
                            }
                        }
                    }
                    launcherItems
                })
                controls
            }
            // This is posted only after every icon has resolved, so observers see one complete
            // list rather than a growing one.
            filteredState.value = apps
            refreshing.value = false
        }
    }

    // Public: ControlPageBuilder reads the context too.
    fun getAppContext(): Context {
        return getApplication<Application>().applicationContext
    }
}
