package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AppUpdateInfo(
    val type: Type,
    val title: String?,
    val description: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Read-back order must match: type, title, description.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name, so renaming a constant changes what is written.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(description)
    }

    /** How strongly the update is asked for; the server sends it by name, in any case. */
    enum class Type {
        SOFT,
        HARD;

        companion object {
            /** Names other than SOFT or HARD give null. */
            fun of(value: String?): Type? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }

    companion object {
        // Reads the type by constant name, then title and description, as writeToParcel wrote them.
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateInfo> = object : Parcelable.Creator<AppUpdateInfo> {
            override fun createFromParcel(parcel: Parcel): AppUpdateInfo =
                AppUpdateInfo(Type.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<AppUpdateInfo?> = arrayOfNulls(size)
        }
    }
}
