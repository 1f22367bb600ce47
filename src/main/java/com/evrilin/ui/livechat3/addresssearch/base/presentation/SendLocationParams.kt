/*
 * Parcelable arguments holding a result key and a page id, written by hand. writeToParcel stores
 * the key string and then the page id, and Creator reads them back in that same order.
 */
package com.evrilin.ui.livechat3.addresssearch.base.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page

data class SendLocationParams(
    val resultKey: String = RESULT_KEY,
    val pageId: Page.Id,
) : Parcelable {

    companion object {
        const val RESULT_KEY = "lc_send_location_result"

        @JvmField
        val CREATOR: Parcelable.Creator<SendLocationParams> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(resultKey)
        pageId.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<SendLocationParams> {

        /**
         * Reads must follow the write order. The non-null assertion holds for parcels written by
         * writeToParcel, since resultKey is a non-null String.
         */
        override fun createFromParcel(
            parcel: Parcel,
        ): SendLocationParams = SendLocationParams(
            resultKey = parcel.readString()!!,
            pageId = Page.Id.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<SendLocationParams>(size)
    }
}
