/*
 * Parcelable argument for the error screen holding a MagicLinkErrorType and an AuthMode, both
 * stored by constant name.
 */
package com.evrilin.ui.signin.magiclinkauth.presentation

import android.os.Parcel
import android.os.Parcelable
import auth.AuthMode
import magiclink.MagicLinkErrorType

class MagicLinkErrorParams(
	val type: MagicLinkErrorType,
	val mode: AuthMode
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type.name)
		parcel.writeString(mode.name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MagicLinkErrorParams> = object : Parcelable.Creator<MagicLinkErrorParams> {
			// Reads the type and then the mode, matching writeToParcel. A null string throws
			// NullPointerException, and a name not in the enum throws IllegalArgumentException.
			override fun createFromParcel(parcel: Parcel): MagicLinkErrorParams =
				MagicLinkErrorParams(
					MagicLinkErrorType.valueOf(parcel.readString()!!),
					AuthMode.valueOf(parcel.readString()!!)
				)

			override fun newArray(size: Int): Array<MagicLinkErrorParams?> = arrayOfNulls(size)
		}
	}
}
