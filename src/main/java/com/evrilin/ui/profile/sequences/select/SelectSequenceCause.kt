/*
 * Enum of ADD and REMOVE that can travel in a Parcel, written as its name and read back with
 * valueOf.
 */
package com.evrilin.ui.profile.sequences.select

import android.os.Parcel
import android.os.Parcelable

enum class SelectSequenceCause : Parcelable {
    ADD, REMOVE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SelectSequenceCause> {
        override fun createFromParcel(parcel: Parcel): SelectSequenceCause {
            // Throws if the string is null or matches no constant.
            return SelectSequenceCause.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectSequenceCause?> {
            return arrayOfNulls(size)
        }
    }
}
