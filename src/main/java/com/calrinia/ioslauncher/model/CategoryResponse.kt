/*
 * The category (id, name) of a wallpaper, read by Gson and able to travel inside an Intent as a
 * Parcelable.
 */
package com.calrinia.ioslauncher.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The category a wallpaper of the wallpaper API belongs to, carried inside a WallpaperResponse. */
data class CategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes id and then name; createFromParcel reads them back in the same order, so the two must
     * change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryResponse> = object : Parcelable.Creator<CategoryResponse> {
            // readString can give null, which fits the nullable name.
            override fun createFromParcel(parcel: Parcel) = CategoryResponse(parcel.readInt(), parcel.readString())
            override fun newArray(size: Int): Array<CategoryResponse?> = arrayOfNulls(size)
        }
    }
}
