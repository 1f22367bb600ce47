/*
 * Parcelable input for the assistant: a page id, the original message text, and a result key that
 * defaults to RESULT_KEY.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class LivechatAiAssistantParams(
    val resultKey: String = RESULT_KEY,
    val pageId: Page.Id,
    val originalMessage: String,
) : Parcelable {
    companion object {
        const val RESULT_KEY = "lc_ai_assistant_result"
    }
}
