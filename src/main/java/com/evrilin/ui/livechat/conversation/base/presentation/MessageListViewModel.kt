package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.OutPayload
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat.conversation.base.domain.MessagesInfoBadgeContext

internal val SCREEN_NAME = ScreenName.Dialog

const val KEY_RECORD_AUDIO_PERMANENTLY_DENIED = "record_audio_denied"

const val KEY_SCHEDULED_MESSAGE_ASSIGNMENT_ALERT = "scheduled_message_assignment_alert"
const val RESULT_SHORTCUTS_MENU = "shortcut_menu"

/**
 * Compared with String.length, so it counts UTF-16 chars, not visible characters.
 */
private const val MIN_TEXT_MESSAGE_LENGTH_FOR_SNIPPET = 10

private fun onTextMessageSent(
    messagesInfoBadgeContext: MessagesInfoBadgeContext,
    canShowInfoBadge: Boolean,
    messageSendData: MessageSendDataBo
) {
    if (!canShowInfoBadge) return

    val payload = messageSendData.message.payload
    // Only Text and Sms payloads carry text, so any other payload never sets a badge.
    when (payload) {
        is OutPayload.Text -> payload.text
        is OutPayload.Sms -> payload.text
        else -> null
    }?.let { text ->
        tryToSetBadgeForTextMessage(
            messagesInfoBadgeContext = messagesInfoBadgeContext,
            text = text,
            clientId = messageSendData.clientId
        )
    }
}

/**
 * Attempts to set a badge for a text message.
 * If message is too short - doesn't call [messagesInfoBadgeContext.tryToSetBadge].
 *
 * @param messagesInfoBadgeContext the context for managing info badges
 * @param text the text content of the message
 * @param clientId the client ID associated with the message
 */
private fun tryToSetBadgeForTextMessage(
    messagesInfoBadgeContext: MessagesInfoBadgeContext,
    text: String,
    clientId: String
) {
    // For example, a 9-char text returns here without a badge, and a 10-char text goes on to
    // tryToSetBadge.
    if (text.length < MIN_TEXT_MESSAGE_LENGTH_FOR_SNIPPET) {
        return
    }
    messagesInfoBadgeContext.tryToSetBadge(clientId)
}
