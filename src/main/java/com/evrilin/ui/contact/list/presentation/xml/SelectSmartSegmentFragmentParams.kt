/*
 * Carries a page id and an array of segment items as a Parcelable for the selection screen. It
 * writes the page id, then the item count, then each item; anything reading it back must follow
 * that same order.
 */
package com.evrilin.ui.contact.list.presentation.xml

import android.os.Parcel
import android.os.Parcelable

import com.evrilin.domain.entity.Page
import com.evrilin.ui.contact.list.presentation.xml.vs.SmartSegmentVs

import smartsegment.SelectSmartSegmentFragmentParamsCreator

internal class SelectSmartSegmentFragmentParams(
    val pageId: Page.Id,
    val segments: Array<SmartSegmentVs.Item>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        pageId.writeToParcel(dest, flags)
        // The count comes before the items so a reader knows how many to read; an empty array
        // writes only 0.
        dest.writeInt(segments.size)
        for (segment in segments) {
            segment.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectSmartSegmentFragmentParams> = SelectSmartSegmentFragmentParamsCreator()
    }
}
