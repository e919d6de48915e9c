/*
 * Carries one wallpaper record mapped by Gson from snake_case JSON keys, and lets it move between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel share a
 * positional layout. Each field is written and read in the same order. Booleans travel as 1/0
 * ints, and the nested category is guarded by a presence flag. The companion CREATOR is what the
 * platform looks up to rebuild instances.
 */
package com.calrinia.ioslauncher.model

import com.google.gson.annotations.SerializedName as FieldName
import android.os.Parcel
import android.os.Parcelable

data class WallpaperResponse(
    @FieldName("image_url") val image_url : String?,
    @FieldName("id") val id : Int,
    @FieldName("name") val name : String?,
    @FieldName("image_thumb") val image_thumb : String?,
    @FieldName("category_id") val category_id : CategoryResponse?,
    @FieldName("price") val price : Int,
    @FieldName("weight") val weight : Int,
    @FieldName("is_reward") val is_reward : Boolean,
    @FieldName("is_new") val is_new : Boolean,
    @FieldName("version") val version : Int,
    @FieldName("created_at") val created_at : Long,
    @FieldName("updated_at") val updated_at : Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the parcel layout, so adding or moving a field needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image_url)
        out.writeInt(id)
        out.writeString(name)
        out.writeString(image_thumb)
        // A leading 0/1 flag marks whether the nested category follows
        if (category_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category_id.writeToParcel(out, flags)
        }
        out.writeInt(price)
        out.writeInt(weight)
        // Written as ints because the reader decodes any nonzero value as true.
        out.writeInt(if (is_reward) 1 else 0)
        out.writeInt(if (is_new) 1 else 0)
        out.writeInt(version)
        out.writeLong(created_at)
        out.writeLong(updated_at)
    }

    class Creator : Parcelable.Creator<WallpaperResponse> {
        override fun createFromParcel(parcel: Parcel): WallpaperResponse {
            // Arguments are read in write order, and a flag of 0 yields null and consumes no
            // category data.
            return WallpaperResponse(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CategoryResponse.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<WallpaperResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperResponse> = Creator()
    }

}
