/*
 * Wraps a single FlowBlockContext as a parcelable Action for an image block. The parcel holds
 * nothing but that context. It is written by the context's own writeToParcel and rebuilt by
 * FlowBlockContext's creator in the CREATOR.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.host.base.domain.FlowBlockContext
import kotlinx.parcelize.parcelableCreator

data class AutomationImageBlockPayloadAction(
    val blockContext: FlowBlockContext,
) : Action {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No class header comes before the context, so the reader must already know that a
        // FlowBlockContext sits at the start of the parcel.
        blockContext.writeToParcel(dest, flags)
    }

    companion object {
        // Shared creator; the index selects this class
        @JvmField
        val CREATOR: Parcelable.Creator<AutomationImageBlockPayloadAction> = object : Parcelable.Creator<AutomationImageBlockPayloadAction> {
            override fun createFromParcel(parcel: Parcel) = AutomationImageBlockPayloadAction(parcelableCreator<FlowBlockContext>().createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<AutomationImageBlockPayloadAction>(size)
        }
    }
}
