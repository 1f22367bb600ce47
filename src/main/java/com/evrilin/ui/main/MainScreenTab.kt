package com.evrilin.ui.main

import android.os.Parcel
import android.os.Parcelable
import creators.ParcelableCreator

enum class MainScreenTab : Parcelable {
    HOME,
    LIVE_CHAT,
    AUDIENCE,
    AUTOMATIONS,
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainScreenTab> = ParcelableCreator(6)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so the value does not depend on constant order; renaming a
        // constant changes it.
        dest.writeString(name)
    }
}
