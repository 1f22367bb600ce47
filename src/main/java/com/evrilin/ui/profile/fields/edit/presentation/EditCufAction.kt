/*
 * Defines the one-shot UI actions for the field editor: opening a time picker at a given hour and
 * minute, or a date picker at an optional date. Each action is written to a Parcel by hand, and
 * its CREATOR reads the fields back in the order they were written.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.Action

/**
 * Sealed, so a when over EditCufAction must cover both picker actions.
 */
sealed class EditCufAction : Action {
    data class ShowTimePickerDialog(
        val hour: Int,
        val minute: Int
    ) : EditCufAction(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Hour is written before minute; createFromParcel relies on this order.
            parcel.writeInt(hour)
            parcel.writeInt(minute)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowTimePickerDialog> = object :
                Parcelable.Creator<ShowTimePickerDialog> {
                override fun createFromParcel(`in`: Parcel): ShowTimePickerDialog =
                    ShowTimePickerDialog(`in`.readInt(), `in`.readInt())

                override fun newArray(size: Int): Array<ShowTimePickerDialog?> = arrayOfNulls(size)
            }
        }
    }

    data class ShowDatePickerDialog(val date: Long?) : EditCufAction(), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val date = date
            // A leading int flags whether a date follows: date 1000 writes 1 then the long 1000,
            // and null writes only 0, so the reader knows whether to call readLong.
            if (date != null) {
                parcel.writeInt(1)
                parcel.writeLong(date)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowDatePickerDialog> = object : Parcelable.Creator<ShowDatePickerDialog> {
                override fun createFromParcel(`in`: Parcel): ShowDatePickerDialog =
                    ShowDatePickerDialog(if (`in`.readInt() != 0) `in`.readLong() else null)

                override fun newArray(size: Int): Array<ShowDatePickerDialog?> = arrayOfNulls(size)
            }
        }
    }
}
