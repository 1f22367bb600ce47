/*
 * Lets a map coordinate travel in a Parcel; writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.evrilin.domain

import android.os.Parcel
import android.os.Parcelable

/** A point on the map in degrees. Parcels as two doubles, latitude first. */
data class LatitudeLongitude(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatitudeLongitude> = object : Parcelable.Creator<LatitudeLongitude> {
            override fun createFromParcel(source: Parcel): LatitudeLongitude =
                LatitudeLongitude(source.readDouble(), source.readDouble())

            override fun newArray(size: Int): Array<LatitudeLongitude?> = arrayOfNulls(size)
        }
    }
}
