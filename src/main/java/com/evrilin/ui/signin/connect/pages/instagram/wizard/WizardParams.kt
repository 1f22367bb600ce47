/*
 * Carries a wizard URL and a source string through Android parcels. The CREATOR reads the strings
 * back in the same order that writeToParcel writes them, so both must change together.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard

import android.os.Parcel
import android.os.Parcelable

data class WizardParams(
    val wizardUrl: String,
    val source: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wizardUrl)
        parcel.writeString(source)
    }

    companion object CREATOR : Parcelable.Creator<WizardParams> {

        /**
         * Both reads assert non-null, so a parcel holding a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): WizardParams {
            return WizardParams(
                wizardUrl = parcel.readString()!!,
                source = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WizardParams?> {
            return arrayOfNulls(size)
        }
    }
}
