/*
 * Combines several decorations into one Parcelable. It writes a count and then each decoration as
 * a Parcelable, and the creator rebuilds them in the same order.
 */
package com.evrilin.design.base.decoration

import android.os.Parcel
import android.os.Parcelable

class ComplexDecoration(
    vararg val decorations: Decoration
) : Decoration {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        val size = decorations.size
        dest.writeInt(size)

        repeat(size) { index ->
            dest.writeParcelable(decorations[index], flags)
        }
    }

    companion object {
        /**
         * Each entry is read with this class's loader and asserted non-null, so a null read throws
         * NullPointerException.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ComplexDecoration> = decorationCreator { parcel ->
            ComplexDecoration(*Array(parcel.readInt()) { parcel.readParcelable<Decoration>(ComplexDecoration::class.java.classLoader)!! })
        }
    }
}
