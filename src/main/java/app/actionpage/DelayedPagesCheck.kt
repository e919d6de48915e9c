/*
 * Suspends the caller until a TogetherLoader, built from the activity config's loaders and 5_000L,
 * returns from await.
 */
package app.actionpage

import ads.screen.TogetherLoader
import com.allelin.startpage.actionpage.BaseActionPageActivity

internal class DelayedPagesCheck(
    private val activity: BaseActionPageActivity,
) {
    suspend fun run() {
        TogetherLoader(activity.getConfig().loaders, 5_000L).await()
    }
}
