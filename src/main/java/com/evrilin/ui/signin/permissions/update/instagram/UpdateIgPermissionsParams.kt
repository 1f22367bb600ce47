/*
 * Carries the page id and the key under which the permissions result is returned, parceled by hand
 * with the id first and the key second.
 */
package com.evrilin.ui.signin.permissions.update.instagram

import android.os.Parcel
import android.os.Parcelable

import com.evrilin.domain.entity.Page

data class UpdateIgPermissionsParams(
    val pageId: Page.Id,

    val resultKey: String = "UpdateIgPermissionsResult"

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageId.writeToParcel(parcel, flags)
        parcel.writeString(resultKey) }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateIgPermissionsParams> {
            // Page.Id's creator consumes its own fields before resultKey is read, matching the
            // write order; a null key makes the !! throw.
            override fun createFromParcel(parcel: Parcel): UpdateIgPermissionsParams =
                UpdateIgPermissionsParams(
                    pageId = Page.Id.CREATOR.createFromParcel(parcel),
                    resultKey = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<UpdateIgPermissionsParams?> = arrayOfNulls(size)
        }
    }
}
