/*
 * Carries one yes-or-no confirmation flag through an Android Parcel. It implements Parcelable by
 * hand, so writeToParcel and the CREATOR must stay in step on the single int they exchange.
 */
package com.evrilin.ui.profile.channels.confirmation

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationResult(
    val isConfirmed: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0; on read, any nonzero int becomes true.
        parcel.writeInt(if (isConfirmed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationResult> = object : Parcelable.Creator<ConfirmationResult> {
            override fun createFromParcel(`in`: Parcel): ConfirmationResult =
                ConfirmationResult(`in`.readInt() != 0)

            override fun newArray(size: Int): Array<ConfirmationResult?> = arrayOfNulls(size)
        }
    }
}
