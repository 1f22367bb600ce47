/*
 * Holds a selection mode and a set of Parcelable items, and writes itself to and reads itself from
 * a Parcel. writeToParcel and the Parcel constructor must use the same order: mode name, item
 * count, then each item.
 */
package com.evrilin.common.presentation.selection

import android.os.Parcel
import android.os.Parcelable
import app.selection.MultipleSelectionBoCreator
import app.selection.SelectionMode

data class MultipleSelectionBo<T : Parcelable>(
    val type: SelectionMode = SelectionMode.INCLUDE,
    val items: Set<T> = emptySet()
) : Parcelable {

    constructor(parcel: Parcel) : this(readType(parcel), readItems(parcel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(items.size)
        for (item in items) {
            parcel.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MultipleSelectionBoCreator()

        private fun readType(parcel: Parcel): SelectionMode {
            val name: String? = parcel.readString()
            // A null or unknown name falls back to INCLUDE instead of throwing, as valueOf would.
            return SelectionMode.values().firstOrNull { name == it.name } ?: SelectionMode.INCLUDE
        }

        private fun <T : Parcelable> readItems(parcel: Parcel): Set<T> {
            val n = parcel.readInt()
            val tmp = ArrayList<T>()
            for (i in 0..<n) {
                @Suppress("DEPRECATION")
                val item = parcel.readParcelable<T?>(MultipleSelectionBo::class.java.classLoader)
                // Null items are skipped and toSet drops duplicates, so three written items of
                // which one reads back as null give a set of two.
                item?.let(tmp::add)
            }
            return tmp.toSet()
        }
    }
}
