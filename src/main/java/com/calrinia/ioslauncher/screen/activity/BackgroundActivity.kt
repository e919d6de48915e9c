/*
 * The wallpaper picker screen. onCreate fetches four sections from WallpaperApi on the IO
 * dispatcher and gives them to SectionAdapter, which flattens them into title rows and wallpaper
 * rows. Tapping a wallpaper, or picking an image from the gallery, opens PreviewActivity through
 * previewLauncher with the online flag and either the wallpaper or the image URI. When the preview
 * comes back with RESULT_OK, StartServiceCoroutine runs in lifecycleScope.
 */
package com.calrinia.ioslauncher.screen.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import com.bumptech.glide.Glide
import com.calrinia.ioslauncher.R
import com.calrinia.ioslauncher.model.BackgroundImageModel
import com.calrinia.ioslauncher.model.WallpaperResponse
import com.allelin.provider.base.BaseAdsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.WallpaperApi

/** The panel background screen: the wallpaper API's sections, a gallery pick, and the service told to redraw after a save. */
class BackgroundActivity : BaseAdsActivity() {
    /**
     * Stays empty until the load succeeds; after that it holds the loaded sections.
     */
    var sections: List<BackgroundImageModel> = emptyList()
    private val adapter = SectionAdapter()

    /**
     * Registered as a property initialiser, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Only RESULT_OK starts the service coroutine; PreviewActivity.updateBg sets it after
            // a save. A back press or a cancel does nothing here.
            lifecycleScope.launch { StartServiceCoroutine(this@BackgroundActivity, null).invoke(this, null) }
        }
    }

    /**
     * GetContent returns null when the picker is left without a choice, and then no preview opens.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) openPreview(false, null, uri.toString())
    }

    override fun getScreen(): String = "background"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bg_activity_background)
        val list = findViewById<RecyclerView>(R.id.bg_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.bg_back).setOnClickListener { backWithAds(false) }
        findViewById<View>(R.id.bg_gallery).setOnClickListener { galleryLauncher.launch("image/*") }
        lifecycleScope.launch {
            try {
                // The network calls run on Dispatchers.IO, and the result is assigned and shown
                // back on the main thread. Any exception, such as having no connection, ends in
                // the toast and leaves the list empty.
                sections = withContext(Dispatchers.IO) { loadSections() }
                adapter.show(sections)
            } catch (e: Exception) {
                Analytics.showToast(this@BackgroundActivity, "No internet connected!", 0)
            }
        }
    }

    private fun loadSections(): List<BackgroundImageModel> {
        val api = WallpaperApi.create()
        // Each call waits for its response; a missing body or data gives an empty section rather
        // than an error.
        fun page(section: String): List<WallpaperResponse> = api.getWallpapers(section).execute().body()?.data ?: emptyList()
        // The sections are fetched one after another in this order, which is also the order they
        // appear on screen.
        return listOf(
            BackgroundImageModel.ItemPopularModel(R.string.bg_section_popular, page("popular")),
            BackgroundImageModel.ItemNewlyAddedModel(R.string.bg_section_new, page("new")),
            BackgroundImageModel.ItemMostDownloadModel(R.string.bg_section_download, page("download")),
            BackgroundImageModel.ItemHalloweenModel(R.string.bg_section_halloween, page("halloween")),
        )
    }

    /**
     * The callers in this file set either wallpaper (online true) or imageUri (online false),
     * never both; PreviewActivity reads the flag to choose which one to use.
     */
    fun openPreview(online: Boolean, wallpaper: WallpaperResponse?, imageUri: String?) {
        val intent = Intent(this, PreviewActivity::class.java)
            .putExtra(PreviewActivity.EXTRA_STATE_VALUE, online)
            .putExtra(PreviewActivity.EXTRA_WALLPAPER, wallpaper)
            .putExtra(PreviewActivity.EXTRA_IMAGE_URI, imageUri)
        previewLauncher.launch(intent)
    }

    /** One row per section title (Int) and per wallpaper. */
    inner class SectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A mixed list: an Int is a section title's string resource, and a WallpaperResponse is a
         * wallpaper. getItemViewType relies on this split.
         */
        val rows = ArrayList<Any>()

        fun show(sections: List<BackgroundImageModel>) {
            rows.clear()
            for (section in sections) {
                // This when has no else branch, so every BackgroundImageModel subtype needs its
                // own branch here.
                val (title, wallpapers) = when (section) {
                    is BackgroundImageModel.ItemPopularModel -> section.tile to section.wallpapers
                    is BackgroundImageModel.ItemNewlyAddedModel -> section.tile to section.wallpapers
                    is BackgroundImageModel.ItemMostDownloadModel -> section.tile to section.wallpapers
                    is BackgroundImageModel.ItemHalloweenModel -> section.tile to section.wallpapers
                }
                rows.add(title)
                rows.addAll(wallpapers)
            }
            // The whole list is rebuilt, so every row is redrawn.
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        /**
         * Gives 0 for title rows and 1 for wallpaper rows; onCreateViewHolder picks the layout
         * from this value.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is Int) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 0) R.layout.bg_item_section else R.layout.bg_item_wallpaper
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            // A title row's layout root must itself be a TextView; setText with an Int resolves
            // the string resource.
            if (row is Int) {
                (holder.itemView as TextView).setText(row)
                return
            }
            val wallpaper = row as WallpaperResponse
            holder.itemView.findViewById<TextView>(R.id.bg_item_name).text = wallpaper.name
            Glide.with(holder.itemView).load(wallpaper.image_thumb).into(holder.itemView.findViewById<ImageView>(R.id.bg_item_thumb))
            // The listener captures this row's wallpaper, and binding a recycled holder replaces
            // it.
            holder.itemView.setOnClickListener { openPreview(true, wallpaper, null) }
        }
    }
}
