/*
 * Runs the callback once any pending banner load job finishes.
 */
package app.nativeads

internal suspend fun runOnComplete(bannerAd: NativeBannerAd, onLoaded: Runnable) {
    val job = bannerAd.loadJob
    if (job != null) {
        job.join()
    }
    onLoaded.run()
}
