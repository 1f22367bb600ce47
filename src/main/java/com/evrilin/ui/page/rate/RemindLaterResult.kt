/*
 * Result of the remind-later dialog, made Parcelable so it can travel in a fragment result Bundle.
 */
package com.evrilin.ui.page.rate

import android.os.Parcel
import android.os.Parcelable

enum class RemindLaterResult : Parcelable {
    LEAVE_REVIEW, CLOSE;

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<RemindLaterResult> {
        override fun createFromParcel(parcel: Parcel): RemindLaterResult {
            // The constant name written by writeToParcel is read back with valueOf, which throws
            // if the name matches no constant.
            return RemindLaterResult.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out RemindLaterResult?> = arrayOfNulls(size)
    }
}
