/*
 * Parcelable pair of a SnippetBo and a ChannelId; as a data class, equality and copy use both
 * fields.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.SnippetBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectSnippetResult(
    val snippet: SnippetBo,
    val channelId: ChannelId,
) : Parcelable
