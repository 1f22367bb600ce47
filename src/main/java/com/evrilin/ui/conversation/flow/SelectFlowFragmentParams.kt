/*
 * Carries the page, channel and result key that open the flow picker, and writes them to a Parcel
 * so they can travel as navigation parameters.
 */
package com.evrilin.ui.conversation.flow

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page

data class SelectFlowFragmentParams(
    val pageId: Page.Id,
    val channelId: ChannelId,
    val resultKey: String,
) : Parcelable {

    /**
     * Returns 0, marking no file descriptors in the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The page id goes in without a class name, which is why the creator reads it through
        // Page.Id.CREATOR rather than readParcelable.
        pageId.writeToParcel(dest, flags)
        dest.writeParcelable(channelId, flags)
        dest.writeString(resultKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectFlowFragmentParams> = object : Parcelable.Creator<SelectFlowFragmentParams> {
            // Read in writeToParcel's order: page id, channel id, result key.
            override fun createFromParcel(parcel: Parcel): SelectFlowFragmentParams = SelectFlowFragmentParams(
                Page.Id.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(SelectFlowFragmentParams::class.java.classLoader)!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SelectFlowFragmentParams?> = arrayOfNulls(size)
        }
    }
}
