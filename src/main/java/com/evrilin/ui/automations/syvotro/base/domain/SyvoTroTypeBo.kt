/*
 * Lists the automation kinds as a Parcelable enum, so a constant travels through a Parcel as its
 * name and CREATOR turns that name back into the same constant.
 */
package com.evrilin.ui.automations.syvotro.base.domain

import android.os.Parcel
import android.os.Parcelable

enum class SyvoTroTypeBo : Parcelable {
    IgCgt,
    IgCgtOptionalOm,
    IgCgtNextPost,
    Unknown,
    ;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        // Restores the constant from the name written by writeToParcel.
        @JvmField
        val CREATOR: Parcelable.Creator<SyvoTroTypeBo> = object : Parcelable.Creator<SyvoTroTypeBo> {
            // valueOf throws IllegalArgumentException when the read name matches no constant, and
            // the !! throws when the Parcel holds a null string.
            override fun createFromParcel(source: Parcel): SyvoTroTypeBo = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<SyvoTroTypeBo?> = arrayOfNulls(size)
        }
    }
}
