/*
 * Describes one manager from the API: id, name, optional avatar URL and role, assigned thread
 * count and owner flag. It is Parcelable, so writeToParcel and Creator.createFromParcel must keep
 * the same field order.
 */
package com.evrilin.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ManagerDto(
    @Json(name = "user_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "avatar") val avatarUrl: String?,
    @Json(name = "assigned_threads_count") val assignedThreadCount: Int,
    @Json(name = "is_owner") val isOwner: Boolean,
    @Json(name = "user_role") val userRole: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(avatarUrl)
        dest.writeInt(assignedThreadCount)
        // The flag travels as an int: true is written as 1 and false as 0, and any non-zero value
        // reads back as true.
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeString(userRole)
    }

    class Creator : Parcelable.Creator<ManagerDto> {

        override fun createFromParcel(parcel: Parcel): ManagerDto {
            return ManagerDto(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                avatarUrl = parcel.readString(),
                assignedThreadCount = parcel.readInt(),
                isOwner = parcel.readInt() != 0,
                userRole = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ManagerDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManagerDto> = Creator()
    }
}
