/*
 * Parcelable argument holding an email and an AuthMode, written as two strings and rebuilt by
 * CREATOR in the same order.
 */
package com.evrilin.ui.signin.magiclinkauth.presentation

import android.os.Parcel
import android.os.Parcelable
import auth.AuthMode

class CheckYourEmailParams(
	val email: String,
	val mode: AuthMode
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(email)
		parcel.writeString(mode.name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CheckYourEmailParams> = object : Parcelable.Creator<CheckYourEmailParams> {
			// Reads the email and then the mode name, in write order. A null string throws
			// NullPointerException, and an unknown mode name makes valueOf throw
			// IllegalArgumentException.
			override fun createFromParcel(parcel: Parcel): CheckYourEmailParams =
				CheckYourEmailParams(parcel.readString()!!, AuthMode.valueOf(parcel.readString()!!))

			override fun newArray(size: Int): Array<CheckYourEmailParams?> = arrayOfNulls(size)
		}
	}
}
