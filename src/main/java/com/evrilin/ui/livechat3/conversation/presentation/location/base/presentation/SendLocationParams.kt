/*
 * Carries the page id and the result key under which a chosen location is passed back, parcelled
 * by hand with the key string first and then the page id through its own writeToParcel.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.base.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page

data class SendLocationParams(
    val resultKey: String = RESULT_KEY,
    val pageId: Page.Id
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resultKey)
        pageId.writeToParcel(dest, flags)
    }

    companion object {
        const val RESULT_KEY = "lc_send_location_result"

        @JvmField
        val CREATOR: Parcelable.Creator<SendLocationParams> = object : Parcelable.Creator<SendLocationParams> {
            // Reads follow the write order: the key string first, then Page.Id.CREATOR reads the
            // page id's part from the parcel's current position.
            override fun createFromParcel(parcel: Parcel) = SendLocationParams(
                resultKey = parcel.readString()!!,
                pageId = Page.Id.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<SendLocationParams?> = arrayOfNulls(size)
        }
    }
}
