/*
 * A place suggestion made of three strings, written to a Parcel by hand in the order place id,
 * address, region, and read back in that same order.
 */
package com.evrilin.ui.livechat.addresssearch.base.domain

import android.os.Parcel
import android.os.Parcelable

data class LocationSuggestionBo(
    val placeId: String,
    val address: String,
    val region: String
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LocationSuggestionBo> = object : Parcelable.Creator<LocationSuggestionBo> {
            override fun createFromParcel(source: Parcel): LocationSuggestionBo =
                LocationSuggestionBo(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<LocationSuggestionBo?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(address)
        dest.writeString(region)
    }

}
