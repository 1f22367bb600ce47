/*
 * Bundles a result key and a page id into a Parcelable: writeToParcel writes the key string and
 * then lets Page.Id append its own fields, and CREATOR reads them back in that same order, so the
 * two methods must change together.
 */
package com.evrilin.ui.livechat.addresssearch.base.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page

data class SendLocationParams(
    val resultKey: String,
    val pageId: Page.Id,
) : Parcelable {

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SendLocationParams> = object : Parcelable.Creator<SendLocationParams> {

            override fun createFromParcel(parcel: Parcel) =
                SendLocationParams(
                    resultKey = parcel.readString()!!,
                    pageId = Page.Id.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int) = arrayOfNulls<SendLocationParams>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(
            resultKey,
        )
        pageId.writeToParcel(dest, flags)
    }
}
