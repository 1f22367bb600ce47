/*
 * Defines two banner kinds that travel through a Parcel as their constant name and are rebuilt by
 * looking up that name.
 */
package com.evrilin.ui.settings.notification.presentation

import android.os.Parcel
import android.os.Parcelable

enum class InfoBannerType : Parcelable {
    TURN_ON_NOTIF,
    NOTIFY_ADMIN_PRO;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoBannerType> {
            override fun createFromParcel(parcel: Parcel): InfoBannerType {
                // Throws on a null string or an unknown name, so renaming a constant breaks
                // parcels written before.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InfoBannerType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
