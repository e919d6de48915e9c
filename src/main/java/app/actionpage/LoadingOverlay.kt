/*
 * Overlaps the loader wait with the fragment's wallpaper load, and hands control to proceedWithAd
 * only after loadWallpaper returns and any loader job completes.
 */
package app.actionpage

import android.view.View
import com.allelin.startpage.actionpage.BaseActionFragment
import com.allelin.startpage.actionpage.BaseActionPageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class LoadingOverlay(
    private val activity: BaseActionPageActivity,
    private val fragment: BaseActionFragment,
) {
    /**
     * Set only while run executes.
     */
    private var pending: Job? = null

    // Shows the loading view, waits for the fragment and any loaders, then continues.
    suspend fun run(scope: CoroutineScope) {
        activity.binding.loadingView.visibility = View.VISIBLE
        // The launched job lets loaders run alongside loadWallpaper; when there are no loaders no
        // job is made, so the join below is skipped.
        pending = if (activity.getConfig().loaders.isNotEmpty()) scope.launch { DelayedPagesCheck(activity).run() } else null
        fragment.loadWallpaper()
        pending?.join()
        // Cleared after joining.
        pending = null
        activity.proceedWithAd(fragment::onUpdateTargetIntent)
    }
}
