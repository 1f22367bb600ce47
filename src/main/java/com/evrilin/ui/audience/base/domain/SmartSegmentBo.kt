/*
 * Parcelable segment model whose nested Id wraps a nullable Int and hand-writes equality, hashing
 * and parcel output instead of using Parcelize.
 */
package com.evrilin.ui.audience.base.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmartSegmentBo(
    val id: Id,
    val title: String,
    val description: String,
    val selected: Boolean,
) : Parcelable {

    /**
     * The constructor is module-internal, so outside code gets Ids through NULL or CREATOR.
     */
    class Id internal constructor(val value: Int?) : Parcelable {
        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return when (other?.javaClass) {
                // Compares exact class, then value, so any two Id(null) instances are equal.
                Id::class.java -> value == (other as Id).value
                else -> false
            }
        }

        /**
         * A null value hashes to 0, keeping equal Ids consistent.
         */
        override fun hashCode() = value.hashCode()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (value == null) {
                // Writes a presence flag first: null becomes a single 0, while 7 becomes 1 then 7.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Id> = SmartSegmentIdCreator() as Parcelable.Creator<Id>

            @JvmField
            val NULL = Id(null)
        }
    }
}
