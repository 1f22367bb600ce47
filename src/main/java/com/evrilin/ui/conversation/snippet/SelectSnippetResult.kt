/*
 * Pairs a chosen snippet with the channel it was picked for, so both travel as one Parcelable.
 * writeToParcel writes the snippet first and the channel id second, and createFromParcel reads
 * them back in the same order, so the two methods must change together.
 */
package com.evrilin.ui.conversation.snippet

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.LcChannelId
import com.evrilin.domain.entity.Snippet

data class SelectSnippetResult(
    val snippet: Snippet,
    val lcChannelId: LcChannelId
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        snippet.writeToParcel(parcel, 0)
        parcel.writeParcelable(lcChannelId, flags)
    }

    class Creator : Parcelable.Creator<SelectSnippetResult> {
        override fun createFromParcel(parcel: Parcel) = SelectSnippetResult(
            Snippet.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<LcChannelId>(SelectSnippetResult::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SelectSnippetResult?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectSnippetResult> = Creator()
    }
}
