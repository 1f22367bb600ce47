/*
 * Lists push message kinds and makes them Parcelable by writing the constant's name and reading it
 * back with enumValueOf.
 */
package com.evrilin.push.domain

import android.os.Parcel
import android.os.Parcelable

enum class PushMessageType : Parcelable {
    LC_MESSAGE,
    DEEPLINK,
    BADGE,
    ASSIGN_TO,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PushMessageType> {
        /**
         * A null string throws NullPointerException, and an unknown name throws
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
            enumValueOf<PushMessageType>(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PushMessageType>(size)
    }
}
