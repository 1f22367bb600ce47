/*
 * Parcelable arguments for the post-selection screen; resultKey and selection may be null.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.PostSelectionVs
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectPostParams(
	val resultKey: String?,
	val pageId : Page.Id,
	val selection: PostSelectionVs?,
) : Parcelable {
	/**
	 * Empty companion lets extensions be declared on SelectPostParams.Companion.
	 */
	companion object
}
