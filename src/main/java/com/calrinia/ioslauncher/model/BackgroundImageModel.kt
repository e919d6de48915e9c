/*
 * Closed set of four wallpaper section models. Each holds an int tile and a list of
 * WallpaperResponse.
 */
package com.calrinia.ioslauncher.model

/**
 * Each subclass passes a fixed typeItem code: popular 0, newly added 1, most downloaded 2,
 * Halloween 3.
 */
sealed class BackgroundImageModel(val typeItem: Int) {
    data class ItemPopularModel(val tile: Int,val wallpapers: List<WallpaperResponse>): BackgroundImageModel(0)
    data class ItemNewlyAddedModel(val tile: Int,val wallpapers: List<WallpaperResponse>): BackgroundImageModel(1)
    data class ItemMostDownloadModel(val tile: Int,val wallpapers: List<WallpaperResponse>): BackgroundImageModel(2)
    data class ItemHalloweenModel(val tile: Int,val wallpapers: List<WallpaperResponse>): BackgroundImageModel(3)
}
