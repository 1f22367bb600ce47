/*
 * Chart entry read by Moshi and also Parcelable, so it can be passed in Android bundles; the JSON
 * key percent maps to value.
 */
package com.evrilin.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartItemDto(
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String,
        @Json(name = "image") val image: String?,
        @Json(name = "percent") val value: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes title, subtitle, image, then value; Creator reads them back in this exact order, so
     * any change here must be made there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        writeString(image)
        writeInt(value)
    }

    class Creator : Parcelable.Creator<ChartItemDto> {

        /**
         * Title and subtitle are asserted non-null with !!, so a parcel holding null in those
         * places throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ChartItemDto = with(parcel) {
            ChartItemDto(
                    title = readString()!!,
                    subtitle = readString()!!,
                    image = readString(),
                    value = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ChartItemDto>(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels the
         * entry.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChartItemDto> = Creator()
    }
}
