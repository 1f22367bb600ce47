/*
 * Carries the settings screen's page id as a Parcelable, handing the parcel writing to the id
 * itself.
 */
package com.evrilin.ui.settings.base2.presentation

import android.os.Parcel
import android.os.Parcelable
import app.settings.SettingsParamsCreator
import com.evrilin.domain.entity.Page

data class SettingsParams(
    val pageId: Page.Id
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsParams> = SettingsParamsCreator() as Parcelable.Creator<SettingsParams>
    }

    override fun describeContents() = 0

    /**
     * Only pageId's fields are written, so CREATOR must read back exactly that.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        pageId.writeToParcel(dest, flags)
    }
}
