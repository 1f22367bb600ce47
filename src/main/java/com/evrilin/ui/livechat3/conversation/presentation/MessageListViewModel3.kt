/*
 * Declares a view model that extends BaseViewModel and implements ShortcutViewModel and
 * MessageListCallbacks, holding its collaborators and its state as fields instead of constructor
 * parameters. Most fields are lateinit, so each must be assigned before its first read, while a
 * few plain vars start at false or null. State lives in MutableStateFlow holders, some declared
 * beside a read-only StateFlow, Flow or LiveData of the same element type. MutableSharedFlow
 * fields carry request values such as a message id, a Limiter or a page id. The companion object
 * builds string keys that differ by channel name.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Limiters
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.domain.usecase.GetMessageByMidUC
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
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.conversation.snippet.base.domain.ApplySnippetUC
import com.evrilin.ui.conversation.snippet.base.domain.CreateOrUpdateSnippetUC
import com.evrilin.ui.livechat2.domain.MessageListStoryAnchor
import com.evrilin.ui.livechat2.domain.MessagesInfoBadgeContext
import com.evrilin.ui.livechat2.domain.SendMessagesUC
import com.evrilin.ui.livechat2.domain.ShareMessageOnboardingInfoBannerUC
import com.evrilin.ui.livechat2.presentation.MessageSendParams
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat2.presentation.shortcut.ShortcutViewModelImpl
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat3.conversation.domain.RecentBo
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepository
import com.evrilin.ui.livechat3.conversation.domain.audio.AudioRecorder
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioRecorderState
import com.evrilin.ui.livechat3.conversation.presentation.audio.AudioWaveformTuner
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat3.conversation.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat3.conversation.presentation.suggests.SuggestVs3
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import kotlin.collections.IndexedValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Has no constructor parameters, so the dependencies below can only arrive by assignment to their
 * properties. Private ones can be set only inside this class. Internal ones can also be set from
 * other code in the same module.
 */
class MessageListViewModel3 :
    ShortcutViewModel,
    BaseViewModel(),
    MessageListCallbacks {

    /**
     * Reading any lateinit property here before it is assigned throws
     * UninitializedPropertyAccessException, and every use case and repository field that follows
     * has the same rule.
     */
    private lateinit var conversationViewModel: ConversationViewModel
    /**
     * Internal rather than private, so conversationId, channelId and later pageId can be read or
     * replaced by other code in this module.
     */
    internal lateinit var conversationId: Conversation.Id
    internal lateinit var channelId: ChannelId
    private lateinit var messageSendParams: MessageSendParams
    private lateinit var messageId: Message.Id
    internal lateinit var loadMessagesUC: LoadMessagesUC
    internal lateinit var observeMessagesUC: ObserveMessagesV2UC
    private lateinit var markConversationAsReadUC: MarkConversationAsReadUC
    private lateinit var analytics: Analytics
    private lateinit var shortcutViewModel: ShortcutViewModelImpl
    internal lateinit var searchSuggestsUC: SearchSuggestsUC

    private lateinit var applySnippetUC: ApplySnippetUC

    private lateinit var loadSmsPricingUC: LoadSmsPricingUC
    private lateinit var infoItemsRepository: InfoItemsRepository

    private lateinit var shareMessageOnboardingInfoBannerUC: ShareMessageOnboardingInfoBannerUC

    private lateinit var createOrUpdateSnippetUC: CreateOrUpdateSnippetUC

    internal lateinit var observeOnboardingStoryUC: ObserveOnboardingStoryUC
    private lateinit var markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC

    internal lateinit var loadScheduledMessagesUC: LoadScheduledMessagesUC
    private lateinit var observeScheduledMessagesUC: ObserveScheduledMessagesUC

    private lateinit var featureToggles: FeatureToggles
    private lateinit var prefs: UserPrefs
    private lateinit var assignToManagerUC: AssignToManagerUC
    private lateinit var updatePageIsSeatUC: UpdatePageIsSeatUC
    private lateinit var fileRepository: FileRepository
    internal lateinit var refreshPermissionsUC: RefreshPermissionsUC

    private lateinit var getMessageByMidUC: GetMessageByMidUC

    private lateinit var locationRepository: LocationRepository

    internal lateinit var pageId: Page.Id

    private lateinit var sendMessagesUC: SendMessagesUC

    private lateinit var audioRecorder: AudioRecorder

    private lateinit var audioWaveformTuner: AudioWaveformTuner
    private lateinit var fileMessagesTuner: FileMessagesTuner

    /**
     * A MutableStateFlow always holds a current value that a new collector receives at once, and
     * assigning a value equal to the current one emits nothing.
     */
    private lateinit var infoItemVs: MutableStateFlow<ItemVs2>
    /**
     * Its element is ContentVs2 of a list of ItemVs2, while messages below is ContentVs2 of
     * MessageListDataState, so the two fields have different element types.
     */
    internal lateinit var _messages: MutableStateFlow<ContentVs2<List<ItemVs2>>>
    private lateinit var messages: Flow<ContentVs2<MessageListDataState>>
    /**
     * Actions are wrapped in Event and kept in LiveData rather than in a flow, unlike the other UI
     * state fields.
     */
    private lateinit var _action: MutableLiveData<Event<Action>>
    private lateinit var action: LiveData<Event<Action>>
    internal lateinit var _chatBoxState: MutableStateFlow<ChatBoxVs2>
    private lateinit var chatBoxState: Flow<ChatBoxVs2>
    private lateinit var _suggests: MutableStateFlow<ImmutableList<SuggestVs3>>
    private lateinit var suggests: StateFlow<ImmutableList<SuggestVs3>>
    /**
     * IndexedValue is a data class pairing an Int index with a value. Equal highlights at indexes
     * 2 and 5 therefore compare unequal, and the StateFlow treats the second as a change.
     */
    private lateinit var _messageHighlightVs: MutableStateFlow<IndexedValue<MessageHighlightVs>>
    private lateinit var messageHighlightVs: StateFlow<IndexedValue<MessageHighlightVs>>
    private lateinit var scheduledMessages: MutableStateFlow<List<ScheduledMessageBo>>
    private lateinit var scheduledMessagesInfoVs: StateFlow<ScheduledMessagesInfoVs>

    private lateinit var sendParams: MessageSendParams

    internal lateinit var messagesInfoBadgeContext: MessagesInfoBadgeContext

    internal lateinit var mapper: MessageListMapper3

    /**
     * Starts false and stays false until code assigns it.
     */
    private var recordAudioPermissionGranted = false

    /**
     * A SharedFlow does not drop a value that equals the previous one, so two Unit emissions stay
     * two separate events, unlike a StateFlow.
     */
    private lateinit var observeMessagesIntent: MutableSharedFlow<Unit>
    /**
     * Typed with a nullable Message.Id, so a null can be emitted as a request value.
     */
    private lateinit var loadInitialMessagesIntent: MutableSharedFlow<Message.Id?>
    /**
     * Null until a message id is stored here.
     */
    private var newestMessageId: Message.Id? = null
    private lateinit var loadEarlierMessagesIntent: MutableSharedFlow<Limiter>
    private lateinit var loadLaterMessagesIntent: MutableSharedFlow<Limiter>
    private lateinit var observeBotTimeZone: MutableSharedFlow<Unit>
    private var conversation: Conversation? = null
    /**
     * Both loading flags start false, one for later messages and one for earlier messages, and
     * each holds only its own state.
     */
    private var loadingLaterMessages = false
    private var loadingEarlierMessages = false
    /**
     * Page and conversation above are nullable plain vars, so they can be read before assignment
     * without throwing and then yield null.
     */
    private var page: Page? = null
    private var scheduledMessagesInfoShown = false

    private lateinit var refreshPermissionsIntent: MutableSharedFlow<Page.Id>

    private lateinit var waTemplate: MutableStateFlow<TemplateDto>

    private lateinit var messagesLoaded: MutableStateFlow<Boolean>

    private lateinit var messageText: MutableStateFlow<String>

    private lateinit var flow: MutableStateFlow<FlowShortBo>

    internal lateinit var showMessageInfoOnboardingStory: MutableStateFlow<Boolean>

    private lateinit var smsPricing: MutableStateFlow<SmsPricingResult>
    private lateinit var smsPricingInfoItemShown: MutableStateFlow<Boolean>

    private lateinit var shouldShowShareMessageOnboardingBanner: StateFlow<Boolean>

    private lateinit var audioRecording: MutableStateFlow<AudioRecorderState>

    private lateinit var audioPlaybackState: MutableStateFlow<AudioPlaybackState>

    /**
     * Null until a Job is stored. A Job can be cancelled through cancel(), so keeping the
     * reference allows the running waveform work to be stopped.
     */
    private var audioWaveformJob: Job? = null

    private lateinit var recentsRepository: RecentsRepository
    private lateinit var recents: StateFlow<List<RecentBo>>

    private lateinit var setSuggestsIntent: MutableSharedFlow<List<SuggestVs3>>
    private lateinit var applySnippetIntent: MutableSharedFlow<ApplySnippetUC.Params>

    private lateinit var showOnboardingStoryIntent: MutableSharedFlow<MessageListStoryAnchor>

    /**
     * These two shared flows carry already-loaded values, a BotTimeZone and a list of Message,
     * rather than request parameters.
     */
    private lateinit var botTimeZoneLoad: MutableSharedFlow<BotTimeZone>
    private lateinit var messagesLoad: MutableSharedFlow<List<Message>>
    /**
     * Internal, so code elsewhere in this module can read or replace the limiters state.
     */
    internal lateinit var limiters: MutableStateFlow<Limiters>

    /**
     * Declared as a read-only StateFlow, so even code that can reach it cannot assign a new value
     * through this property.
     */
    internal lateinit var systemMessagesVisibilityState: StateFlow<SystemMessagesVisibility>

    /**
     * Each function turns a ChannelId into a key by appending channelId.name to a fixed prefix.
     * The four prefixes differ, so one channel gets four distinct keys.
     */
    companion object {
        // A channel whose name is A yields select_snippet_A here, and image_attach_A from the next
        // function.
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_${channelId.name}"
        // Two channels with the same name would produce the same key, because only name is used.
        fun askAiResultKey(channelId: ChannelId) =
            "lc_ai_assistant_result_${channelId.name}"

        // A channel named A gives lc_send_location_result_A.
        fun sendLocationResultKey(channelId: ChannelId) = "lc_send_location_result_${channelId.name}"
    }
}
