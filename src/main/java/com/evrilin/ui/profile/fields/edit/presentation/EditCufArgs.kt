/*
 * Parcelable arguments for editing one custom field value: the value, its page, the edit cause and
 * the result key.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.base.domain.bo.CufBo
import app.cuf.edit.EditCufArgsCreator
import com.evrilin.ui.field.edit.presentation.EditFieldArgs

data class EditCufArgs(
		val value: CufBo,
		val pageId: Page.Id,
		val cause: EditCufCause,
		val resultKey: String
) : Parcelable, EditFieldArgs {
	override fun describeContents() = 0

	/**
	 * Fields are written in this fixed order, so whatever reads them must take them back in the
	 * same order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		value.writeToParcel(dest, flags)
		pageId.writeToParcel(dest, flags)
		dest.writeParcelable(cause, flags)
		dest.writeString(resultKey)
	}

	companion object {
		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<EditCufArgs> = EditCufArgsCreator()
	}
}
