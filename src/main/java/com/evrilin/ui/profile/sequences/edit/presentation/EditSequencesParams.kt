/*
 * Deeplink parameters for the sequence editor. They are written to a Parcel as page id, user id,
 * then the banner flag as an int, 1 or 0. Reading goes through EditSequencesParamsCreator, which
 * has to read the same three values in that order.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import app.ui.misc.EditSequencesParamsCreator

data class EditSequencesParams(val pageId: Page.Id, val userId: User.Id, val showReengageBanner: Boolean = false) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    pageId.writeToParcel(dest, flags)
    userId.writeToParcel(dest, flags)
    dest.writeInt(if (showReengageBanner) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EditSequencesParams> = EditSequencesParamsCreator() as Parcelable.Creator<EditSequencesParams>
  }
}
