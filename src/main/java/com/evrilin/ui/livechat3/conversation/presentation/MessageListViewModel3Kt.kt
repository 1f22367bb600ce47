/*
 * Holds constants for the chat screen and decides when to try an info badge after a sent message.
 * The badge is tried only when the caller allows it, the payload is Text or Sms, and the text has
 * at least ten characters.
 */
@file:JvmName("MessageListViewModel3Kt")

package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.OutPayload
import com.evrilin.ui.livechat2.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext

private const val MIN_TEXT_MESSAGE_LENGTH_FOR_SNIPPET = 10

const val KEY_SCHEDULED_MESSAGE_ASSIGNMENT_ALERT = "scheduled_message_assignment_alert"
const val KEY_RECORD_AUDIO_PERMANENTLY_DENIED = "record_audio_denied"

internal val SCREEN_NAME = ScreenName.Dialog

internal fun MessagesInfoBadgeContext.onTextMessageSent(
    canShowInfoBadge: Boolean,
    messageSendData: MessageSendDataBo,
) {
    if (!canShowInfoBadge) return
    // Only Text and Sms payloads carry text to measure. Any other payload kind skips the badge.
    when (val payload = messageSendData.message.payload) {
        is OutPayload.Text -> tryToSetBadgeForTextMessage(payload.text, messageSendData.clientId)
        is OutPayload.Sms -> tryToSetBadgeForTextMessage(payload.text, messageSendData.clientId)
        else -> Unit
    }
}

private fun MessagesInfoBadgeContext.tryToSetBadgeForTextMessage(text: String, clientId: String) {
    // Length counts UTF-16 chars. "hello" (5) returns early, while "see you then" (12) goes on to
    // tryToSetBadge.
    if (text.length < MIN_TEXT_MESSAGE_LENGTH_FOR_SNIPPET) return
    tryToSetBadge(clientId)
}
