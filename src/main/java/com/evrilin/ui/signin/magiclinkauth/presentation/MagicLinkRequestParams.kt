/*
 * Parcelable argument for the magic-link request screen carrying only an AuthMode, stored as its
 * constant name string.
 */
package com.evrilin.ui.signin.magiclinkauth.presentation

import android.os.Parcel
import android.os.Parcelable
import auth.AuthMode

class MagicLinkRequestParams(
	val mode: AuthMode
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(mode.name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MagicLinkRequestParams> = object : Parcelable.Creator<MagicLinkRequestParams> {
			// Rebuilds the mode with valueOf; a null string throws NullPointerException and an
			// unknown name throws IllegalArgumentException.
			override fun createFromParcel(parcel: Parcel): MagicLinkRequestParams =
				MagicLinkRequestParams(AuthMode.valueOf(parcel.readString()!!))

			override fun newArray(size: Int): Array<MagicLinkRequestParams?> = arrayOfNulls(size)
		}
	}
}
