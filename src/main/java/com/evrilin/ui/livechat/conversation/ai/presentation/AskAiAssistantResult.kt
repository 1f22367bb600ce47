/*
 * Parcelable wrapper carrying the assistant's answer, which may be null.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AskAiAssistantResult(
    val answer: String?,
) : Parcelable
