/*
 * Bundles several Decoration values into one parcelable Decoration. writeToParcel writes the count
 * and then each element in order. createFromParcel reads the count, reads that many elements back
 * in the same order with this class's class loader, and rebuilds the wrapper.
 */
package com.evrilin.widget.adapter.decoration

import android.os.Parcel
import android.os.Parcelable

class ComplexDecoration(vararg val decorations: Decoration) : Decoration {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            val decorationsTotal = decorations.size
            // The count goes first so the reader knows how many parcelables follow; with no
            // decorations only the count is written.
            writeInt(decorationsTotal)
            for (i in 0 until decorationsTotal) {
                writeParcelable(decorations[i], flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ComplexDecoration> {
        override fun createFromParcel(parcel: Parcel): ComplexDecoration {
            val`in` = parcel
            return `in`.run {
                val decorationsTotal = readInt()
                val decorations = mutableListOf<Decoration>()
                for (i in 0 until decorationsTotal) {
                    decorations.add(
                        readParcelable(
                            ComplexDecoration::class.java.classLoader
                        )
                    )
                }
                ComplexDecoration(*decorations.toTypedArray())
            }
        }

        override fun newArray(size: Int): Array<ComplexDecoration?> {
            return arrayOfNulls(size)
        }
    }
}
