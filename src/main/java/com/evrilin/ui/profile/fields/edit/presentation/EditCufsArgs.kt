/*
 * Holds the arguments for editing custom fields: the page, the cause of the edit and the key under
 * which a result is returned. The fields are parceled by hand in a fixed order that
 * createFromParcel mirrors.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page

data class EditCufsArgs(
    val pageId: Page.Id,
    val cause: EditCufCause,
    val resultKey: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // pageId, cause and resultKey are written in this order and read back in the same order.
        pageId.writeToParcel(parcel, 0)
        parcel.writeParcelable(cause, flags)
        parcel.writeString(resultKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditCufsArgs> = object : Parcelable.Creator<EditCufsArgs> {
            // cause and resultKey are read with !!, so a null in either slot throws
            // NullPointerException instead of building args.
            override fun createFromParcel(`in`: Parcel): EditCufsArgs =
                EditCufsArgs(
                    pageId = Page.Id.CREATOR.createFromParcel(`in`),
                    cause = `in`.readParcelable(EditCufsArgs::class.java.classLoader)!!,
                    resultKey = `in`.readString()!!
                )

            override fun newArray(size: Int): Array<EditCufsArgs?> = arrayOfNulls(size)
        }
    }
}
