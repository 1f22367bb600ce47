/*
 * Declares the state for a view model bound to one conversation and one channel. It holds the
 * injected use cases and repositories, three result-key builders derived from the channel, and a
 * set of lateinit stream fields. Writable flows and channels sit beside LiveData or Flow fields
 * that have no write methods. Request streams (ConflatedBroadcastChannel, MutableSharedFlow) sit
 * alongside MutableStateFlow fields that hold current values such as text, pricing and recording
 * state. The file-level DEPRECATION_ERROR suppression lets the code use ConflatedBroadcastChannel,
 * which kotlinx.coroutines deprecates at error level.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.domain.usecase.LoadMessagesUC
import com.evrilin.domain.usecase.LoadScheduledMessagesUC
import com.evrilin.domain.usecase.LoadSmsPricingUC
import com.evrilin.domain.usecase.MarkConversationAsReadUC
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC
import com.evrilin.domain.usecase.RefreshPermissionsUC
import com.evrilin.domain.usecase.SearchSuggestsUC
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.domain.usecase.UpdatePageIsSeatUC
import com.evrilin.domain.usecase.infoitems.InfoItemsRepository
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.conversation.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.livechat2.AudioRecorder
import com.evrilin.ui.livechat2.domain.AudioRecordingState
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModelImpl
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.ui.suggest.presentation.SuggestVs
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The conversation and channel are fixed constructor values, so one instance serves exactly one
 * conversation on one channel; every collaborator comes in through the constructor rather than
 * being created here.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MessageListViewModel2(
    private val conversationId: Conversation.Id,
    private val channelId: ChannelId,
    private val messageSendParams: MessageSendParams,
    private val messageStylingParams: MessageListStylingParams,
    private val loadMessagesUC: LoadMessagesUC,
    private val observeMessagesUC: ObserveMessagesV2UC,
    private val markConversationAsReadUC: MarkConversationAsReadUC,
    private val analytics: Analytics,
    private val shortcutViewModel: ShortcutViewModelImpl,
    private val searchSuggestsUC: SearchSuggestsUC,
    private val applySnippetUC: ApplySnippetUC,
    private val loadSmsPricingUC: LoadSmsPricingUC,
    private val infoItemsRepository: InfoItemsRepository,
    private val createOrUpdateSnippetUC: CreateOrUpdateSnippetUC,
    private val observeOnboardingStoryUC: ObserveOnboardingStoryUC,
    private val markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC,
    private val loadScheduledMessagesUC: LoadScheduledMessagesUC,
    private val observeScheduledMessagesUC: ObserveScheduledMessagesUC,
    private val featureToggles: FeatureToggles,
    private val prefs: UserPrefs,
    private val assignToManagerUC: AssignToManagerUC,
    private val updatePageIsSeatUC: UpdatePageIsSeatUC,
    private val fileRepository: FileRepository,
    private val refreshPermissionsUC: RefreshPermissionsUC
) :
    BaseViewModel(),
    ShortcutViewModel {

    /**
     * The key builders are pure functions of the channel, so callers can compute them without an
     * instance. The three prefixes differ, so a snippet result, an image result and an AI result
     * for the same channel never share a key.
     */
    companion object {
        /**
         * The key is the prefix plus channelId.name. For example, a name of A gives
         * select_snippet_A, and a channel named B gets select_snippet_B, so the two never collide.
         */
        fun snippetResultKey(channelId: ChannelId): String {
            return "select_snippet_${channelId.name}"
        }

        fun imageAttachResultKey(channelId: ChannelId): String {
            return "image_attach_${channelId.name}"
        }

        fun askAiResultKey(channelId: ChannelId): String {
            return "lc_ai_assistant_result_${channelId.name}"
        }
    }

    /**
     * Being lateinit, reading pageId before it is assigned throws
     * UninitializedPropertyAccessException. This differs from the nullable page field below, which
     * reads as null instead.
     */
    private lateinit var pageId: Page.Id

    private lateinit var sendMessagesUC: SendMessagesUC
    private lateinit var audioRecorder: AudioRecorder
    private lateinit var fileMessagesTuner: FileMessagesTuner


    private lateinit var _messages: MutableStateFlow<ContentVs<List<ItemVs>>>
    private lateinit var messages: Flow<ContentVs<List<ItemVs>>>

    private lateinit var _action: MutableLiveData<Event<Action>>
    private lateinit var action: LiveData<Event<Action>>

    private lateinit var _chatAction: MutableStateFlow<ChatActionVs>
    /**
     * Unlike its MutableStateFlow counterpart, this is LiveData, so it delivers on the main thread
     * and only to lifecycle owners that are currently active.
     */
    private lateinit var chatAction: LiveData<ChatActionVs>

    private lateinit var _suggests: MutableStateFlow<List<ItemVs>>
    private lateinit var suggests: LiveData<List<ItemVs>>

    private lateinit var scheduledMessages: MutableStateFlow<List<ScheduledMessageBo>>
    private lateinit var scheduledMessagesInfoVs: LiveData<ScheduledMessagesInfoVs>

    private lateinit var sendParams: MessageSendParams
    private lateinit var messagesInfoBadgeContext: MessagesInfoBadgeContext
    private lateinit var mapper: MessageListMapper

    /**
     * A ConflatedBroadcastChannel keeps only its latest element. A subscriber that is slow or
     * subscribes late sees the newest signal, not every one that was sent.
     */
    private lateinit var observeMessagesIntent: ConflatedBroadcastChannel<Unit>
    /**
     * A SharedFlow holds no current value unless it is created with replay, so an emission made
     * while nothing collects is not kept for collectors that arrive later.
     */
    private lateinit var loadInitialMessagesIntent: MutableSharedFlow<Unit>
    /**
     * Because the channel conflates, if several earlier-page requests are sent before the receiver
     * runs, only the last Limiter is seen.
     */
    private lateinit var loadEarlierMessagesIntent: ConflatedBroadcastChannel<Limiter>
    private lateinit var loadLaterMessagesIntent: ConflatedBroadcastChannel<Limiter>
    private lateinit var observeBotTimeZone: ConflatedBroadcastChannel<Unit>
    private lateinit var refreshPermissionsIntent: MutableSharedFlow<Page.Id>
    /**
     * A MutableStateFlow always holds a value and skips any assignment equal to the current one.
     * Setting the same template twice therefore emits once.
     */
    private lateinit var waTemplate: MutableStateFlow<TemplateDto>
    private lateinit var messagesLoaded: MutableStateFlow<Boolean>

    /**
     * Writing identical text again does not re-emit, since StateFlow compares values with equals.
     */
    private lateinit var messageText: MutableStateFlow<String>
    private lateinit var flow: MutableStateFlow<FlowShortBo>
    private lateinit var showFlowOnboardingStory: MutableStateFlow<Boolean>
    private lateinit var showMessageInfoOnboardingStory: MutableStateFlow<Boolean>
    private lateinit var smsPricing: MutableStateFlow<SmsPricingResult>
    private lateinit var smsPricingInfoItemShown: MutableStateFlow<Boolean>
    private lateinit var audioRecording: MutableStateFlow<AudioRecordingState>

    private lateinit var setSuggestsIntent: MutableSharedFlow<List<SuggestVs>>
    private lateinit var applySnippetIntent: MutableSharedFlow<ApplySnippetUC.Params>
    private lateinit var showOnboardingStoryIntent: MutableSharedFlow<MessageListStoryAnchor>

    /**
     * Null until assigned, so every reader must handle the null case.
     */
    private var conversation: Conversation? = null
    private lateinit var limiters: MutableStateFlow<Limiters>
    private var page: Page? = null
    /**
     * Null means no newest message id has been recorded yet.
     */
    private var newestMessageId: Message.Id? = null
    /**
     * Starts false, so the scheduled-messages info counts as not shown until set.
     */
    private var scheduledMessagesInfoShown = false
    private lateinit var infoItemVs: ItemVs
    /**
     * Null means no audio playback action is currently held.
     */
    private var currentPlayback: AudioPlaybackPayloadAction? = null

    /**
     * Both flags start false. Keeping them separate lets a load of earlier messages and a load of
     * later messages be tracked independently.
     */
    private var loadingEarlierMessages = false
    private var loadingLaterMessages = false

    /**
     * Defaults to false, so audio recording permission is treated as not granted until this is
     * set.
     */
    private var recordAudioPermissionGranted = false
}
