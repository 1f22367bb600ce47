/*
 * Holds an image's width, height and size, named for JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package com.evrilin.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ImageSizeDto(
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "size") val size: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes width, height, then size; createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(width)
            writeInt(height)
            writeLong(size)
        }
    }

    class Creator : Parcelable.Creator<ImageSizeDto> {
        override fun createFromParcel(parcel: Parcel): ImageSizeDto {
            return with(parcel) {
                ImageSizeDto(
                    width = readInt(),
                    height = readInt(),
                    size = readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<ImageSizeDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSizeDto> = Creator()
    }
}
