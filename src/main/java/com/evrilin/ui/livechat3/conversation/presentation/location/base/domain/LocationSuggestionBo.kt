/*
 * Holds one place suggestion and makes it Parcelable by hand, so it can travel in Android bundles;
 * createFromParcel reads the three strings back in exactly the order writeToParcel writes them.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.base.domain

import android.os.Parcel
import android.os.Parcelable

data class LocationSuggestionBo(
    val placeId: String,
    val address: String,
    val region: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(address)
        dest.writeString(region)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSuggestionBo> = object : Parcelable.Creator<LocationSuggestionBo> {
            // Each !! throws if a null string was read; the fields are non-null, so a parcel
            // written by writeToParcel never holds one.
            override fun createFromParcel(parcel: Parcel) = LocationSuggestionBo(
                placeId = parcel.readString()!!,
                address = parcel.readString()!!,
                region = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<LocationSuggestionBo?> = arrayOfNulls(size)
        }
    }
}
