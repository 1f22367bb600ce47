/*
 * Carries the chosen SufBo value and the profile's current value that it replaces back to the
 * previous screen as a Parcelable result. Both fields are written and read as Parcelables in the
 * same order, value first.
 */
package com.evrilin.ui.conversation.shortcuts

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.profile.base.domain.bo.SufBo

class ConfirmChannelReplaceResult(
    val value: SufBo,
    val valueToReplace: SufBo,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(value as Parcelable, flags)
        writeParcelable(valueToReplace as Parcelable, flags)
    }

    class Creator : Parcelable.Creator<ConfirmChannelReplaceResult> {
        /**
         * Each read uses this class's loader and casts to SufBo, so both values must be Parcelable
         * SufBo instances when they are written.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ConfirmChannelReplaceResult(
                value = readParcelable<Parcelable>(ConfirmChannelReplaceResult::class.java.classLoader) as SufBo,
                valueToReplace = readParcelable<Parcelable>(ConfirmChannelReplaceResult::class.java.classLoader) as SufBo,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ConfirmChannelReplaceResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmChannelReplaceResult> = Creator()
    }
}
