/*
 * Holds a scroll position and offset, both zero by default, as a Parcelable so they can be written
 * to and restored from a Parcel.
 */
package com.evrilin.ui.automations.list.base.presentation.vs

import android.os.Parcel
import android.os.Parcelable

class ScrollVs(
    val position: Int = 0,
    val offset: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(offset)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScrollVs> = object : Parcelable.Creator<ScrollVs> {
            // Reads in the same order writeToParcel writes, position then offset; swapping either
            // side would swap the two values.
            override fun createFromParcel(parcel: Parcel) = ScrollVs(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<ScrollVs>(size)
        }
    }
}
