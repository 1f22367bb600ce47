/*
 * Parcelable editor arguments; ruleId defaults to null when no existing rule is passed.
 */
package com.evrilin.ui.automations.keywords.edit.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditKeywordArgs(
		val pageId: Page.Id,
		val ruleId: Long? = null,
		val channelId: ChannelId
) : Parcelable
