/*
 * Decides what the conversation composer shows by combining the page's seat, plan and channel
 * settings, the conversation's channel status and the current flow, template and recording input.
 * invoke first finds the conversation channel whose id matches the presenter's channelId and runs
 * an ordered chain of checks for that channel type. The first check that fails yields a Banner, a
 * passing status yields null, and a status that no case handles yields ComposerStateIdle. Only a
 * null from that chain lets the second stage pick an input from the flow, template or recording
 * state. A last step puts the presenter's current message text into a Text input. The presenter
 * supplies channelId, sendParams and messageText, all read at the start of each call.
 */
package app.livechat.conversation

import app.collections.listOfItems
import app.errors.reportDevError
import app.messaging.Conversation
import app.messaging.FlowShortBo
import app.player.AudioRecordPlayback
import app.playback.FinishedState
import app.playback.RecordingIdle
import app.playback.RecordingStarted
import app.playback.RecordingState
import app.text.createEmptySpan
import app.text.createSpanFromParts
import app.text.createSpanGroup
import app.text.createTextSpan
import com.evrilin.R
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ChannelIdResources
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.FbSubscriptionStatus
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import com.evrilin.domain.entity.SendOutcome
import com.evrilin.domain.entity.SmsOptInStatus
import com.evrilin.domain.entity.TelegramOptInStatus
import com.evrilin.domain.entity.TikTokSendOutcome
import com.evrilin.domain.entity.WhatsAppOptInStatus
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import composer.Banner
import composer.BannerType
import composer.ComposerInput
import composer.ComposerStateIdle
import composer.Flow2
import composer.Playback
import composer.Recording
import composer.Template
import composer.Text
import waveform.WaveformBarState

/**
 * Builds the composer input for the conversation: a banner when the conversation's channel
 * can't be used for live chat, otherwise the flow, template, text or recording input.
 * A channel status without a matching case keeps the idle composer.
 */
class ChannelStatusBannerLambda(
    private val presenter: ConversationViewModel,
) {
    /**
     * Returns ComposerStateIdle when live chat is off, a Banner when a channel check fails, and
     * otherwise the input built from inputState, template or sendOption. The result is null only
     * when sendOption matches none of the recording states handled below.
     */
    suspend fun invoke(
        page: Page,
        conversationState: Conversation,
        liveChatEnabled: Boolean,
        template: TemplateDto?,
        inputState: FlowShortBo?,
        sendOption: RecordingState,
    ): ComposerInput? {
        val channelId = presenter.channelId
        // sendParams goes into the Text input and is kept when that input's text is replaced at
        // the end.
        val sendParams = presenter.sendParams
        // Read once here and used only in the last step, where it replaces the empty text of a
        // Text input.
        val fullText = presenter.messageText.value
        // Starts as idle so that the early return hands back ComposerStateIdle; a null here later
        // means no banner applies and an input must be chosen.
        var inputBanner: ComposerInput? = ComposerStateIdle
        // Checked before anything else, so with live chat off no seat, channel or input state is
        // looked at.
        if (!liveChatEnabled) {
            return inputBanner
        }
        // If the conversation has no channel with the presenter's channelId, no banner is built
        // and the input comes from the flow, template or recording state.
        val channel1 = conversationState.channels.firstOrNull { channel -> channel.id == channelId }
        // A channel type with no branch below yields null when the page has a seat, so it goes
        // straight to the input choice.
        inputBanner = if (channel1 != null) {
            // The seat check comes before the channel type, so a page without a live chat seat
            // gets NO_SEAT for every matched channel, including types that no branch handles.
            if (!page.isLiveChatSeat) {
                Banner(
                    BannerType.NO_SEAT,
                    createEmptySpan(R.string.live_chat_info_banner_no_seat),
                    createEmptySpan(R.string.action_learn_more)
                )
            } else when (channel1) {
                is ConversationBo.Channel.Facebook -> {
                    val fbStatus = channel1.status
                    val fbOptIn = channel1.optIn
                    // Opt-in wins over the status unless the status is NoFb. Example: optIn false
                    // with status TimedOut gives NO_OPT_IN, while optIn false with NoFb falls
                    // through and gives CHANNEL_REMOVED.
                    if (!fbOptIn && fbStatus != FbSubscriptionStatus.NoFb) {
                        Banner(
                            BannerType.NO_OPT_IN,
                            createSpanFromParts(
                                R.string.live_chat_disabled_no_opt_in_with_channel,
                                ChannelIdResources.getChannelTitle(ChannelId.Facebook)
                            ),
                            createEmptySpan(R.string.action_learn_more)
                        )
                    } else {
                        when (fbStatus) {
                            // The channel title is passed as both format arguments of the
                            // disconnected string.
                            FbSubscriptionStatus.NoFb -> Banner(
                                BannerType.CHANNEL_REMOVED,
                                createSpanFromParts(
                                    stringRes = R.string.live_chat_disabled_channel_disconnected_with_channel,
                                    *arrayOf(
                                        ChannelIdResources.getChannelTitle(ChannelId.Facebook),
                                        ChannelIdResources.getChannelTitle(ChannelId.Facebook)
                                    )
                                ),
                                createEmptySpan(R.string.action_go_to_settings)
                            )
                            // messagingWindowDays is used both as the plural count and as its
                            // shown number; for 7, the plural form for 7 is chosen and filled with
                            // the text "7".
                            FbSubscriptionStatus.TimedOut -> Banner(
                                BannerType.FB_TIMED_OUT,
                                createSpanFromParts(
                                    stringRes = R.string.live_chat_disabled_timed_out_fb,
                                    *arrayOf(
                                        createSpanGroup(
                                            pluralsRes = R.plurals.days,
                                            amount = page.channels.fb.messagingWindowDays,
                                            *arrayOf(createTextSpan(page.channels.fb.messagingWindowDays.toString()))
                                        )
                                    )
                                ),
                                createEmptySpan(R.string.action_learn_more)
                            )
                            // Ok is the only Facebook status that lets the composer show an input.
                            FbSubscriptionStatus.Ok -> null
                            else -> ComposerStateIdle
                        }
                    }
                }
                is ConversationBo.Channel.Sms -> {
                    val smsStatus = channel1.status
                    // The checks run in this order: plan ability, channel turned on, then opt-in
                    // status. A page that lacks the SMS ability sees the upgrade banner even when
                    // the channel is also off.
                    if (!PageHelper.isAbilityEnabled(page.abilities.smsChannel)) {
                        Banner(
                            BannerType.SMS_NEED_UPGRADE,
                            createEmptySpan(R.string.live_chat_disabled_sms_upgrade_to_pro),
                            createEmptySpan(R.string.btn_upgrade_plan)
                        )
                    } else if (!page.channels.sms.turnedOn) {
                        Banner(
                            BannerType.CHANNEL_REMOVED,
                            createSpanFromParts(
                                stringRes = R.string.live_chat_disabled_channel_disconnected_with_channel,
                                *arrayOf(
                                    ChannelIdResources.getChannelTitle(ChannelId.Sms),
                                    ChannelIdResources.getChannelTitle(ChannelId.Sms)
                                )
                            ),
                            createEmptySpan(R.string.action_go_to_settings)
                        )
                    } else when (smsStatus) {
                        // NoOptIn is looked at only after both page checks pass.
                        SmsOptInStatus.NoOptIn -> Banner(
                            BannerType.NO_OPT_IN,
                            createSpanFromParts(
                                R.string.live_chat_disabled_no_opt_in_with_channel,
                                ChannelIdResources.getChannelTitle(ChannelId.Sms)
                            ),
                            createEmptySpan(R.string.action_learn_more)
                        )
                        SmsOptInStatus.Ok -> null
                        else -> ComposerStateIdle
                    }
                }
                is ConversationBo.Channel.Whatsapp -> {
                    val waStatus = channel1.status
                    // With a template present, no WhatsApp check runs at all and the chain yields
                    // null. The template or flow input is then used even on a timed-out or
                    // disconnected channel.
                    if (template == null) {
                        when {
                            // The first true condition wins, in the order ability, NoOptIn,
                            // TimedOut, turned on, then Ok. Example: a TimedOut status on a
                            // turned-off channel shows WA_TIMED_OUT, not CHANNEL_REMOVED.
                            !PageHelper.isAbilityEnabled(page.abilities.whatsAppChannel) ->
                                Banner(
                                    BannerType.WA_NEED_UPGRADE,
                                    createEmptySpan(R.string.live_chat_disabled_wa_upgrade_to_pro),
                                    createEmptySpan(R.string.btn_upgrade_plan)
                                )
                            waStatus == WhatsAppOptInStatus.NoOptIn ->
                                Banner(
                                    BannerType.NO_OPT_IN,
                                    createSpanFromParts(
                                        R.string.live_chat_disabled_no_opt_in_with_channel,
                                        ChannelIdResources.getChannelTitle(ChannelId.Whatsapp)
                                    ),
                                    createEmptySpan(R.string.action_learn_more)
                                )
                            // The timeout text is a nested span built from its own string, and the
                            // action offers template selection instead of learn more.
                            waStatus == WhatsAppOptInStatus.TimedOut ->
                                Banner(
                                    BannerType.WA_TIMED_OUT,
                                    createSpanFromParts(
                                        R.string.live_chat_disabled_timed_out_wa,
                                        createEmptySpan(R.string.time_out_whatsapp)
                                    ),
                                    createEmptySpan(R.string.btn_select_message_template)
                                )
                            !page.channels.whatsApp.turnedOn ->
                                Banner(
                                    BannerType.CHANNEL_REMOVED,
                                    createSpanFromParts(
                                        stringRes = R.string.live_chat_disabled_channel_disconnected_with_channel,
                                        *arrayOf(
                                            ChannelIdResources.getChannelTitle(ChannelId.Whatsapp),
                                            ChannelIdResources.getChannelTitle(ChannelId.Whatsapp)
                                        )
                                    ),
                                    createEmptySpan(R.string.action_go_to_settings)
                                )
                            // Reached only when the ability is on, the channel is turned on and
                            // the status is neither NoOptIn nor TimedOut.
                            waStatus == WhatsAppOptInStatus.Ok -> null
                            else -> ComposerStateIdle
                        }
                    } else null
                }
                is ConversationBo.Channel.Instagram -> {
                    val igStatus = channel1.status
                    // Unlike SMS and WhatsApp, no plan ability is checked here, and the status
                    // banners take priority over the channel being turned off.
                    when {
                        igStatus == SendOutcome.NoOptIn -> Banner(
                            BannerType.NO_OPT_IN,
                            createSpanFromParts(
                                R.string.live_chat_disabled_no_opt_in_with_channel,
                                ChannelIdResources.getChannelTitle(ChannelId.Instagram)
                            ),
                            createEmptySpan(R.string.action_learn_more)
                        )
                        igStatus == SendOutcome.TimedOut -> Banner(
                            BannerType.IG_TIMED_OUT,
                            createSpanFromParts(
                                R.string.live_chat_disabled_timed_out_ig,
                                createEmptySpan(R.string.time_out_instagram)
                            ),
                            createEmptySpan(R.string.action_learn_more)
                        )
                        !page.channels.instagram.turnedOn -> Banner(
                            BannerType.CHANNEL_REMOVED,
                            createSpanFromParts(
                                stringRes = R.string.live_chat_disabled_channel_disconnected_with_channel,
                                *arrayOf(
                                    ChannelIdResources.getChannelTitle(ChannelId.Instagram),
                                    ChannelIdResources.getChannelTitle(ChannelId.Instagram)
                                )
                            ),
                            createEmptySpan(R.string.action_go_to_settings)
                        )
                        // Ok yields null only when the channel is turned on, because the turnedOn
                        // check runs first.
                        igStatus == SendOutcome.Ok -> null
                        else -> ComposerStateIdle
                    }
                }
                is ConversationBo.Channel.Telegram -> {
                    // Telegram has only a status check; the page's channel settings and abilities
                    // are not consulted.
                    when (channel1.status) {
                        TelegramOptInStatus.NoOptIn -> Banner(
                            BannerType.NO_OPT_IN,
                            createSpanFromParts(
                                R.string.live_chat_disabled_no_opt_in_with_channel,
                                ChannelIdResources.getChannelTitle(ChannelId.Telegram)
                            ),
                            createEmptySpan(R.string.action_learn_more)
                        )
                        TelegramOptInStatus.Ok -> null
                        else -> ComposerStateIdle
                    }
                }
                is ConversationBo.Channel.TikTok -> {
                    // TikTok also relies only on its status, with separate banners for the timeout
                    // and the messages limit.
                    when (channel1.status) {
                        TikTokSendOutcome.NoOptIn -> Banner(
                            BannerType.NO_OPT_IN,
                            createSpanFromParts(
                                R.string.live_chat_disabled_no_opt_in_with_channel,
                                ChannelIdResources.getChannelTitle(ChannelId.TikTok)
                            ),
                            createEmptySpan(R.string.action_learn_more)
                        )
                        TikTokSendOutcome.TimedOut -> Banner(
                            BannerType.TT_TIMED_OUT,
                            createEmptySpan(R.string.live_chat_disabled_timed_out_tt),
                            createEmptySpan(R.string.action_learn_more)
                        )
                        TikTokSendOutcome.MessagesLimit -> Banner(
                            BannerType.TT_MESSAGES_LIMIT,
                            createEmptySpan(R.string.live_chat_disabled_tt_messages_limit),
                            createEmptySpan(R.string.action_learn_more)
                        )
                        TikTokSendOutcome.Ok -> null
                        else -> ComposerStateIdle
                    }
                }
                else -> null
            }
        } else null
        // Only a null from the chain reaches this stage; a Banner or ComposerStateIdle is returned
        // as it is.
        if (inputBanner == null) {
            // The order sets priority: an active flow beats a template, and both beat the
            // recording state. Example: a flow and a template together give Flow2 with the flow's
            // name.
            inputBanner = when {
                inputState != null -> Flow2(inputState.name)
                template != null -> Template(template.message)
                // The empty text is a placeholder that the final step swaps for fullText.
                sendOption == RecordingIdle -> Text("", sendParams)
                // A recording that has just started begins with an empty list of waveform bars.
                sendOption is RecordingStarted -> Recording(
                    listOfItems(
                        *emptyArray<WaveformBarState>()
                    )
                )
                // Copies the finished recording's duration, uri, waveform and playback state into
                // the player model.
                sendOption is FinishedState -> Playback(
                    audioRecordPlayback = AudioRecordPlayback(
                        sendOption.durationTimeMs,
                        sendOption.uri,
                        sendOption.waveform,
                        sendOption.playbackState
                    )
                )
                else -> {
                    // Any other recording state is passed to reportDevError and makes invoke
                    // return null, which is its only null result.
                    reportDevError()
                    return null
                }
            }
        }
        // Only Text is rebuilt, using fullText and the same sendParams, so an idle recording state
        // carries the current message. Banners and all other inputs pass through unchanged.
        return when (val input = inputBanner) {
            is Text -> Text(fullText, input.sendParams)
            else -> input
        }
    }
}
