/*
 * Says whether a tag selection adds or removes, and is Parcelable by its constant name.
 */
package com.evrilin.ui.profile.tags.select

import android.os.Parcel
import android.os.Parcelable

enum class SelectTagCause : Parcelable {
    ADD, REMOVE;

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    class Creator : Parcelable.Creator<SelectTagCause> {
        // readString is asserted non-null, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<SelectTagCause?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectTagCause> = Creator()
    }
}
