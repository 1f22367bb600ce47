/*
 * Describes the three ways the confirmation screen can be opened (from a suggestion, a region or a
 * recent location), each tied to a page id. Every variant writes the page id first and reads it
 * back first, then handles its own fields in a fixed order. Nullable coordinates are written as an
 * int flag, 0 for null and 1 otherwise, followed by the coordinates only when present. Each
 * variant has its own CREATOR, so a reader must already know which variant it expects.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo

sealed class AddressSearchConfirmationParams(open val pageId: Page.Id) : Parcelable {

    data class Suggestion(
        override val pageId: Page.Id,
        val value: LocationSuggestionBo,
        val approximateCoordinates: LatitudeLongitude?,
    ) : AddressSearchConfirmationParams(pageId) {

        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcelable lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<Suggestion> {

            override fun createFromParcel(parcel: Parcel) =
                Suggestion(
                    pageId = Page.Id.CREATOR.createFromParcel(parcel),
                    value = LocationSuggestionBo.CREATOR.createFromParcel(parcel),
                    approximateCoordinates = if (parcel.readInt() == 0) null else
                        LatitudeLongitude.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int) = arrayOfNulls<Suggestion>(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                pageId.writeToParcel(dest, flags)
                value.writeToParcel(dest, flags)
                writeInt(if (approximateCoordinates == null) 0 else 1)
                approximateCoordinates?.writeToParcel(dest, flags)
            }
        }
    }

    data class Region(
        override val pageId: Page.Id,
        val coordinates: LatitudeLongitude?,
    ) : AddressSearchConfirmationParams(pageId) {

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Region> {

            override fun createFromParcel(parcel: Parcel) =
                Region(
                    pageId = Page.Id.CREATOR.createFromParcel(parcel),
                    coordinates = if (parcel.readInt() == 0) null else
                        LatitudeLongitude.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int) = arrayOfNulls<Region>(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                pageId.writeToParcel(dest, flags)
                writeInt(if (coordinates == null) 0 else 1)
                coordinates?.writeToParcel(dest, flags)
            }
        }
    }

    data class RecentLocation(
        override val pageId: Page.Id,
        val address: String?,
        val region: String,
        val coordinates: LatitudeLongitude,
    ) : AddressSearchConfirmationParams(pageId) {

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<RecentLocation> {

            override fun createFromParcel(parcel: Parcel) =
                RecentLocation(
                    pageId = Page.Id.CREATOR.createFromParcel(parcel),
                    address = parcel.readString(),
                    region = parcel.readString()!!,
                    coordinates = LatitudeLongitude.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int) = arrayOfNulls<RecentLocation>(size)
        }

        /**
         * The order here (page id, address, region, coordinates) must match createFromParcel field
         * for field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                pageId.writeToParcel(dest, flags)
                writeString(address)
                writeString(region)
                coordinates.writeToParcel(dest, flags)
            }
        }
    }
}
