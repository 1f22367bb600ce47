/*
 * Holds a tag id and name read from the JSON keys tag_id and tag_name, and writes its own
 * Parcelable form by hand.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserTag(
    @Json(name = "tag_id")
    val id: Long,
    @Json(name = "tag_name")
    val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserTag> {
        /**
         * Reads id and then name, matching the order writeToParcel uses; a null name throws.
         */
        override fun createFromParcel(parcel: Parcel): UserTag = UserTag(
            id = parcel.readLong(),
            name = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserTag?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(name)
    }
}
