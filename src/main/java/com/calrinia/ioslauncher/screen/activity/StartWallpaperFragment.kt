/*
 * Lets the user swipe through four bundled drawable wallpapers in a ViewPager2. When loadWallpaper
 * is called, it writes the last selected one out through loadGalleryImage. After the first layout
 * the pager jumps to the first page, and the page callback keeps pendingIndex in step with the
 * selection. Once the file exists, it starts NotificationService with data_id_notification 23 if
 * first_init_service is set; otherwise it sets pending_update_wallpaper to true.
 */
package com.calrinia.ioslauncher.screen.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.service.NotificationService
import com.calrinia.ioslauncher.util.SettingsHelper
import com.calrinia.ioslauncher.util.loadGalleryImage
import com.allelin.startpage.actionpage.BaseActionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import images.ImageAdapter as WallpaperAdapter

class StartWallpaperFragment : BaseActionFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StartWallpaperBinding

    /**
     * This list order is the page order, and pendingIndex indexes into it: positions 0 to 3 map to
     * bg1, bg3, bg2 and bg4.
     */
    val wallpaperIds = listOf(
        R.drawable.bg1,
        R.drawable.bg3,
        R.drawable.bg2,
        R.drawable.bg4
    )

    // The page last selected, which loadWallpaper saves; -1 before any.
    var pendingIndex: Int = -1
    val adapter by lazy {
        WallpaperAdapter(wallpaperIds)
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pendingIndex = position
        }
    }

    /**
     * Runs once: it removes itself before acting, and skips the jump if the fragment is no longer
     * added by then.
     */
    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {

            binding.second.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (isAdded) {

                // Passing false jumps without the scroll animation.
                binding.second.setCurrentItem(INITIAL_INDEX, false)
            }
        }
    }


    override fun onViewCreated(view: View) {
        binding.second.adapter = adapter
        binding.second.registerOnPageChangeCallback(pageChangeCallback)
        binding.second.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Returns without work when there is no context or no page has been selected yet. The current
     * time is appended to the file name, so each call writes a new file.
     */
    override suspend fun loadWallpaper() {
        val context = this.context ?: return
        if (pendingIndex == -1) {
            return
        }
        val fileName = "image_gallery" + System.currentTimeMillis()
        // The image is decoded and written on the IO dispatcher, and the function resumes in the
        // caller's context afterwards.
        val file = withContext(Dispatchers.IO) {
             loadGalleryImage(context, wallpaperIds[pendingIndex], fileName)
        }
        if (file == null) {
            return
        } else {
            val isFirstInit = SettingsHelper.getPrefs(context).getBoolean(
                "first_init_service", false,
            )
            if (isFirstInit) {
                val intentService =
                    Intent(
                        requireContext(),
                        NotificationService::class.java
                    )
                intentService.putExtra(
                    "data_id_notification",
                    23
                )
                requireContext().startService(intentService)
            } else {
                // commit writes synchronously, unlike apply, so the flag is on disk before the
                // function returns.
                SettingsHelper.getPrefs(context).edit()
                    .putBoolean("pending_update_wallpaper", true).commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StartWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }
}
