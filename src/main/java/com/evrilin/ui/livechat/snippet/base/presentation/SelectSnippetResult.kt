/*
 * Parcelable pairing of a SnippetBo with a ChannelId, so both can be written into one Bundle.
 */
package com.evrilin.ui.livechat.snippet.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.SnippetBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectSnippetResult(
        val snippet: SnippetBo,
        val channelId: ChannelId,
) : Parcelable
