/*
 * Lists the four bottom-bar tabs and makes them Parcelable by writing the constant's name.
 * createFromParcel reads the name back with valueOf, so renaming a constant breaks parcels that
 * were written under the old name.
 */
package com.evrilin.ui.main

import android.os.Parcel
import android.os.Parcelable

enum class MainScreenTab : Parcelable {
    HOME,
    LIVE_CHAT,
    AUDIENCE,
    AUTOMATIONS,
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainScreenTab> = object : Parcelable.Creator<MainScreenTab> {
            // Kind 6 of the merged creators.ParcelableCreator (out of the build): read back by name.
            override fun createFromParcel(parcel: Parcel): MainScreenTab = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<MainScreenTab?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
