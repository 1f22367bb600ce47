/*
 * Carries the page id, business type id and message template into the edit-message screen as a
 * hand-written Parcelable. writeToParcel writes the three values in a fixed order, and Creator
 * reads them back in that same order, so the two must change together.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import kotlinx.parcelize.parcelableCreator

data class FirstAutomationEditMessageParams(
    val pageId: Page.Id,
    val businessTypeId: String,
    val message: FirstAutomationMessageTemplateBo
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pageId.writeToParcel(parcel, flags)
        parcel.writeString(businessTypeId)
        message.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FirstAutomationEditMessageParams> {
        /**
         * Reads in writeToParcel's order. The !! holds because businessTypeId is a non-null
         * String, so a null is never written.
         */
        override fun createFromParcel(parcel: Parcel) = FirstAutomationEditMessageParams(
            Page.Id.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcelableCreator<FirstAutomationMessageTemplateBo>().createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<FirstAutomationEditMessageParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstAutomationEditMessageParams> = Creator()
    }
}
