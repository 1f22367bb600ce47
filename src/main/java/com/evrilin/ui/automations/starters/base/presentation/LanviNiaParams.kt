package com.evrilin.ui.automations.starters.base.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import lanvinia.LanviNiaParamsCreator

data class LanviNiaParams(
    val pageId: Page.Id,
    val isEnabled: Boolean,
    val sourceId: Int? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields go out in the order that LanviNiaParamsCreator must read them back.
     * Changing the order on one side only breaks restoring.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        pageId.writeToParcel(dest, flags)
        // Parcel has no boolean, so this is stored as 1 for true and 0 for false.
        dest.writeInt(if (isEnabled) 1 else 0)
        // A leading 0 marks a missing sourceId, 1 is followed by the value
        if (sourceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sourceId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanviNiaParams> = LanviNiaParamsCreator()
    }
}
