/*
 * Initial view state for the custom-field editor, with one case per kind of input: date, text or
 * number, boolean, and date with time. Each case writes its fields to a Parcel in declaration
 * order and exposes a CREATOR, so a reader must take them back in that same order.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.value.TextValue
import keyboard.FieldType

sealed class EditCufInitialVs : Parcelable {

    // region Date
    @Suppress("unused")
    data class Date constructor(val input: TextValue?, val hint: TextValue?, val description: TextValue?) : EditCufInitialVs() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null field is still written by writeParcelable, so the positions of the fields
            // after it do not shift.
            dest.writeParcelable(input, flags)
            dest.writeParcelable(hint, flags)
            dest.writeParcelable(description, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Date> = DateInitialVsCreator() as Parcelable.Creator<Date>
        }
    }
    // endregion

    // region Text or Number
    @Suppress("unused")
    data class TextOrNumber constructor(
            val input: TextValue?,
            val hint: TextValue?,
            val description: TextValue?,
            val keyboardType: FieldType
    ) : EditCufInitialVs() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(input, flags)
            dest.writeParcelable(hint, flags)
            dest.writeParcelable(description, flags)
            // The keyboard type goes in as its name string, not as a Parcelable.
            dest.writeString(keyboardType.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextOrNumber> = TextOrNumberInitialVsCreator() as Parcelable.Creator<TextOrNumber>
        }
    }
    // endregion

    @Suppress("unused")
    data class Boolean constructor(val input: kotlin.Boolean?, val description: TextValue?) : EditCufInitialVs() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Nullable flag encoding: null writes a single 0, and a value writes 1, then 1 or 0.
            // The inner writeInt(1) runs while the argument is being computed, so it lands before
            // the outer write. Example: true gives 1, 1; false gives 1, 0; null gives 0.
            dest.writeInt(input.let {
                if (it == null) 0 else run {
                    dest.writeInt(1)
                    if (it) 1 else 0
                }
            })
            dest.writeParcelable(description, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Boolean> = BooleanInitialVsCreator() as Parcelable.Creator<Boolean>
        }
    }
    // region DateTime
    @Suppress("unused")
    data class DateTime constructor(
            val date: TextValue?,
            val time: TextValue?,
            val description: TextValue?,
            val botTimeZoneDescription: TextValue
    ) : EditCufInitialVs() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(date, flags)
            dest.writeParcelable(time, flags)
            dest.writeParcelable(description, flags)
            // botTimeZoneDescription is the only non-null field in this case, but it is still
            // written with writeParcelable like the nullable ones.
            dest.writeParcelable(botTimeZoneDescription, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateTime> = DateTimeInitialVsCreator() as Parcelable.Creator<DateTime>
        }
    }
// endregion
}
