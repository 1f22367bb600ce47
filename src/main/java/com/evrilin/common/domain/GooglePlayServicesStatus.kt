/*
 * Enum of Google Play services states that parcels itself by constant name and rebuilds the
 * constant from that name.
 */
package com.evrilin.common.domain

import android.os.Parcel
import android.os.Parcelable

enum class GooglePlayServicesStatus : Parcelable {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_UPDATING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    SERVICE_INVALID;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Storing the name rather than the ordinal keeps parcels readable if constants are
        // reordered, but renaming one breaks reading.
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GooglePlayServicesStatus> =
            object : Parcelable.Creator<GooglePlayServicesStatus> {
                override fun createFromParcel(parcel: Parcel): GooglePlayServicesStatus? {
                    val name = parcel.readString()
                    // A null string yields null, and a name matching no constant makes valueOf
                    // throw IllegalArgumentException.
                    return name?.let { GooglePlayServicesStatus.valueOf(it) }
                }

                override fun newArray(size: Int): Array<GooglePlayServicesStatus?> = arrayOfNulls(size)
            }
    }
}
