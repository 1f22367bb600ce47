package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator of [ChannelBo.Guest]. Reads the fields in the order Guest.writeToParcel writes them:
 * the hasOptIn flag, id, name, the parentId presence flag (then the long when it is 1), createdAt.
 */
class CombinedState : Parcelable.Creator<ChannelBo.Guest> {

    override fun createFromParcel(parcel: Parcel): ChannelBo.Guest = ChannelBo.Guest(
        hasOptIn = parcel.readInt() != 0,
        id = parcel.readLong(),
        name = parcel.readString()!!,
        parentId = if (parcel.readInt() != 0) parcel.readLong() else null,
        createdAt = parcel.readLong(),
    )

    override fun newArray(size: Int): Array<ChannelBo.Guest?> = arrayOfNulls(size)
}
