/*
 * Parcelable enum of the three rating-dialog choices, written as its constant name and restored
 * with valueOf.
 */
package com.evrilin.ui.page.rate

import android.os.Parcel
import android.os.Parcelable

enum class AskToRateResult : Parcelable {
    RATE_NOW,
    REMIND_LATER,
    CLOSE,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Renaming a constant breaks restoring previously written parcels.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AskToRateResult> {
        override fun createFromParcel(parcel: Parcel): AskToRateResult {
            // A null string throws here, and an unknown name makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AskToRateResult?> {
            return arrayOfNulls(size)
        }
    }
}
