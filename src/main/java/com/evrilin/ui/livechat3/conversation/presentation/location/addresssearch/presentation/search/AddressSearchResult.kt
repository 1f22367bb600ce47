/*
 * A picked place that can travel inside a Bundle: coordinates, a required name and an optional
 * address. writeToParcel and createFromParcel must keep the same field order (two doubles, then
 * name, then address), or the values read back shift into the wrong fields.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import android.os.Parcel
import android.os.Parcelable

data class AddressSearchResult(
  val latitude: Double,
  val longitude: Double,
  val name: String,
  val address: String?,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeDouble(latitude)
    parcel.writeDouble(longitude)
    parcel.writeString(name)
    parcel.writeString(address)
  }

  companion object CREATOR : Parcelable.Creator<AddressSearchResult> {
    override fun createFromParcel(parcel: Parcel): AddressSearchResult {
      return AddressSearchResult(
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble(),
        name = parcel.readString()!!,
        address = parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<AddressSearchResult?> {
      return arrayOfNulls(size)
    }
  }
}
