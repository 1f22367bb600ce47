/*
 * Two notification item kinds, parcelled by writing the constant name and restored with valueOf.
 */
package com.evrilin.ui.settings.notification.presentation

import android.os.Parcel
import android.os.Parcelable

enum class NotifItemType : Parcelable { NEW_MESSAGE, NOTIFY_ADMIN;

    override fun describeContents(): Int = 0

    /**
     * Only the name is written, so reordering constants is harmless but renaming them breaks
     * parcels already written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotifItemType> {
            override fun createFromParcel(parcel: Parcel): NotifItemType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NotifItemType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
