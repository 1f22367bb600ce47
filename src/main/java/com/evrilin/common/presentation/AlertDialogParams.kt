/*
 * Holds the settings for an alert dialog: title, message, up to three button labels with optional
 * actions, a theme resource and whether it can be cancelled. It implements Parcelable by hand, so
 * writeToParcel and createFromParcel must keep the same field order, because the parcel carries no
 * field names.
 */
package com.evrilin.common.presentation

import android.os.Parcel
import android.os.Parcelable

import com.evrilin.design.value.TextValue
import com.evrilin.ui.action.Action

data class AlertDialogParams(
    val title: TextValue?,
    val message: TextValue? = null,
    val acceptText: TextValue,
    val neutralText: TextValue? = null,
    val declineText: TextValue? = null,
    val acceptAction: Action? = null,
    val neutralAction: Action? = null,
    val declineAction: Action? = null,
    val themeResId: Int = 0,
    val cancelable: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records null values, and readParcelable returns them as null, so
        // optional fields survive the round trip.
        dest.writeParcelable(title, flags)
        dest.writeParcelable(message, flags)
        dest.writeParcelable(acceptText, flags)
        dest.writeParcelable(neutralText, flags)
        dest.writeParcelable(declineText, flags)
        dest.writeParcelable(acceptAction, flags)
        dest.writeParcelable(neutralAction, flags)
        dest.writeParcelable(declineAction, flags)
        dest.writeInt(themeResId)
        // The Boolean is stored as an int, 1 or 0, and read back as true for any nonzero value.
        dest.writeInt(if (cancelable) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlertDialogParams> = object : Parcelable.Creator<AlertDialogParams> {
            override fun createFromParcel(parcel: Parcel): AlertDialogParams {
                // This class's loader is passed so the TextValue and Action classes can be
                // resolved when they are read back.
                val classLoader = AlertDialogParams::class.java.classLoader
                // acceptText is the only required text, so its third-slot read is asserted with !!
                // and throws if that slot held null.
                return AlertDialogParams(
                    parcel.readParcelable(classLoader),
                    parcel.readParcelable(classLoader),
                    parcel.readParcelable(classLoader)!!,
                    parcel.readParcelable(classLoader),
                    parcel.readParcelable(classLoader),
                    parcel.readParcelable(classLoader),
                    parcel.readParcelable(classLoader),
                    parcel.readParcelable(classLoader),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<AlertDialogParams?> = arrayOfNulls(size)
        }
    }
}
