/*
 * Holds the chosen segment and whether it is selected as a Parcelable data class, with equality
 * based on both fields.
 */
package com.evrilin.ui.contact.list.presentation.xml

import android.os.Parcel
import android.os.Parcelable

import com.evrilin.ui.contact.list.domain.SmartSegmentBo

import smartsegment.SelectSmartSegmentResultCreator

internal data class SelectSmartSegmentResult(
    val segment: SmartSegmentBo,
    val selected: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        segment.writeToParcel(dest, flags)
        // The flag is stored as an int, 1 for true and 0 for false, after the segment, so a reader
        // must use that order.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectSmartSegmentResult> = SelectSmartSegmentResultCreator()
    }
}
