/*
 * Counts down three seconds on the countdown label, then hides the label, shows the close icon and
 * enables the skip button.
 */
package app.nativeads

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.delay

internal suspend fun NativeFullScreenAd.countdown(
    activity: Activity,
    countdownView: TextView,
    closeView: ImageView,
    skipView: View,
) {
    var seconds = 3
    // Stops early once the activity is destroyed.
    while (seconds > 0 && !activity.isDestroyed) {
        countdownView.text = seconds.toString()
        delay(1000L)
        seconds--
    }
    countdownView.visibility = View.INVISIBLE
    closeView.visibility = View.VISIBLE
    skipView.isEnabled = true
}
