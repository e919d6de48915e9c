/*
 * Builds a shimmering banner placeholder in the slot's container, waits for the given load job,
 * then either shows the banner the provider returns or collapses the container. The provider is
 * read only after the join, so it sees the result of that load.
 */
package app.nativeads

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.calrinia.ioslauncher.R
import com.allelin.admob.nativead.NativeHelper
import util.AdConstants
import kotlinx.coroutines.Job

class BannerLayoutSetup(
    private val slot: NativeBannerView,
    private val job: Job?,
    private val stateProvider: () -> NativeBannerData?,
) {
    suspend fun setup() {
        val activity = slot.activity
        val heightDp = AdConstants.bannerHeight(slot.visible, activity)
        val container = slot.container

        // Layout params are only reassigned when the height differs, avoiding a needless relayout.
        if (container.layoutParams.height != heightDp) {
            container.layoutParams = container.layoutParams.apply { height = heightDp }
        }

        // Full width (-1 is MATCH_PARENT) and the computed height, pinned to the bottom.
        val params = FrameLayout.LayoutParams(-1, heightDp)
        params.gravity = Gravity.BOTTOM

        val adView = activity.layoutInflater.inflate(
            if (slot.visible) R.layout.layout_banner_simple else R.layout.layout_banner,
            container, false
        ) as ShimmerFrameLayout

        // The height used for the non-visible banner also sizes the media view in the simple
        // layout.
        val imageHeight = AdConstants.bannerHeight(false, activity)
        if (slot.visible && adView.findViewById<View>(R.id.adMedia) != null) {
            adView.findViewById<View>(R.id.adMedia).layoutParams.height = imageHeight
        }

        adView.layoutParams = params
        val config = slot.config
        config?.let { NativeHelper.styleAdLayout(adView, it, activity) }
        // The placeholder animates unless the config turns the shimmer off.
        if (config == null || !config.noShimmer) {
            adView.startShimmer()
        }

        container.removeAllViews()
        container.addView(adView)

        // Wait for the pending load before showing the result
        job?.join()

        // A null result means no banner came back, so the placeholder is removed and the container
        // returns to wrap_content height.
        val banner = stateProvider()
        if (banner != null) {
            slot.show(banner)
        } else {
            slot.container.layoutParams = slot.container.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            slot.container.removeAllViews()
        }
    }
}
