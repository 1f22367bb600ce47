/*
 * Lists the results the assign-manager menu can return, and makes them Parcelable by writing only
 * the constant's name.
 */
package com.evrilin.ui.page.conversations.filter.presentation

import android.os.Parcel
import android.os.Parcelable

enum class AssignManagerMenuResult : Parcelable {
    ERROR, UNASSIGN, CLEAR_FILTER;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AssignManagerMenuResult> {
        override fun createFromParcel(parcel: Parcel): AssignManagerMenuResult {
            // A null string fails at the !! check, and a name with no matching constant makes
            // valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AssignManagerMenuResult?> {
            return arrayOfNulls(size)
        }
    }
}
