/*
 * Holds the identity of an assigned manager, with optional name and avatar URL, and moves it
 * through an Android Parcel by writing the three strings in a fixed order that the companion
 * creator reads back.
 */
package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AssignedManagerBo(
    val id: String,
    val name: String? = null,
    val avatarUrl: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only id is required: createFromParcel applies !! to the first string, while name and
        // avatarUrl may be written and read back as null.
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(avatarUrl)
    }

    // Reads id, name and avatarUrl back in the order writeToParcel wrote them.
    companion object CREATOR : Parcelable.Creator<AssignedManagerBo> {
        override fun createFromParcel(parcel: Parcel): AssignedManagerBo =
            AssignedManagerBo(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AssignedManagerBo?> = arrayOfNulls(size)
    }
}
