/*
 * Carries a nullable URL and its source as a parcelable payload action. Both fields are written
 * and read in the same order through the CREATOR that Android's parcel framework looks up.
 */
package com.evrilin.ui.livechat2.presentation.items.stories

import android.os.Parcel
import android.os.Parcelable

import com.evrilin.ui.PayloadAction

data class DalleDorPayloadAction(
    val url: String?,
    val source: DalleDorSource,
) : PayloadAction {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(source.name)
    }

    class Creator : Parcelable.Creator<DalleDorPayloadAction> {
        override fun createFromParcel(parcel: Parcel) = DalleDorPayloadAction(
            url = parcel.readString(),
            source = DalleDorSource.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<DalleDorPayloadAction>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DalleDorPayloadAction> = Creator()
    }
}
