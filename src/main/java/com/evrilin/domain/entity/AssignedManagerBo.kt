package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.messaging.ParcelCreator

data class AssignedManagerBo(
    val id: String,
    val name: String? = null,
    val avatarUrl: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The creator must read id, name and avatarUrl in this order; name and avatarUrl may be
     * written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(avatarUrl)
    }

    // Shared creator; the index selects the entity it reads.
    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<AssignedManagerBo> by (
        ParcelCreator(2) as Parcelable.Creator<AssignedManagerBo>
    )
}
