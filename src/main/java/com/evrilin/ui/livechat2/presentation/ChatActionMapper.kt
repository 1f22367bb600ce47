/*
 * Builds the view state for the live chat input area, which can be hidden, disabled with a banner,
 * a preview of a pending item, or an editable input. mapChatActionVs first asks
 * channelStateToChatActionVs whether the selected channel's state blocks typing. Only when that
 * returns null does it fall back to a flow preview, a template preview, or an input box shaped by
 * the audio recording state. Each channel Status extension returns DisabledVs for blocking states,
 * null for Ok and None for anything else. The current message text is applied to whichever state
 * was chosen.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.R
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValuePlural
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars as toTextValueCharsValue
import com.evrilin.design.value.toTextValueResource as toTextValueResourceValue
import com.evrilin.domain.toSeconds
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.ui.livechat2.domain.AudioRecordingState
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.ChatBoxDefaults
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs

import java.util.Locale

internal fun mapChatActionVs(
    page: Page,
    channelId: ChannelId,
    conversation: Conversation,
    areMessagesLoaded: Boolean,
    template: TemplateDto?,
    showSendFlowBadge: Boolean,
    sendParams: MessageSendParams,
    flow: FlowShortBo?,
    messageText: String,
    stylingParams: MessageListStylingParams,
    audioRecording: AudioRecordingState
): ChatActionVs {
    // Until messages are loaded nothing is shown, and no channel or permission checks run.
    if (!areMessagesLoaded) return ChatActionVs.None

    // The channel result wins whenever it is non-null, including None, so a pending flow or
    // template is previewed only when the channel does not restrict the box.
    val chatActionVs = channelStateToChatActionVs(conversation, page, channelId, template)
        ?: when {
            // Flow is tested before template, so when both are set the flow preview is shown and
            // the template is ignored.
            flow != null -> flow.toChatBoxVs(sendParams, stylingParams)
            template != null -> template.toChatBoxVs(sendParams, stylingParams)
            else -> audioRecording.toChatBoxVs(showSendFlowBadge, sendParams, stylingParams)
        }

    // withMessageText is applied to every outcome, disabled and None included; what it does with
    // each kind is up to ChatActionVs.
    return chatActionVs.withMessageText(messageText)
}

/**
 * All three recording states keep the menu icon and a send button with an optional mic icon. They
 * differ in the field: Idle gives a text input with attachment icons, Started a recording field
 * and Finished a preview of the recorded length.
 */
private fun AudioRecordingState.toChatBoxVs(
    showSendFlowBadge: Boolean,
    sendParams: MessageSendParams,
    stylingParams: MessageListStylingParams,
) = when (this) {
    AudioRecordingState.Idle -> ChatActionVs.ChatBoxVs(
        iconsLeft = listOfNotNull(
            ChatBoxDefaults.IconVs.menu,
        ),
        fieldVs = MessageFieldVs.InputVs(
            hint = when {
                // The hint picks the richest wording. Flow permission outranks snippet permission,
                // so a sender allowed both gets the flow hint.
                sendParams.canSendFlow -> R.string.conversation_hint_type_message_or_canned_response_flow.toTextValueResourceValue()
                // listOfNotNull drops each right-hand icon whose permission fails, keeping the
                // order snippet, file, template, flow with no gaps. The file icon appears if
                // either file or image sending is allowed.
                sendParams.canSendSnippet -> R.string.conversation_hint_type_message_or_canned_response.toTextValueResourceValue()
                else -> R.string.conversation_hint_type_message.toTextValueResourceValue()
            },
        ),
        iconsRight = listOfNotNull(
            ChatBoxDefaults.IconVs.snippet.takeIf { sendParams.canSendSnippet },
            ChatBoxDefaults.IconVs.file.takeIf { sendParams.canSendFile || sendParams.canSendImage },
            ChatBoxDefaults.IconVs.template.takeIf { sendParams.canSendTemplate },
            ChatBoxDefaults.IconVs.flow.copy(showBadge = showSendFlowBadge).takeIf { sendParams.canSendFlow },
        ),
        actionButton = ChatActionVs.ChatBoxVs.ActionVs(
            sendIcon = ChatBoxDefaults.IconVs.send(stylingParams.sendButtonTint),
            micIcon = ChatBoxDefaults.IconVs.mic.takeIf { sendParams.canSendAudio },
        )
    )
    is AudioRecordingState.Started -> ChatActionVs.ChatBoxVs(
        iconsLeft = listOfNotNull(
            ChatBoxDefaults.IconVs.menu,
        ),
        fieldVs = MessageFieldVs.RecordingVs(
            backgroundTint = stylingParams.messageFieldAccentBgColorRes
        ),
        actionButton = ChatActionVs.ChatBoxVs.ActionVs(
            sendIcon = ChatBoxDefaults.IconVs.send(stylingParams.sendButtonTint),
            micIcon = ChatBoxDefaults.IconVs.mic.takeIf { sendParams.canSendAudio },
        )
    )
    is AudioRecordingState.Finished -> ChatActionVs.ChatBoxVs(
        iconsLeft = listOfNotNull(
            ChatBoxDefaults.IconVs.menu,
        ),
        fieldVs = MessageFieldVs.PreviewVs(
            previewIcon = com.evrilin.design.R.drawable.ic_mic.toImageValue(
                stylingParams.messageFieldLeftIconAccentTint
            ),
            text = durationTimeMs.toSeconds().formatAsDurationString().toTextValueCharsValue(),
            backgroundTint = stylingParams.messageFieldAccentBgColorRes,
        ),
        actionButton = ChatActionVs.ChatBoxVs.ActionVs(
            sendIcon = ChatBoxDefaults.IconVs.send(stylingParams.sendButtonTint),
            micIcon = ChatBoxDefaults.IconVs.mic.takeIf { sendParams.canSendAudio },
        )
    )
}

/**
 * Template preview shows the template's message text on a fixed branded background instead of the
 * styling accent. From sendParams it only reads canSendAudio, for the mic icon.
 */
private fun TemplateDto.toChatBoxVs(
    sendParams: MessageSendParams,
    stylingParams: MessageListStylingParams,
) = ChatActionVs.ChatBoxVs(
    iconsLeft = listOfNotNull(ChatBoxDefaults.IconVs.menu),
    fieldVs = MessageFieldVs.PreviewVs(
        // Tint given as a color resource id
        previewIcon = com.evrilin.design.R.drawable.ic_message_templates.toImageValue(2131099698),
        text = message.toTextValueCharsValue(),
        backgroundTint = com.evrilin.design.R.color.branded_green_100,
    ),
    actionButton = ChatActionVs.ChatBoxVs.ActionVs(
        sendIcon = ChatBoxDefaults.IconVs.send(stylingParams.sendButtonTint),
        micIcon = ChatBoxDefaults.IconVs.mic.takeIf { sendParams.canSendAudio },
    ),
)

/**
 * Flow preview shows the flow's name with the accent icon tint and background taken from
 * stylingParams.
 */
private fun FlowShortBo.toChatBoxVs(
    sendParams: MessageSendParams,
    stylingParams: MessageListStylingParams,
) = ChatActionVs.ChatBoxVs(
    iconsLeft = listOfNotNull(ChatBoxDefaults.IconVs.menu),
    fieldVs = MessageFieldVs.PreviewVs(
        previewIcon = com.evrilin.design.R.drawable.ic_flow.toImageValue(
            stylingParams.messageFieldLeftIconAccentTint
        ),
        text = name.toTextValueCharsValue(),
        backgroundTint = stylingParams.messageFieldAccentBgColorRes,
    ),
    actionButton = ChatActionVs.ChatBoxVs.ActionVs(
        sendIcon = ChatBoxDefaults.IconVs.send(stylingParams.sendButtonTint),
        micIcon = ChatBoxDefaults.IconVs.mic.takeIf { sendParams.canSendAudio },
    ),
)

// Returns null when the channel state does not restrict the chat box.
private fun channelStateToChatActionVs(
    conversation: Conversation,
    page: Page,
    channelId: ChannelId,
    template: TemplateDto?,
): ChatActionVs? {
    // If the conversation has no channel with this id, the result is null and the caller falls
    // back to the normal chat box.
    val chatActionVs = when (val channel = conversation.channels.find { it.id == channelId }) {
        null -> null
        else -> {
            val seats = page.isLiveChatSeat
            when {
                // The seat check comes before any per-channel check, so a page without a live chat
                // seat is disabled on every channel type.
                !seats -> ChatActionVs.DisabledVs(
                    text = R.string.live_chat_info_banner_no_seat.toTextValueResource()
                )
                channel is Conversation.Channel.Facebook -> channel.status.toChatActionVs(page, channel)
                channel is Conversation.Channel.Sms -> channel.status.toChatActionVs(page)
                // WhatsApp status is consulted only when no template is selected, so a chosen
                // template bypasses the Pro, opt-in and time-out banners and is previewed instead.
                channel is Conversation.Channel.Whatsapp && template == null -> channel.status.toChatActionVs(page)
                channel is Conversation.Channel.Instagram -> channel.status.toChatActionVs()
                // Channel types not listed here give null and get the unrestricted chat box.
                channel is Conversation.Channel.Telegram -> channel.status.toChatActionVs()
                else -> null
            }
        }
    }
    return chatActionVs
}

fun Conversation.Channel.Facebook.Status.toChatActionVs(
    page: Page, channel: Conversation.Channel.Facebook
): ChatActionVs? = when {
    // Missing opt-in is checked before the status, except for NoFb, so a disconnected channel
    // still shows the Go to settings action even without opt-in.
    !channel.optIn && this != Conversation.Channel.Facebook.Status.NoFb -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_no_opt_in.toTextValueResource()
    )
    this is Conversation.Channel.Facebook.Status.NoFb -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_channel_disconnected.toTextValueResource(),
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = R.string.action_go_to_settings.toTextValueResource(),
            payload = ChatBoxAction.GoToSettings
        )
    )
    // The page's Facebook messaging window is used both to select the plural form and as its
    // displayed number, so a value of 7 yields the plural form for 7 filled with "7".
    this is Conversation.Channel.Facebook.Status.TimedOut -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_timed_out.toTextValueResource(
            R.plurals.days.toTextValuePlural(
                page.channels.fb.messagingWindowDays, page.channels.fb.messagingWindowDays.toString().toTextValueChars()
            ),
        )
    )
    // Ok returns null so the caller can show a flow, template or input box. Any status not matched
    // above hides the box with None.
    this is Conversation.Channel.Facebook.Status.Ok -> null
    else -> ChatActionVs.None
}

fun Conversation.Channel.Sms.Status.toChatActionVs(page: Page): ChatActionVs? = when {
    // Pro status is checked first, so a non-Pro page sees the upgrade banner whatever the channel
    // state.
    page.proStatus.isPro().not() -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_upgrade_to_pro.toTextValueResource()
    )
    // The page-wide SMS switch is checked before the conversation's own status.
    !page.channels.sms.turnedOn -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_channel_disconnected.toTextValueResource(),
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = R.string.action_go_to_settings.toTextValueResource(),
            payload = ChatBoxAction.GoToSettings
        )
    )
    // Only NoOptIn and Ok are distinguished here; other SMS statuses fall to None.
    this is Conversation.Channel.Sms.Status.NoOptIn -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_no_opt_in.toTextValueResource()
    )
    this is Conversation.Channel.Sms.Status.Ok -> null
    else -> ChatActionVs.None
}

fun Conversation.Channel.Instagram.Status.toChatActionVs(): ChatActionVs? = when {
    // Instagram has no Pro or settings checks, only opt-in and time-out.
    this == Conversation.Channel.Instagram.Status.NoOptIn -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_no_opt_in.toTextValueResource()
    )
    // The time-out text takes a fixed Instagram-specific string rather than a day count from the
    // page.
    this == Conversation.Channel.Instagram.Status.TimedOut -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_timed_out.toTextValueResource(
            R.string.time_out_instagram.toTextValueResource()
        )
    )
    this is Conversation.Channel.Instagram.Status.Ok -> null
    else -> ChatActionVs.None
}

fun Conversation.Channel.Telegram.Status.toChatActionVs(): ChatActionVs? = when {
    // Telegram only distinguishes NoOptIn and Ok; every other status gives None.
    this == Conversation.Channel.Telegram.Status.NoOptIn -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_no_opt_in.toTextValueResource()
    )
    this is Conversation.Channel.Telegram.Status.Ok -> null
    else -> ChatActionVs.None
}

fun Conversation.Channel.Whatsapp.Status.toChatActionVs(page: Page): ChatActionVs? = when {
    // Same Pro-first ordering as SMS, but there is no page-level turned-on check for WhatsApp.
    page.proStatus.isPro().not() -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_upgrade_to_pro.toTextValueResource()
    )
    this is Conversation.Channel.Whatsapp.Status.NoOptIn -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_no_opt_in.toTextValueResource()
    )
    // A timed-out WhatsApp chat offers SelectTemplate. Once a template is chosen, the template ==
    // null guard stops this banner from being produced.
    this is Conversation.Channel.Whatsapp.Status.TimedOut -> ChatActionVs.DisabledVs(
        text = R.string.live_chat_disabled_timed_out.toTextValueResource(
            R.string.time_out_whatsapp.toTextValueResource()
        ),
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = R.string.btn_select_message_template.toTextValueResource(),
            payload = ChatBoxAction.SelectTemplate
        )
    )
    this is Conversation.Channel.Whatsapp.Status.Ok -> null
    else -> ChatActionVs.None
}

/**
 * Takes a count of seconds and renders it as minutes and seconds.
 */
private fun Long.formatAsDurationString(): String {
    // For example, 125 gives (125 % 3600) / 60 = 2 and 125 % 60 = 5, so "02:05". The hour part is
    // removed by the first modulo, so 3725 also gives "02:05".
    return String.format(
        Locale.getDefault(),
        "%02d:%02d",
        (this % 3600) / 60,
        (this % 60),
    )
}
