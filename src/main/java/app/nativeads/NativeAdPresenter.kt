/*
 * Builds and shows a full-screen native ad inside a container. It clears old views, inflates the
 * ad layout (on the IO dispatcher behind a placeholder in async mode), binds the ad's text, icon,
 * media and blurred background, and sets margins to fit the window's system bars. One back
 * callback instance serves the skip button, the back dispatcher and a lifecycle observer, so every
 * close path shares it. The new frame is stored in the receiver's container field after the
 * previous frame's ad view there is destroyed. The countdown runs as a child of coroutineScope, so
 * show returns only when the countdown ends.
 */
package app.nativeads

import ads.screen.ResultCallback
import android.app.Activity
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.screen.NativeFullAdType
import com.calrinia.ioslauncher.R
import app.ads.screen.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tasks.TaskQueue
import util.AdConstants

internal suspend fun NativeFullScreenAd.show(
    clear: Boolean,
    container: ViewGroup,
    async: Boolean,
    activity: Activity,
    callback: ResultCallback,
    adView: NativeAd,
    iconOnly: Boolean,
) {
    coroutineScope {
        if (clear) {
            // Matching children are collected first and removed afterwards, because removing
            // inside the index loop would shift later children down and skip some of them.
            val toRemove = ArrayList<View>()
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child.id == R.id.nativeAdTrackingDivider || child.id == R.id.nativeAdTracker) {
                    toRemove.add(child)
                }
            }
            for (v in toRemove) {
                container.removeView(v)
            }
        } else {
            // Without clear, every child goes, including any earlier ad frame.
            container.removeAllViews()
        }

        val shownView: View?
        val showJob: Job?
        if (async) {
            // The placeholder view returned here is removed from the container right after the
            // real frame is added.
            shownView = withContext(Dispatchers.IO) {
                AdLayoutInflater(
                    activity,
                    container
                ).inflate()
            }
            // This task runs alongside the binding below and is joined before the frame is
            // attached.
            showJob = launch {
                ShortDelayTask().run()
            }
        } else {
            shownView = null
            showJob = null
        }

        // Only async mode moves this inflation to the IO dispatcher; otherwise it runs on the
        // caller's thread.
        val fullScreenFrameLayout = if (!async) {
            inflateLayout(
                activity,
                container
            )
        } else {
            withContext(Dispatchers.IO) {
                inflateLayout(
                    activity,
                    container
                )
            }
        }

        val nativeAdView = fullScreenFrameLayout.findViewById<NativeAdView>(R.id.nativeAdView)
        val adImageView = fullScreenFrameLayout.findViewById<ImageView?>(R.id.adImageView)

        // The headline is always bound; body and call to action are hidden and left unregistered
        // with the NativeAdView when the ad lacks them.
        val headlineView = nativeAdView.findViewById<TextView>(R.id.adHeadline)
        headlineView.text = adView.headline
        nativeAdView.headlineView = headlineView

        val bodyView = nativeAdView.findViewById<TextView>(R.id.adBody)
        if (adView.body != null) {
            bodyView.text = adView.body
            nativeAdView.bodyView = bodyView
        } else {
            bodyView.visibility = View.GONE
        }

        val callToActionView = nativeAdView.findViewById<TextView>(R.id.adCallToAction)
        if (adView.callToAction != null) {
            callToActionView.text = adView.callToAction
            nativeAdView.callToActionView = callToActionView
        } else {
            callToActionView.visibility = View.GONE
        }

        nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.adMedia)
        val iconContainer = nativeAdView.findViewById<View?>(R.id.iconContainer)

        // A ready drawable is used before a URI, which Glide loads into the view; an exception
        // thrown while starting that request is logged and the show goes on. With neither, both
        // icon views are hidden.
        if (adView.icon != null) {
            val iconView = nativeAdView.findViewById<ImageView>(R.id.adIcon)
            iconView.visibility = View.VISIBLE
            iconContainer?.setVisibility(View.VISIBLE)

            if (adView.icon?.drawable != null) {
                iconView.setImageDrawable(adView.icon!!.drawable)
            } else if (adView.icon?.uri != null) {
                try {
                    val requestManager = Glide.with(iconView)
                    val icon = adView.icon
                    requestManager
                        .`as`(Drawable::class.java)
                        .load(if (icon != null) icon.uri else null)
                        .into(iconView)
                } catch (e: Exception) {
                    Log.w("NativeFullScreenAd", "bindAdView: ", e)
                }
            } else {
                iconView.visibility = View.GONE
                iconContainer?.setVisibility(View.GONE)
            }
        } else {
            nativeAdView.findViewById<View>(R.id.adIcon).visibility = View.GONE
            iconContainer?.setVisibility(View.GONE)
        }

        if (adImageView != null) {
            // The blur binding runs in the scope TaskQueue gives for the activity, not as a child
            // of this coroutineScope, so show does not wait for it.
            TaskQueue.scope(activity).launch { FullScreenBlurBinder(this@show, activity, adImageView).bind() }
        }

        // Asset views are registered before setNativeAd so the SDK can attach click and impression
        // tracking to them.
        nativeAdView.setNativeAd(adView)

        val countdownView = fullScreenFrameLayout.findViewById<TextView>(R.id.countdownText)
        val closeView = fullScreenFrameLayout.findViewById<ImageView>(R.id.closeImage)
        val skipButton = fullScreenFrameLayout.findViewById<View>(R.id.skipButton)

        // Until the countdown ends, the close icon is invisible and skip is disabled; countdown
        // reverses all three.
        closeView.visibility = View.INVISIBLE
        countdownView.visibility = View.VISIBLE
        skipButton.isEnabled = false

        // This same instance goes to the skip listener, the back dispatcher and the lifecycle
        // observer.
        val backCallback = NativeFullScreenBackCallback(
            closeView,
            this@show,
            activity,
            callback,
            adView,
            iconOnly,
            container,
            clear
        )
        skipButton.setOnClickListener(
            NativeAdClickListener(
                this@show,
                activity,
                callback,
                adView,
                iconOnly,
                container,
                clear, backCallback
            )
        )

        val window = activity.window
        if (window != null) {
            // Bit 2 is the branch logged as hidden navigation; it only gets a fixed 40 dp top
            // margin.
            if ((window.decorView.systemUiVisibility and 2) != 0) {
                com.bumptech.glide.c_2.j("NativeFullScreenAd", "nativeFullInsets: hide navigation")
                val layoutParams = nativeAdView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = AdConstants.dpToPx(40, activity)
                nativeAdView.layoutParams = layoutParams
            } else if ((window.decorView.systemUiVisibility and 1024) != 0) {
                com.bumptech.glide.c_2.j("NativeFullScreenAd", "nativeFullInsets: full screens")
                // Bit 1024, logged as full screen, also reserves the navigation bar height at the
                // bottom.
                val layoutParams2 = nativeAdView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams2.topMargin = AdConstants.dpToPx(40, activity)
                layoutParams2.bottomMargin = AdConstants.navigationBarHeight(activity)
                nativeAdView.layoutParams = layoutParams2
            } else if (!resumedActivities.contains(activity.javaClass.name)) {
                // resumedActivities holds the edge-to-edge activities that watch() registered.
                com.bumptech.glide.c_2.j("NativeFullScreenAd", "nativeFullInsets: none")
            } else {
                // Edge-to-edge activities get the top system bar inset plus the navigation bar
                // height at the bottom.
                com.bumptech.glide.c_2.j("NativeFullScreenAd", "nativeFullInsets: edge to edge")
                val layoutParams3 = nativeAdView.layoutParams as ViewGroup.MarginLayoutParams
                val windowManager = activity.getSystemService("window") as WindowManager
                // API 30 and newer read the top system bar inset directly from the current window
                // metrics.
                val top = if (Build.VERSION.SDK_INT >= 30) {
                    windowManager.currentWindowMetrics.windowInsets
                        .getInsets(WindowInsets.Type.systemBars()).top
                } else {
                    // Estimate the top inset from the gap between the usable and the real display height
                    val defaultDisplay = windowManager.defaultDisplay
                    val point = Point()
                    val point2 = Point()
                    if (defaultDisplay != null) {
                        defaultDisplay.getSize(point)
                        defaultDisplay.getRealSize(point2)
                    }
                    // Example: usable 1080x2200 and real 1080x2340 give (2340 - 2200) / 2 = 70 px
                    // plus 4 dp. Equal heights, or a null display leaving both points at 0, give
                    // 0.
                    if (point.x >= point2.x && point.y < point2.y) {
                        (point2.y - point.y) / 2 + AdConstants.dpToPx(4, activity)
                    } else {
                        0
                    }
                }
                layoutParams3.topMargin = top
                layoutParams3.bottomMargin = AdConstants.navigationBarHeight(activity)
                nativeAdView.layoutParams = layoutParams3
            }
        }

        // Back handling and the lifecycle observer are registered only for a ComponentActivity;
        // other activities close through the skip button alone.
        if (activity is ComponentActivity) {
            activity.onBackPressedDispatcher.addCallback(backCallback)
            activity.lifecycle.addObserver(
                androidx.fragment.app.n_2(
                    this@show,
                    activity,
                    container, backCallback
                )
            )
        }

        if (showJob != null) {
            // The frame is not attached until the delay task has ended.
            showJob.join()
        }

        // The old ad view is destroyed before the ad's container is overwritten and the reference
        // to it is lost.
        this@show.container?.let { previousView ->
            val oldAdView = previousView.findViewById<NativeAdView?>(R.id.nativeAdView)
            oldAdView?.destroy()
        }

        // The next show finds this frame here and destroys its NativeAdView.
        this@show.container = fullScreenFrameLayout
        // The frame is added before the placeholder is removed, so the container never shows empty
        // between the two.
        container.addView(fullScreenFrameLayout)

        if (shownView != null) {
            container.removeView(shownView)
        }

        EventTracker.onFullScreenAdShown(NativeFullAdType.INSTANCE)

        // As a child of coroutineScope, the countdown keeps show suspended after the lines below
        // have run, until it ends or the scope is cancelled.
        launch {
            countdown(activity, countdownView, closeView, skipButton)
        }

        // In clear mode the container's visibility is left as it was.
        if (!clear) {
            container.visibility = View.VISIBLE
        }

        // The ad is on screen: the skip and back paths may close it, and no other show starts.
        loaded = true
        Log.d("NativeFullScreenAd", "show: add view")
    }
}
