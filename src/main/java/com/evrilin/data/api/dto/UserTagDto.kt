/*
 * A tag read from JSON that can also be passed through an Android Parcel.
 */
package com.evrilin.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserTagDto(

    @Json(name = "tag_id") val id: Long,
    @Json(name = "tag_name") val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the long and then the string. createFromParcel must read them back in exactly this
     * order, or the values will not match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<UserTagDto> {

        /**
         * The non-null assertion holds only because writeToParcel always writes a non-null name.
         */
        override fun createFromParcel(source: Parcel) = UserTagDto(
            id = source.readLong(),
            name = source.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<UserTagDto>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserTagDto> = Creator()
    }
}
