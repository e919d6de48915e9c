package com.calrinia.ioslauncher.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a built-in wallpaper (a drawable) as the gallery background: drawn at screen size to
 * filesDir/<fileName>.jpg, stored as wallpaper_gallery with state_wall 4. Null when it cannot be drawn or written.
 */
suspend fun loadGalleryImage(context: Context, drawableId: Int, fileName: String): File? {
    val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
    val metrics = context.resources.displayMetrics
    val bitmap = Bitmap.createBitmap(maxOf(1, metrics.widthPixels), maxOf(1, metrics.heightPixels), Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    val file = File(context.filesDir, "$fileName.jpg")
    return try {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        SettingsHelper.getPrefs(context).edit().putString("wallpaper_gallery", file.absolutePath).putInt("state_wall", 4).apply()
        file
    } catch (e: Exception) {
        null
    } finally {
        bitmap.recycle()
    }
}
