/*
 * Holds top, bottom, start and end spacing in dp and parcels them as four ints.
 */
package com.evrilin.design.base.decoration.space

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.decorationCreator

data class SpaceDecoration(
    val topDp: Int = 0,
    val bottomDp: Int = 0,
    val startDp: Int = 0,
    val endDp: Int = 0
) : Decoration {

    override fun describeContents(): Int = 0

    /**
     * This order, top, bottom, start and end, must match the positional constructor call in
     * CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(topDp)
        dest.writeInt(bottomDp)
        dest.writeInt(startDp)
        dest.writeInt(endDp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceDecoration> = decorationCreator { SpaceDecoration(it.readInt(), it.readInt(), it.readInt(), it.readInt()) }
    }
}
