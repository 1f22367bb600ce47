/*
 * Holds the inputs for opening the snippet editor, as one of two Parcelable variants that share
 * page, channel, result key and source screen.
 */
package com.evrilin.ui.conversation.snippet.edit.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EditSnippetParams : Parcelable {

	abstract val pageId: Page.Id
	abstract val channelId: ChannelId
	abstract val resultKey: String
	abstract val sourceScreen: ScreenName

	@Parcelize
	data class Create(
		override val pageId: Page.Id,
		override val channelId: ChannelId,
		override val resultKey: String,
		override val sourceScreen: ScreenName,
		val message: String = ""
	) : EditSnippetParams()

	@Parcelize
	data class Edit(
		override val pageId: Page.Id,
		override val channelId: ChannelId,
		override val resultKey: String,
		override val sourceScreen: ScreenName,
		val snippet: SnippetBo
	) : EditSnippetParams()
}
