/*
 * Writes and reads the list through Android's Parcel. writeToParcel and CREATOR must keep the same
 * order, count before elements; otherwise the read would take element bytes as the count.
 */
package com.evrilin.design.compose

import android.os.Parcel
import android.os.Parcelable

/**
 * An [ImmutableList] of parcelable elements that is itself parcelable: the element count, then
 * each element, read back with this class's loader.
 */
class ParcelableImmutableList<T : Parcelable>(
    override val elements: List<T> = emptyList()
) : ImmutableList<T>(elements), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(elements.size)
        elements.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableImmutableList<Parcelable>> =
            object : Parcelable.Creator<ParcelableImmutableList<Parcelable>> {
                override fun createFromParcel(parcel: Parcel): ParcelableImmutableList<Parcelable> {
                    val count = parcel.readInt()
                    val items = ArrayList<Parcelable>(count)
                    repeat(count) {
                        // The !! makes the whole read fail with a NullPointerException on a null
                        // element. Elements come back typed only as Parcelable, whatever T was
                        // written.
                        items.add(parcel.readParcelable(ParcelableImmutableList::class.java.classLoader)!!)
                    }
                    return ParcelableImmutableList(items)
                }

                override fun newArray(size: Int): Array<ParcelableImmutableList<Parcelable>?> = arrayOfNulls(size)
            }
    }
}
