/*
 * Inflates the full-screen ad layout, using the parent only for layout params; the caller attaches
 * the frame.
 */
package app.nativeads

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calrinia.ioslauncher.R

internal suspend fun NativeFullScreenAd.inflateLayout(
    activity: Activity,
    parent: ViewGroup
): FrameLayout =
    activity.layoutInflater.inflate(R.layout.layout_native_full_screen, parent, false) as FrameLayout
