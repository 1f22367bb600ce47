/*
 * Parcelable arguments for the AI assistant screen: result key, page id and the original message
 * text.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class LivechatAiAssistantParams(
    val resultKey: String,
    val pageId: Page.Id,
    val originalMessage: String,
) : Parcelable {
    companion object
}
