/*
 * The preview and save step for a panel background. onCreate reads the three extras sent by
 * BackgroundActivity, then either loads the online image with Glide or gives the gallery URI to
 * the crop view, which writes to bg_crop.jpg in the cache. Back and Save go through
 * PreviewActionHandler with kinds 2 and 3. The download callbacks hide the progress view, and
 * updateBg records the save, returns RESULT_OK and finishes.
 */
package com.calrinia.ioslauncher.screen.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.bumptech.glide.Glide
import com.calrinia.ioslauncher.model.WallpaperResponse
import com.calrinia.ioslauncher.util.SettingsHelper
import com.allelin.provider.base.BaseAdsActivity
import com.yalantis.ucrop.callback.BitmapCropCallback
import kotlinx.coroutines.launch
import java.io.File

/** Shows an online wallpaper (stateValue true) or a gallery picture to crop (false); Save applies it as the panel background. */
class PreviewActivity : BaseAdsActivity() {
    lateinit var binding: PreviewBinding
    var stateValue = false
    var itemWallpaper: WallpaperResponse? = null
    @JvmField
    var imageUri: String = ""

    override fun getScreen(): String = "preview_background"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        stateValue = intent.getBooleanExtra(EXTRA_STATE_VALUE, false)
        @Suppress("DEPRECATION")
        itemWallpaper = intent.getParcelableExtra(EXTRA_WALLPAPER)
        // A missing extra becomes an empty string, so Uri.parse below never receives null.
        imageUri = intent.getStringExtra(EXTRA_IMAGE_URI) ?: ""
        if (stateValue) {
            binding.cropView.visibility = View.GONE
            Glide.with(this).load(itemWallpaper?.image_url).into(binding.image)
        } else {
            binding.image.visibility = View.GONE
            try {
                // Every crop goes to the same cache file and overwrites the one before it; a
                // failure here only shows a toast.
                binding.cropView.setImageUri(Uri.parse(imageUri), Uri.fromFile(File(cacheDir, "bg_crop.jpg")))
            } catch (e: Exception) {
                Analytics.showToast(this, "Save file error!", 0)
            }
        }
        val back = PreviewActionHandler(this, 2)
        val save = PreviewActionHandler(this, 3)
        binding.btnBack.setOnClickListener { back(it) }
        binding.btnSave.setOnClickListener { save(it) }
    }

    /** Downloads the online wallpaper, or crops the gallery picture first and saves the crop. */
    fun handleSaveImageBackground() {
        if (stateValue) {
            lifecycleScope.launch { PreviewWallpaperCoroutine(this@PreviewActivity).run() }
            return
        }
        // Saves as JPEG at quality 90. The save coroutine starts only from onBitmapCropped, after
        // imageUri has been updated.
        binding.cropView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                imageUri = resultUri.toString()
                lifecycleScope.launch { PreviewWallpaperCoroutine(this@PreviewActivity).run() }
            }

            override fun onCropFailure(t: Throwable) {
                Analytics.showToast(this@PreviewActivity, "Save file error!", 0)
            }
        })
    }

    /**
     * Passes the finished file to PreviewActionHandler with kind 0.
     */
    fun onDownloadFinished(file: File) = PreviewActionHandler(this, 0).invoke(file)

    fun onDownloadFailed() {
        binding.viewProfress.visibility = View.GONE
        DownloadErrorCallback(this).invoke()
    }

    /** The background is saved: BackgroundActivity gets RESULT_OK and has the service redraw the panel. */
    fun updateBg() {
        binding.viewProfress.visibility = View.GONE
        // The flag is stored before the result is set and the screen finishes.
        SettingsHelper.setSaveBgSuccess(this, true)
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_STATE_VALUE = "state_value"
        const val EXTRA_WALLPAPER = "item_wallpaper"
        const val EXTRA_IMAGE_URI = "image_uri"
    }
}
