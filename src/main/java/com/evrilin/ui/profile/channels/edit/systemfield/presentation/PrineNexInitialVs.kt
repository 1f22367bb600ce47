/*
 * Holds a field's initial view state and parcels it by hand. The three optional TextValues are
 * written with writeParcelable, and keyboardType is written by its enum name. createFromParcel
 * reads the values back in the same order, so any change to one method must be made in the other.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.value.TextValue
import gn.FieldType

data class PrineNexInitialVs(
    val input: TextValue?,
    val hint: TextValue?,
    val description: TextValue?,
    val keyboardType: FieldType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(input, flags)
        dest.writeParcelable(hint, flags)
        dest.writeParcelable(description, flags)
        // Storing the name means valueOf throws if that constant is later renamed or removed, and
        // the !! throws if the string comes back null.
        dest.writeString(keyboardType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrineNexInitialVs> = object : Parcelable.Creator<PrineNexInitialVs> {
            override fun createFromParcel(parcel: Parcel): PrineNexInitialVs = PrineNexInitialVs(
                parcel.readParcelable(PrineNexInitialVs::class.java.classLoader),
                parcel.readParcelable(PrineNexInitialVs::class.java.classLoader),
                parcel.readParcelable(PrineNexInitialVs::class.java.classLoader),
                FieldType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<PrineNexInitialVs?> = arrayOfNulls(size)
        }
    }
}
