/*
 * Gson-mapped image entry holding a link with its width and height.
 */
package com.allelin.provider.model

import com.google.gson.annotations.SerializedName as JsonName

data class ImageModel(
    @JsonName("link") val link: String,
    @JsonName("width") val width: Int,
    @JsonName("height") val height: Int
)
