/*
 * Builds the chat box view state for a live chat conversation from the page, the conversation's
 * channel, the selected template or flow, the typed text and the audio recorder. mapChatBoxVs2
 * returns None until messages are loaded, then asks channelState whether the channel forces its
 * own box. If it does not, a flow wins over a template, and a template wins over the audio
 * recorder. Each channel's status extension checks page abilities, channel settings and
 * conversation status in a fixed order, and returns null only when the channel is usable, so null
 * means "no override". The chosen box always gets the current message text last.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import com.evrilin.R
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs
import com.evrilin.design.compose.v2.value.toTextValuePlural
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isEnabled
import com.evrilin.domain.entity.toChannelNameValue2
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState
import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams

/**
 * Precedence, from highest to lowest: not loaded → None; channel override → that box; flow → Flow;
 * template → Template; otherwise the recorder state. For example, with both a flow and a template
 * set and an Ok channel, the result is Flow.
 */
fun mapChatBoxVs2(
        page: Page,
        channelId: ChannelId,
        conversation: Conversation,
        areMessagesLoaded: Boolean,
        template: TemplateDto?,
        sendParams: MessageSendParams,
        flow: FlowShortBo?,
        messageText: String,
        audioRecording: AudioRecorderState
): ChatBoxVs2 {
    // Returns before any channel lookup and before the message text is attached, so nothing else
    // affects the box while messages load.
    if (!areMessagesLoaded) {
        return ChatBoxVs2.None
    }

    // Any non-null result wins here, including the None that the status mappers return for unknown
    // statuses, so such a status hides the box even when a flow or template is set.
    val forcedTemplateChatBoxVs2 = conversation.channelState(page, channelId, template)
    val chatBoxVs2 = when {
        forcedTemplateChatBoxVs2 != null -> forcedTemplateChatBoxVs2
        // A flow only reaches the user when the channel override is null, which means the channel
        // status is Ok or no channel matched.
        flow != null -> flow.toChatBoxVs2()
        else -> template?.toChatBoxVs2() ?: audioRecording.toChatBoxVs2(sendParams)
    }

    // The text is applied to whichever box was chosen, after selection, so the empty text given to
    // the Idle Text box below is always replaced by the current messageText.
    return chatBoxVs2.withMessageText(messageText)
}

/**
 * Maps each recorder state to a box. Idle gives a plain text box with the given send params.
 * Started gives a recording box with an empty waveform. Finished copies the recording's uri,
 * waveform, playback state and duration into a playback view state.
 */
private fun AudioRecorderState.toChatBoxVs2(sendParams: MessageSendParams): ChatBoxVs2 = when (this) {
    AudioRecorderState.Idle -> ChatBoxVs2.Text(
        text = "",
        sendParams = sendParams
    )
    is AudioRecorderState.Started -> ChatBoxVs2.Audio.Recording(
        waveform = immutableListOf()
    )
    is AudioRecorderState.Finished -> ChatBoxVs2.Audio.Recorded(
        state = AudioRecordPlaybackVs(
            uri = uri,
            waveform = waveform,
            playbackState = playbackState,
            totalDurationMillis = durationTimeMs
        )
    )
}

/**
 * The template box takes its name from the template's message field.
 */
private fun TemplateDto.toChatBoxVs2() = ChatBoxVs2.Template(
        name = message
)

private fun FlowShortBo.toChatBoxVs2() = ChatBoxVs2.Flow(
        name = name
)

private fun Conversation.channelState(
        page: Page,
        channelId: ChannelId,
        template: TemplateDto?
): ChatBoxVs2? {
    // If the conversation has no channel with this id, no override applies at all, not even the
    // seat check, and the normal flow/template/audio path runs.
    val channel = channels.find { it.id == channelId } ?: return null
    // The seat check comes before every channel check, so a page without a live chat seat always
    // gets NO_SEAT, whatever the channel status.
    return when {
        !page.isLiveChatSeat -> ChatBoxVs2.Disabled(
                key = ChatBoxDisabledKey.NO_SEAT,
                text = R.string.live_chat_info_banner_no_seat.toTextValueResource(),
                action = R.string.action_learn_more.toTextValueResource()
        )
        channel is Conversation.Channel.Facebook -> {
            channel.status.toChatBoxVs2(page, channel)
        }
        channel is Conversation.Channel.Sms -> {
            channel.status.toChatBoxVs2(page)
        }
        // WhatsApp status is consulted only when no template is selected. With a template, none of
        // the branches below match a WhatsApp channel, so the result is null and the Template box
        // shows even if the window timed out.
        channel is Conversation.Channel.Whatsapp && template == null -> {
            channel.status.toChatBoxVs2(page)
        }
        channel is Conversation.Channel.Instagram -> {
            channel.status.toChatBoxVs2(page)
        }
        // Telegram and TikTok mappers take no page, so page abilities and turned-on settings never
        // affect these two channels.
        channel is Conversation.Channel.Telegram -> {
            channel.status.toChatBoxVs2()
        }
        channel is Conversation.Channel.TikTok -> {
            channel.status.toChatBoxVs2()
        }
        else -> null
    }
}

fun Conversation.Channel.Facebook.Status.toChatBoxVs2(
        page: Page,
        channel: Conversation.Channel.Facebook
): ChatBoxVs2? =
        when {
            // The opt-in check runs first but skips NoFb, so a disconnected page reports
            // CHANNEL_REMOVED rather than NO_OPT_IN. For example, optIn false with status TimedOut
            // gives NO_OPT_IN, not FB_TIMED_OUT.
            channel.optIn.not() && this != Conversation.Channel.Facebook.Status.NoFb ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.NO_OPT_IN,
                        text = R.string.live_chat_disabled_no_opt_in_with_channel
                                .toTextValueResource(ChannelId.Facebook.toChannelNameValue2()),
                        action = R.string.action_learn_more.toTextValueResource()
                )
            // The channel name is passed twice because this string takes two format arguments.
            this is Conversation.Channel.Facebook.Status.NoFb ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.CHANNEL_REMOVED,
                        text = R.string.live_chat_disabled_channel_disconnected_with_channel
                                .toTextValueResource(
                                        ChannelId.Facebook.toChannelNameValue2(),
                                        ChannelId.Facebook.toChannelNameValue2()
                                ),
                        action = R.string.action_go_to_settings.toTextValueResource()
                )
            // The window length serves both as the plural quantity and as the inserted number. For
            // example, messagingWindowDays = 7 selects the plural form for 7 and fills it with
            // "7".
            this is Conversation.Channel.Facebook.Status.TimedOut ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.FB_TIMED_OUT,
                        text = R.string.live_chat_disabled_timed_out_fb
                                .toTextValueResource(
                                    R.plurals.days.toTextValuePlural(
                                        page.channels.fb.messagingWindowDays,
                                        page.channels.fb.messagingWindowDays.toString().toTextValueChars()
                                    )),
                        action = R.string.action_learn_more.toTextValueResource()
                )
            // Only Ok yields null, letting the caller fall through to flow, template or audio. Any
            // other status yields None.
            this is Conversation.Channel.Facebook.Status.Ok -> null
            else ->
                ChatBoxVs2.None
        }

fun Conversation.Channel.Sms.Status.toChatBoxVs2(page: Page): ChatBoxVs2? =
        when {
            // The plan ability is checked before the channel switch and the status, so an upgrade
            // prompt outranks both disconnection and missing opt-in.
            page.abilities.smsChannel.isEnabled().not() ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.SMS_NEED_UPGRADE,
                        text = R.string.live_chat_disabled_sms_upgrade_to_pro.toTextValueResource(),
                        action = R.string.btn_upgrade_plan.toTextValueResource()
                )
            // This uses the page-wide SMS setting, not the conversation status, so a turned-off
            // SMS channel blocks every SMS conversation, even ones with an Ok status.
            page.channels.sms.turnedOn.not() ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.CHANNEL_REMOVED,
                        text = R.string.live_chat_disabled_channel_disconnected_with_channel
                                .toTextValueResource(
                                        ChannelId.Sms.toChannelNameValue2(),
                                        ChannelId.Sms.toChannelNameValue2()
                                ),
                        action = R.string.action_go_to_settings.toTextValueResource()
                )
            this is Conversation.Channel.Sms.Status.NoOptIn ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.NO_OPT_IN,
                        text = R.string.live_chat_disabled_no_opt_in_with_channel
                                .toTextValueResource(ChannelId.Sms.toChannelNameValue2()),
                        action = R.string.action_learn_more.toTextValueResource()
                )
            this is Conversation.Channel.Sms.Status.Ok -> null
            else -> ChatBoxVs2.None
        }

/**
 * Unlike SMS, Instagram checks the conversation status before the page setting. A turned-off
 * channel therefore reports CHANNEL_REMOVED only when the status is neither NoOptIn nor TimedOut.
 */
fun Conversation.Channel.Instagram.Status.toChatBoxVs2(page: Page): ChatBoxVs2? =
        when {
            this is Conversation.Channel.Instagram.Status.NoOptIn ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.NO_OPT_IN,
                        text = R.string.live_chat_disabled_no_opt_in_with_channel
                                .toTextValueResource(ChannelId.Instagram.toChannelNameValue2()),
                        action = R.string.action_learn_more.toTextValueResource()
                )
            // The timeout text takes another string resource as its argument, not a day count from
            // the page.
            this is Conversation.Channel.Instagram.Status.TimedOut ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.IG_TIMED_OUT,
                        text = R.string.live_chat_disabled_timed_out_ig.toTextValueResource(R.string.time_out_instagram.toTextValueResource()),
                        action = R.string.action_learn_more.toTextValueResource()
                )
            // Reached only for statuses other than NoOptIn and TimedOut, so an Ok status on a
            // turned-off channel still shows CHANNEL_REMOVED.
            page.channels.instagram.turnedOn.not() ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.CHANNEL_REMOVED,
                        text = R.string.live_chat_disabled_channel_disconnected_with_channel
                                .toTextValueResource(
                                        ChannelId.Instagram.toChannelNameValue2(),
                                        ChannelId.Instagram.toChannelNameValue2()
                                ),
                        action = R.string.action_go_to_settings.toTextValueResource()
                )
            this is Conversation.Channel.Instagram.Status.Ok -> null
            else ->
                ChatBoxVs2.None
        }

/**
 * Only NoOptIn disables the box. Ok gives null, and every other status hides it with None.
 */
fun Conversation.Channel.Telegram.Status.toChatBoxVs2(): ChatBoxVs2? = when {
    this is Conversation.Channel.Telegram.Status.NoOptIn ->
        ChatBoxVs2.Disabled(
                key = ChatBoxDisabledKey.NO_OPT_IN,
                text = R.string.live_chat_disabled_no_opt_in_with_channel
                        .toTextValueResource(ChannelId.Telegram.toChannelNameValue2()),
                action = R.string.action_learn_more.toTextValueResource()
        )
    this is Conversation.Channel.Telegram.Status.Ok ->
        null
    else ->
        ChatBoxVs2.None
}

fun Conversation.Channel.TikTok.Status.toChatBoxVs2(): ChatBoxVs2? = when {
    // The three TikTok disabled cases each get their own key, so the UI can tell opt-in, timeout
    // and message-limit blocks apart.
    this is Conversation.Channel.TikTok.Status.NoOptIn ->
            ChatBoxVs2.Disabled(
                    key = ChatBoxDisabledKey.NO_OPT_IN,
                    text = R.string.live_chat_disabled_no_opt_in_with_channel
                            .toTextValueResource(ChannelId.TikTok.toChannelNameValue2()),
                    action = R.string.action_learn_more.toTextValueResource()
            )
    this is Conversation.Channel.TikTok.Status.TimedOut ->
            ChatBoxVs2.Disabled(
                    key = ChatBoxDisabledKey.TT_TIMED_OUT,
                    text = R.string.live_chat_disabled_timed_out_tt
                            .toTextValueResource(),
                    action = R.string.action_learn_more.toTextValueResource()
            )
    // Checked after TimedOut, so a status cannot reach this branch if it already matched TimedOut.
    this is Conversation.Channel.TikTok.Status.MessagesLimit ->
            ChatBoxVs2.Disabled(
                    key = ChatBoxDisabledKey.TT_MESSAGES_LIMIT,
                    text = R.string.live_chat_disabled_tt_messages_limit
                            .toTextValueResource(),
                    action = R.string.action_learn_more.toTextValueResource()
            )
    this is Conversation.Channel.TikTok.Status.Ok ->
            null
    else ->
            ChatBoxVs2.None
}

/**
 * Order: plan ability, then NoOptIn, then TimedOut, then the page setting, then Ok. Because the
 * caller skips this mapper once a template is selected, every result here applies only when no
 * template is chosen.
 */
fun Conversation.Channel.Whatsapp.Status.toChatBoxVs2(page: Page): ChatBoxVs2? =
        when {
            page.abilities.whatsAppChannel.isEnabled().not() ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.WA_NEED_UPGRADE,
                        text = R.string.live_chat_disabled_wa_upgrade_to_pro.toTextValueResource(),
                        action = R.string.btn_upgrade_plan.toTextValueResource()
                )
            this is Conversation.Channel.Whatsapp.Status.NoOptIn ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.NO_OPT_IN,
                        text = R.string.live_chat_disabled_no_opt_in_with_channel
                                .toTextValueResource(ChannelId.Whatsapp.toChannelNameValue2()),
                        action = R.string.action_learn_more.toTextValueResource()
                )
            // The action offers template selection; once a template is picked, channelState stops
            // calling this mapper, and the Template box replaces this disabled one.
            this is Conversation.Channel.Whatsapp.Status.TimedOut ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.WA_TIMED_OUT,
                        text = R.string.live_chat_disabled_timed_out_wa
                                .toTextValueResource(R.string.time_out_whatsapp.toTextValueResource()),
                        action = R.string.btn_select_message_template.toTextValueResource()
                )
            // As with Instagram, a turned-off WhatsApp channel reports CHANNEL_REMOVED only after
            // the opt-in and timeout statuses were ruled out.
            page.channels.whatsApp.turnedOn.not() ->
                ChatBoxVs2.Disabled(
                        key = ChatBoxDisabledKey.CHANNEL_REMOVED,
                        text = R.string.live_chat_disabled_channel_disconnected_with_channel
                                .toTextValueResource(
                                        ChannelId.Whatsapp.toChannelNameValue2(),
                                        ChannelId.Whatsapp.toChannelNameValue2()
                                ),
                        action = R.string.action_go_to_settings.toTextValueResource()
                )
            this is Conversation.Channel.Whatsapp.Status.Ok -> null
            else ->
                ChatBoxVs2.None
        }
