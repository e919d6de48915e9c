/*
 * Gson-mapped no-ads promotion. It carries an integer type, which is matched against the companion
 * constants, and an action link. It also has optional package and product data, plain and sized
 * image lists, and text, media, price and rating fields. Fields with defaults may be omitted when
 * the object is built in Kotlin.
 */
package com.allelin.provider.model

import com.google.gson.annotations.SerializedName as JsonName

data class NoAdsModel(
    @JsonName("type") val type: Int,
    @JsonName("action_link") val actionLink: String,
    @JsonName("app_package") val appPackage: String? = null,
    @JsonName("remove_ads_product_id") val removeAdsProductId: String? = null,
    @JsonName("is_sub_product") val isSubProduct: Boolean = false,

    @JsonName("images") val images: List<String>?,
    @JsonName("images_with_size") val imagesWithSize: List<ImageModel>?,
    @JsonName("icon") val icon: String?,
    @JsonName("headline") val headline: String?,
    @JsonName("body") val body: String?,

    @JsonName("media_content") val mediaContent: String? = null,
    @JsonName("media_content_portrait") val mediaContentPortrait: String? = null,
    @JsonName("price") val price: String? = null,
    @JsonName("star_rating") val starRating: Float? = null,
    @JsonName("store") val store: String? = null,
    @JsonName("call_to_action") val callToAction: String? = null
) {
    /**
     * Known values for type; type itself is a plain Int, so other numbers still deserialize
     * without error.
     */
    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_LAYOUT = 2
        const val TYPE_IMAGE_WITH_SIZE = 3
    }
}
