/*
 * Parcelable holder for the assistant's answer text, which may be null.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AskAiAssistantResult(
    val answer: String?,
) : Parcelable
