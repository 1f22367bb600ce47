/*
 * Parcelable pair of page and user ids that EditTagsFragment reads as its params.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import app.dialog.args.EditTagsParamsCreator

data class EditTagsParams(
        val pageId: Page.Id,
        val userId: User.Id
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * pageId goes first, then userId, and EditTagsParamsCreator must read them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        pageId.writeToParcel(dest, flags)
        userId.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditTagsParams> = EditTagsParamsCreator() as Parcelable.Creator<EditTagsParams>
    }
}
