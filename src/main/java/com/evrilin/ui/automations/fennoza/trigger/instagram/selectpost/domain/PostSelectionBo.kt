/*
 * Parcelable choice of which posts a selection covers: all, the next one, or one specific post,
 * the only case holding data.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain

import android.os.Parcelable
import com.evrilin.ui.automations.base.domain.IgPostBo
import kotlinx.parcelize.Parcelize

sealed class PostSelectionBo : Parcelable {
	@Parcelize
	data object AllPosts : PostSelectionBo()

	@Parcelize
	data class SpecificPost(val post : IgPostBo) : PostSelectionBo()

	@Parcelize
	data object NextPost : PostSelectionBo()
}
