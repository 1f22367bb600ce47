/*
 * Carries the warning delay and the existing profile between screens, written to and read from a
 * Parcel by hand.
 */
package com.evrilin.ui.signin.existingprofile

import android.os.Parcel
import android.os.Parcelable

class ExistingProfileFoundWarningParams(
    val timer: Long,
    val existingProfile: ExistingProfile
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timer)
        parcel.writeParcelable(existingProfile, flags)
    }

    companion object CREATOR : Parcelable.Creator<ExistingProfileFoundWarningParams> {
        /**
         * Reads fields in the order writeToParcel writes them, the long timer first and then the
         * nested profile; a null profile makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): ExistingProfileFoundWarningParams =
            ExistingProfileFoundWarningParams(
                parcel.readLong(),
                parcel.readParcelable<ExistingProfile>(ExistingProfile::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<ExistingProfileFoundWarningParams?> = arrayOfNulls(size)
    }
}
