package com.allelin.provider.model

import serialization.JsonName

/**
 * Holds an image link with its width and height, as items of imagesWithSize.
 */
data class ImageModel(
    @JsonName("link") val link: String,
    @JsonName("width") val width: Int,
    @JsonName("height") val height: Int
)
