/*
 * Parcelable launch arguments for the snippet editor, split into a create case that may carry
 * starting message text and an edit case that carries the existing SnippetBo.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation

import android.os.Parcelable
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import kotlinx.parcelize.Parcelize

/**
 * Only pageId and sourceScreen are shared, so code holding the base type must match Create or Edit
 * to reach channelId or resultKey.
 */
sealed class EditSnippetParams : Parcelable {
    abstract val pageId: Page.Id
    abstract val sourceScreen: ScreenName

    @Parcelize
    data class Create(
        override val pageId: Page.Id,
        val channelId: ChannelId,
        val resultKey: String,
        override val sourceScreen: ScreenName,
        val message: String = "",
    ) : EditSnippetParams()

    @Parcelize
    data class Edit(
        override val pageId: Page.Id,
        val channelId: ChannelId,
        val resultKey: String,
        override val sourceScreen: ScreenName,
        val snippet: SnippetBo,
    ) : EditSnippetParams()
}
