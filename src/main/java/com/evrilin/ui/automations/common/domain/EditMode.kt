/*
 * Lets the two modes travel in a Parcel by writing the constant's name and looking it up again
 * with valueOf.
 */
package com.evrilin.ui.automations.common.domain

import android.os.Parcel
import android.os.Parcelable

enum class EditMode : Parcelable {
    CREATION,
    EDIT;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditMode> = object : Parcelable.Creator<EditMode> {
            // valueOf throws IllegalArgumentException if the name read is not a current constant.
            override fun createFromParcel(source: Parcel): EditMode = EditMode.valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<EditMode?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents() = 0
}
