/*
 * Parcelable group of a page id, a channel id and a resultKey string; data-class equality compares
 * all three.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectSnippetParams(
    val pageId: Page.Id,
    val channelId: ChannelId,
    val resultKey: String,
) : Parcelable
