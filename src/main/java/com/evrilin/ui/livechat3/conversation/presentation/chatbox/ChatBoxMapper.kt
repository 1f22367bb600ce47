/*
 * Builds the chat box view state for a live chat conversation from the page, the selected channel,
 * any chosen template or flow, the draft text and the audio recorder state. mapChatBoxVs2 returns
 * None until messages have loaded. After that, a non-null result from the channel checks wins;
 * otherwise a chosen flow, then a template, then the text or audio composer is used. Each
 * per-channel status mapper returns Disabled with a key, a text and an action when sending is
 * blocked. Each mapper returns null for Ok so the caller falls through, or None for any other
 * status. Whichever state is chosen then gets the draft text through withMessageText.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import com.evrilin.R
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs
import com.evrilin.design.compose.v2.value.toTextValuePlural
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isPro
import com.evrilin.domain.entity.toChannelNameValue2
import com.evrilin.ui.livechat2.presentation.MessageSendParams
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState

/**
 * The Elvis operator and the when are wrapped in parentheses, so withMessageText applies to
 * whichever branch produced the state, not only to the fallback.
 */
@Suppress("CognitiveComplexMethod")
fun mapChatBoxVs2(
    page: Page,
    channelId: ChannelId,
    conversation: Conversation,
    areMessagesLoaded: Boolean,
    template: TemplateDto?,
    sendParams: MessageSendParams,
    flow: FlowShortBo?,
    messageText: String,
    audioRecording: AudioRecorderState,
): ChatBoxVs2 {
    // Until messages are loaded, no chat box is shown and none of the channel, flow or template
    // inputs are looked at.
    if (!areMessagesLoaded) return ChatBoxVs2.None
    // A channel result of null means the channel allows sending or is not found, so control falls
    // to the flow, template or composer choice.
    return (conversation.channelStateToChatBoxVs2(page, channelId, template)
        ?: when {
            // A selected flow takes priority over a selected template when both are present.
            flow != null -> flow.toChatBoxVs2()
            template != null -> template.toChatBoxVs2()
            else -> toChatBoxVs2(audioRecording, sendParams)
        })
            .withMessageText(messageText)
}

/**
 * Picks the composer from the recorder state: plain text when idle, a recording view while
 * recording, or a playback view once recording has finished.
 */
private fun toChatBoxVs2(
    audioRecorderState: AudioRecorderState,
    sendParams: MessageSendParams,
): ChatBoxVs2 {
    return when (audioRecorderState) {
        // Text starts empty here; the caller later applies the draft text to it with
        // withMessageText.
        AudioRecorderState.Idle -> ChatBoxVs2.Text("", sendParams)
        is AudioRecorderState.Started -> ChatBoxVs2.Audio.Recording(waveform = immutableListOf<WaveformBarVs>())
        is AudioRecorderState.Finished -> ChatBoxVs2.Audio.Recorded(
            AudioRecordPlaybackVs(
                uri = audioRecorderState.uri,
                waveform = audioRecorderState.waveform,
                playbackState = audioRecorderState.playbackState,
                totalDurationMillis = audioRecorderState.durationTimeMs,
            )
        )
    }
}

/**
 * The template's message, not a separate title, is used as the displayed name.
 */
private fun TemplateDto.toChatBoxVs2(): ChatBoxVs2 {
    return ChatBoxVs2.Template(name = message)
}

private fun FlowShortBo.toChatBoxVs2(): ChatBoxVs2 {
    return ChatBoxVs2.Flow(name = name)
}

@Suppress("CognitiveComplexMethod")
private fun Conversation.channelStateToChatBoxVs2(
    page: Page,
    channelId: ChannelId,
    template: TemplateDto?,
): ChatBoxVs2? {
    // Only the first channel whose id matches is used; if none matches, null is returned and the
    // caller falls through.
    val channel: Conversation.Channel? = channels.firstOrNull { it.id == channelId }
    if (channel == null) return null
    return when {
        // The seat check comes before any channel check, so a page without a live chat seat is
        // disabled on every channel.
        !page.isLiveChatSeat -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.NO_SEAT,
            text = R.string.live_chat_info_banner_no_seat.toTextValueResource(),
            action = R.string.action_learn_more.toTextValueResource()
        )

        channel is Conversation.Channel.Facebook -> channel.status.toChatBoxVs2(page, channel)
        channel is Conversation.Channel.Sms -> channel.status.toChatBoxVs2(page)
        // WhatsApp status is only checked when no template is chosen. With a template, control
        // reaches else and gets null, so the template box is shown even when the channel is timed
        // out.
        channel is Conversation.Channel.Whatsapp && template == null -> channel.status.toChatBoxVs2(page)
        channel is Conversation.Channel.Instagram -> channel.status.toChatBoxVs2(page)
        // Telegram's mapper takes no page, so no Pro or turned-on checks apply to it.
        channel is Conversation.Channel.Telegram -> channel.status.toChatBoxVs2()
        else -> null
    }
}

/**
 * Returns null only for Ok. NoFb and TimedOut each get their own disabled state, and any other
 * status gives None.
 */
fun Conversation.Channel.Facebook.Status.toChatBoxVs2(
    page: Page,
    channel: Conversation.Channel.Facebook,
): ChatBoxVs2? {
    return when {
        // A missing opt-in blocks sending for every status except NoFb. NoFb is reported as a
        // removed channel whether or not the contact opted in.
        !channel.optIn && this !is Conversation.Channel.Facebook.Status.NoFb -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.NO_OPT_IN,
            text = R.string.live_chat_disabled_no_opt_in_with_channel
                .toTextValueResource(ChannelId.Facebook.toChannelNameValue2()),
            action = R.string.action_learn_more.toTextValueResource()
        )

        this is Conversation.Channel.Facebook.Status.NoFb -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.CHANNEL_REMOVED,
            text = R.string.live_chat_disabled_channel_disconnected_with_channel
                .toTextValueResource(
                    ChannelId.Facebook.toChannelNameValue2(),
                    ChannelId.Facebook.toChannelNameValue2(),
                ),
            action = R.string.action_go_to_settings.toTextValueResource()
        )

        // messagingWindowDays serves as both the plural quantity and the shown number: for
        // example, 7 selects the plural form for 7 and fills it with the characters "7".
        this is Conversation.Channel.Facebook.Status.TimedOut -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.FB_TIMED_OUT,
            text = R.string.live_chat_disabled_timed_out_fb
                .toTextValueResource(
                    R.plurals.days.toTextValuePlural(
                        page.channels.fb.messagingWindowDays,
                        page.channels.fb.messagingWindowDays.toString().toTextValueChars()
                    )
                ),
            action = R.string.action_learn_more.toTextValueResource()
        )

        this is Conversation.Channel.Facebook.Status.Ok -> null

        else -> ChatBoxVs2.None
    }
}

/**
 * Order matters: the Pro check runs before the turned-on and opt-in checks. A non-Pro page shows
 * NEED_PRO even when the contact has not opted in.
 */
fun Conversation.Channel.Sms.Status.toChatBoxVs2(page: Page): ChatBoxVs2? {
    return when {
        !page.proStatus.isPro() -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.NEED_PRO,
            text = R.string.live_chat_disabled_upgrade_to_pro.toTextValueResource(),
            action = R.string.action_learn_more.toTextValueResource()
        )

        // The turned-on flag is read from the page settings, not from the conversation's channel
        // status.
        !page.channels.sms.turnedOn -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.CHANNEL_REMOVED,
            text = R.string.live_chat_disabled_channel_disconnected_with_channel
                .toTextValueResource(
                    ChannelId.Sms.toChannelNameValue2(),
                    ChannelId.Sms.toChannelNameValue2(),
                ),
            action = R.string.action_go_to_settings.toTextValueResource()
        )

        this is Conversation.Channel.Sms.Status.NoOptIn -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.NO_OPT_IN,
            text = R.string.live_chat_disabled_no_opt_in_with_channel
                .toTextValueResource(ChannelId.Sms.toChannelNameValue2()),
            action = R.string.action_learn_more.toTextValueResource()
        )

        this is Conversation.Channel.Sms.Status.Ok -> null

        else -> ChatBoxVs2.None
    }
}

/**
 * Unlike SMS and WhatsApp, the status checks here run before the turned-on check, so a NoOptIn or
 * TimedOut status is reported even when the channel is off.
 */
fun Conversation.Channel.Instagram.Status.toChatBoxVs2(page: Page): ChatBoxVs2? {
    return when {
        this is Conversation.Channel.Instagram.Status.NoOptIn -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.NO_OPT_IN,
            text = R.string.live_chat_disabled_no_opt_in_with_channel
                .toTextValueResource(ChannelId.Instagram.toChannelNameValue2()),
            action = R.string.action_learn_more.toTextValueResource()
        )

        // The timeout text is filled with another string resource rather than a day count taken
        // from the page.
        this is Conversation.Channel.Instagram.Status.TimedOut -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.IG_TIMED_OUT,
            text = R.string.live_chat_disabled_timed_out_ig
                .toTextValueResource(R.string.time_out_instagram.toTextValueResource()),
            action = R.string.action_learn_more.toTextValueResource()
        )

        !page.channels.instagram.turnedOn -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.CHANNEL_REMOVED,
            text = R.string.live_chat_disabled_channel_disconnected_with_channel
                .toTextValueResource(
                    ChannelId.Instagram.toChannelNameValue2(),
                    ChannelId.Instagram.toChannelNameValue2(),
                ),
            action = R.string.action_go_to_settings.toTextValueResource()
        )

        this is Conversation.Channel.Instagram.Status.Ok -> null

        else -> ChatBoxVs2.None
    }
}

/**
 * Only NoOptIn disables sending; Ok gives null and any other status gives None.
 */
fun Conversation.Channel.Telegram.Status.toChatBoxVs2(): ChatBoxVs2? {
    return when {
        this is Conversation.Channel.Telegram.Status.NoOptIn -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.NO_OPT_IN,
            text = R.string.live_chat_disabled_no_opt_in_with_channel
                .toTextValueResource(ChannelId.Telegram.toChannelNameValue2()),
            action = R.string.action_learn_more.toTextValueResource()
        )

        this is Conversation.Channel.Telegram.Status.Ok -> null

        else -> ChatBoxVs2.None
    }
}

/**
 * Checks run in this order: Pro, opt-in, timeout, turned-on. The first match decides the result.
 */
fun Conversation.Channel.Whatsapp.Status.toChatBoxVs2(
    page: Page,
): ChatBoxVs2? {
    return when {
        !page.proStatus.isPro() -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.NEED_PRO,
            text = R.string.live_chat_disabled_upgrade_to_pro.toTextValueResource(),
            action = R.string.action_learn_more.toTextValueResource()
        )

        this is Conversation.Channel.Whatsapp.Status.NoOptIn -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.NO_OPT_IN,
            text = R.string.live_chat_disabled_no_opt_in_with_channel
                .toTextValueResource(ChannelId.Whatsapp.toChannelNameValue2()),
            action = R.string.action_learn_more.toTextValueResource()
        )

        // For a timeout, the action offered is choosing a message template. Once a template is
        // chosen, mapChatBoxVs2 skips this mapper entirely.
        this is Conversation.Channel.Whatsapp.Status.TimedOut -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.WA_TIMED_OUT,
            text = R.string.live_chat_disabled_timed_out_wa
                .toTextValueResource(R.string.time_out_whatsapp.toTextValueResource()),
            action = R.string.btn_select_message_template.toTextValueResource()
        )

        !page.channels.whatsApp.turnedOn -> ChatBoxVs2.Disabled(
            key = ChatBoxDisabledKey.CHANNEL_REMOVED,
            text = R.string.live_chat_disabled_channel_disconnected_with_channel
                .toTextValueResource(
                    ChannelId.Whatsapp.toChannelNameValue2(),
                    ChannelId.Whatsapp.toChannelNameValue2(),
                ),
            action = R.string.action_go_to_settings.toTextValueResource()
        )

        this is Conversation.Channel.Whatsapp.Status.Ok -> null

        else -> ChatBoxVs2.None
    }
}
