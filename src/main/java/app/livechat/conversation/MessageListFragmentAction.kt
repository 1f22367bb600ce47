/*
 * Turns each action of the conversation message list, and each dependency lookup it needs, into
 * one function object chosen by caseIndex. Case 0 builds the screen's ConversationStateViewModel
 * on top of a ConversationSharedViewModel held in the parent fragment's store, and reaches that
 * owner through a nested instance with index 14. Cases 4 to 13 act on fragment.viewModel and
 * change its shared state, such as recordingState, selectedTemplate, selectedFlow and inputText.
 * The send, schedule and cancel cases check these values in a fixed order, so what one case leaves
 * set decides which branch another takes. Sends are launched in the view model's scope through
 * trackSending, and feedback goes out as analytics events, haptic ticks or events posted to the
 * event sink.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.livechat.conversation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.audio.PlaybackStatus
import app.channels.events.DeeplinkAction
import app.channels.events.ShowAlertDialogAction
import app.channels.events.SnackbarAction
import app.channels.systemfield.DeeplinkStrings
import app.compose.support.ConsumableEvent
import app.errors.Failures
import app.flowbuilders.FlowWithAction
import app.flowops.FlowOperators
import app.flows.SuspendFlow
import app.ids.IdGenerator
import app.inbox.SessionPrefs
import app.lambdas.ProviderLambda
import app.messaging.AudioContent
import app.messaging.FlowContent
import app.messaging.PrecededFlow
import app.messaging.RegularComposerMode
import app.owners.FragmentOwners
import app.playback.FinishedState
import app.playback.RecordingIdle
import app.playback.RecordingStarted
import app.playback.WaveformDefaults
import app.player.PlaybackState
import app.recording.RecordingStopAction
import app.send.AudioSendRequest
import app.send.CannedResponse
import app.send.FlowSend
import app.send.FlowSendRequest
import app.send.SendEndStep
import app.send.SendFlowCall
import app.send.SendFlowPrepareStep
import app.send.SendStartStep
import app.steps.MessageSenderStep
import app.tracking.TrackingParams
import app.upload.UploadAudioCall
import app.viewmodels.ViewModelFlows
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.compose.ParcelableImmutableList
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationStateViewModel
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListAction
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.mobile.analytics.generated.ContentTypeParam
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.DialogInputBar
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.SendFlow
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

/**
 * Bundles a fragment and a case number into one function object, so each handler below can be
 * passed wherever a no-argument lambda is expected; the result is Any? because cases return a view
 * model, preferences, an owner or Unit.
 */
class MessageListFragmentAction(val fragment: MessageListFragment, val caseIndex: Int) : () -> Any? {
    /**
     * Dispatches purely on caseIndex: 0 to 13 each have a branch, and every other value, including
     * the 14 used by case 0, falls to the owner lookup at the end.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Creates the message list view model on top of the shared view model of the parent owner.
                var conversationStateViewModel: ConversationStateViewModel? = null
                // The fragment's factory supplies the dependency providers read after the shared
                // model is obtained.
                val factory = fragment.factory
                // A second instance with index 14 reaches the final branch, which resolves the
                // owner from the parent fragment, so the shared model is scoped to that owner
                // rather than to this fragment.
                val ownerProducer = MessageListFragmentAction(fragment, 14)
                // NONE mode skips synchronization, so first access must come from one thread; both
                // the store and the extras producer read owner.value, and the lazy makes the
                // parent lookup run once for both.
                val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
                val modelClass = ConversationSharedViewModel::class
                val storeProducer = { owner.value.viewModelStore }
                // Owners that don't implement HasDefaultViewModelProviderFactory contribute no
                // extras, so the provider gets CreationExtras.Empty.
                val extrasProducer = {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                }
                val store = storeProducer()
                val conversationViewModelFactory = fragment.conversationViewModelFactory
                val extras = extrasProducer()
                // The provider uses conversationViewModelFactory, not fragment.factory, so the
                // shared model and the screen model come from different factories.
                val provider = ViewModelProvider(store, conversationViewModelFactory, extras)
                // qualifiedName is null for local and anonymous classes, which is why the key can
                // only be built in the non-null branch.
                val qualifiedName = modelClass.qualifiedName
                if (qualifiedName != null) {
                    // The key matches the default key that ViewModelProvider.get(Class) builds, so
                    // this returns the same ConversationSharedViewModel as any other default
                    // lookup on the same store, creating it only on the first request.
                    val sharedViewModel =
                        provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
                    // The navigation arguments are passed into the new model; each dependency
                    // after them is fetched with get() at construction time.
                    val conversationId = fragment.args.conversationId
                    val channelId = fragment.args.channelId
                    val sendParams = fragment.args.sendParams
                    val quickReplyId = fragment.args.quickReplyId
                    val dependencies = factory.dependencies
                    // Built directly rather than through a provider, so each invocation of case 0
                    // yields a new ConversationStateViewModel wired to the one shared model.
                    conversationStateViewModel = ConversationStateViewModel(
                        sharedViewModel,
                        conversationId,
                        channelId,
                        sendParams,
                        quickReplyId,
                        dependencies.flowFactoryProvider.get(),
                        dependencies.flowRepositoryProvider.get(),
                        dependencies.flowContextRegistryProvider.get(),
                        dependencies.analyticsTrackerProvider.get(),
                        dependencies.marketingAnalyticsProvider.get(),
                        dependencies.shortcutViewModelProvider.get(),
                        dependencies.pageViewModelProvider.get(),
                        dependencies.scheduledMessagesRepositoryProvider.get(),
                        dependencies.smsPaidPriceCheckerProvider.get(),
                        dependencies.cacheRepositoryProvider.get(),
                        dependencies.conversationStateWrapperProvider.get(),
                        dependencies.snippetsRepositoryProvider.get(),
                        dependencies.zalvoVanProvider.get(),
                        dependencies.onboardingStoryMarkerProvider.get(),
                        dependencies.eventRepositoryProvider.get(),
                        dependencies.pageRepositoryProvider.get(),
                        dependencies.appPreferencesProvider.get(),
                        dependencies.pageBindingModelConverterProvider.get(),
                        dependencies.sessionPagePreferencesProvider.get(),
                        dependencies.transferDataControllerProvider.get(),
                        dependencies.pageProviderProvider.get(),
                        dependencies.conversationStateHolderProvider.get(),
                        dependencies.composerHostProvider.get(),
                        dependencies.actionHolderProvider.get(),
                        dependencies.profileDataHolderProvider.get(),
                        dependencies.listenerProvider.get(),
                        dependencies.conversationDataHolderProvider.get(),
                        dependencies.recorderDependenciesProvider.get(),
                        dependencies.flowRunProvider.get(),
                        dependencies.cacheProvider.get(),
                        dependencies.foregroundTrackerProvider.get(),
                        dependencies.flowSaveHelperProvider.get(),
                        dependencies.userTagsControllerProvider.get(),
                        dependencies.unreadConversationsWebSocketClientProvider.get(),
                        dependencies.canSendMessageControllerProvider.get(),
                    )
                } else {
                    Failures.illegalArgument("Local and anonymous classes can not be ViewModels")
                }
                return conversationStateViewModel
            }

            // Cases 1 and 3 both hand back the fragment's existing view model rather than building
            // one.
            1 -> return fragment.viewModel
            2 -> return fragment.appPreferences
            3 -> return fragment.viewModel
            // Pauses replay of a finished recording: tracks the click, posts one haptic tick, then
            // moves the playback state to PAUSED.
            4 -> {
                val conversationStateViewModel = fragment.viewModel
                conversationStateViewModel.analytics.track(
                    LiveChat.ReplayAudio.Pause.ClickedEvent(
                        conversationStateViewModel.pageId.toAccountIdParam()
                    )
                )
                conversationStateViewModel.liveData.postValue(ConsumableEvent(GlobalAction.VibrateTick))
                val recordingState = conversationStateViewModel.recordingState
                // update retries its lambda until the compare-and-set succeeds, so a concurrent
                // change isn't overwritten; only FinishedState changes, while for example
                // RecordingStarted is returned as it is.
                recordingState.update {
                    if (it is FinishedState) it.withPlaybackState(PlaybackState.PAUSED) else it
                }
                return Unit
            }

            // Stops an ongoing recording only when the permission is held and the state is
            // RecordingStarted; otherwise nothing happens and, unlike case 12, no haptic tick is
            // posted.
            5 -> {
                val conversationStateViewModel = fragment.viewModel
                if (conversationStateViewModel.hasRecordAudioPermission && conversationStateViewModel.recordingState.value is RecordingStarted) {
                    conversationStateViewModel.stopRecordAudio(RecordingStopAction(conversationStateViewModel, 3))
                }
                return Unit
            }

            // Send handler. Exactly one kind of content goes out per press, chosen in this
            // priority: a selected flow, then a selected template, then a finished audio
            // recording, then non-empty typed text.
            6 -> {
                val conversationStateViewModel = fragment.viewModel
                val messageSender = conversationStateViewModel.messageSender
                val inputText = conversationStateViewModel.inputText
                val selectedTemplate = conversationStateViewModel.selectedTemplate
                val channelId = conversationStateViewModel.channelId
                val pageId = conversationStateViewModel.pageId
                val analyticsTracker = conversationStateViewModel.analytics
                // Leaving a non-regular composer mode drops the message being edited before
                // anything is sent.
                if (conversationStateViewModel.composerState.value.mode != RegularComposerMode) {
                    conversationStateViewModel.editedMessage.value = null
                }
                // All four candidates are read once here, after editedMessage is cleared, and the
                // branches below act on these snapshots.
                val templateDto = selectedTemplate.value
                val snippetText = inputText.value
                val snippetDraft = conversationStateViewModel.selectedFlow.value
                val value = conversationStateViewModel.recordingState.value
                if (snippetDraft != null) {
                    // The same local id links the optimistic message, the request and the start
                    // and end steps, so all of them must use this one value.
                    val localId = IdGenerator.newLocalId()
                    val message = messageSender.createMessage(
                        messageSender.pageId,
                        localId,
                        FlowContent(snippetDraft.namespace, null),
                        messageSender.channelId
                    )
                    val request = FlowSendRequest(
                        messageSender.pageId,
                        localId,
                        messageSender.conversationId,
                        message,
                        snippetDraft
                    )
                    val flowSender = messageSender.flowSender
                    // flowOn moves the send call upstream onto the sender's dispatcher, while
                    // collection stays in the scope that launches it.
                    val sendFlow = SuspendFlow(SendFlowCall(request, flowSender, null)).flowOn(flowSender.dispatcher)
                    // The prepare step is placed ahead of the send call, and each result of the
                    // combined flow is handed to MessageSenderStep.
                    val resultFlow = FlowOperators.onEachResult(
                        PrecededFlow(SendFlowPrepareStep(messageSender, request, null), sendFlow),
                        MessageSenderStep(4, messageSender, request, null)
                    )
                    // The start and end steps wrap the whole chain and are keyed by the same
                    // localId as the message.
                    val startedFlow = FlowOperators.onStartAction(SendStartStep(messageSender, localId, null), resultFlow)
                    val completedFlow = FlowOperators.onCompletionAction(SendEndStep(messageSender, localId, null), startedFlow)
                    val collector = FlowSendCollector(8, conversationStateViewModel, null)
                    // trackSending wraps the flow before launch; launching in viewModelScope ties
                    // the send's lifetime to the view model, not to the fragment.
                    conversationStateViewModel.trackSending(FlowWithAction(completedFlow, collector, 17))
                        .launchIn(conversationStateViewModel.viewModelScope)
                } else if (templateDto != null) {
                    // The template's message, name and language code go out as a text send; this
                    // branch is reached only when no flow is selected.
                    conversationStateViewModel.trackSending(
                        messageSender.sendText(
                            text = templateDto.message,
                            templateName = templateDto.name,
                            languageCode = templateDto.languageCode
                        )
                    ).launchIn(conversationStateViewModel.viewModelScope)
                    // Cleared after the send flow is built, and the template fields were already
                    // captured as arguments, so the send isn't affected.
                    selectedTemplate.value = null
                    analyticsTracker.track(
                        DialogInputBar.SendTemplate.ClickedEvent(
                            pageId.toAccountIdParam(),
                            channelId.toChannelParam()
                        )
                    )
                } else if (value is FinishedState) {
                    // Reached only when no flow or template is selected and the recording has
                    // finished.
                    val uri = value.uri
                    analyticsTracker.track(
                        LiveChat.InputBar.RecordAudio.Send.ClickedEvent(
                            pageId.toAccountIdParam(),
                            channelId.toChannelParam()
                        )
                    )
                    // The waveform goes back to the empty default before the upload starts.
                    conversationStateViewModel.audioRecorder.waveform.update { WaveformDefaults.emptyWaveform }
                    val localId = IdGenerator.newLocalId()
                    // The optimistic message carries the file uri as a string, while the request
                    // keeps the Uri itself for the upload.
                    val message = messageSender.createMessage(
                        messageSender.pageId,
                        localId,
                        AudioContent(uri.toString()),
                        messageSender.channelId
                    )
                    val request = AudioSendRequest(
                        messageSender.pageId,
                        localId,
                        messageSender.conversationId,
                        message,
                        messageSender.channelId,
                        uri,
                        null
                    )
                    val audioUploader = messageSender.audioUploader
                    // The upload runs as a suspend flow and each upload result is handed to
                    // AudioSendStep.
                    val uploadFlow = FlowOperators.onEachResult(
                        SuspendFlow(UploadAudioCall(audioUploader, request, null)),
                        AudioSendStep(1, conversationStateViewModel, null)
                    )
                    // AudioSendStartStep runs as the start action and errors from the upload chain
                    // are routed to AudioSendErrorStep through handleErrors.
                    conversationStateViewModel.trackSending(
                        ViewModelFlows.handleErrors(
                            conversationStateViewModel,
                            FlowOperators.onStartAction(AudioSendStartStep(conversationStateViewModel, null), uploadFlow),
                            AudioSendErrorStep(conversationStateViewModel, null)
                        )
                    ).launchIn(conversationStateViewModel.viewModelScope)
                } else if (snippetText.length > 0) {
                    // Text branch: length > 0 is the only check, so whitespace such as a single
                    // space (length 1) is still sent.
                    val userId = conversationStateViewModel.conversationId.userId
                    analyticsTracker.track(
                        Dialog.InputBar.SendMessageEvent(
                            pageId.toAccountIdParam(),
                            userId.toSubIdParam(),
                            channelId.toChannelParam(),
                            ContentTypeParam("")
                        )
                    )
                    // sendText receives snippetText here, so clearing inputText afterwards doesn't
                    // change what is sent.
                    val textFlow = messageSender.sendText(text = snippetText)
                    val collector = TextSendCollector(20, conversationStateViewModel, null)
                    conversationStateViewModel.trackSending(FlowWithAction(textFlow, collector, 17))
                        .launchIn(conversationStateViewModel.viewModelScope)
                    // The composer is emptied right after launch, without waiting for the send
                    // result.
                    inputText.value = ""
                } else if (conversationStateViewModel.hasRecordAudioPermission) {
                    value == RecordingIdle
                }
                return Unit
            }

            // Schedule handler. Scheduling goes ahead only when the assigned manager's id equals
            // the own id from SessionPrefs; otherwise an alert about the assignment is shown
            // instead.
            7 -> {
                val conversationStateViewModel = fragment.viewModel
                val eventSink = conversationStateViewModel.eventSink
                val pageAccount = conversationStateViewModel.pageAccount
                val assignedManagerId = pageAccount?.assignedManager?.id
                // userInfo is cast to SessionPrefs; the cast throws ClassCastException if it is
                // another type.
                if (assignedManagerId == (conversationStateViewModel.userInfo as SessionPrefs).myId) {
                    val templateDto = conversationStateViewModel.selectedTemplate.value
                    val snippetText = conversationStateViewModel.inputText.value
                    val snippetDraft = conversationStateViewModel.selectedFlow.value
                    val value = conversationStateViewModel.recordingState.value
                    // Only plain text can be scheduled: a selected flow, a selected template or a
                    // finished recording leads to the snackbar below.
                    if (snippetDraft == null && templateDto == null && value !is FinishedState) {
                        // With nothing selected and empty text, the press does nothing.
                        if (snippetText.length > 0) {
                            // Opens the scheduled message editor in create mode, prefilled with
                            // the page, the conversation's user, the channel and the typed text;
                            // inputText is not cleared here.
                            eventSink.post(
                                DeeplinkAction(
                                    DeeplinkStrings.scheduledMessagesEdit,
                                    EditScheduledMessageParams.Create(
                                        conversationStateViewModel.pageId,
                                        conversationStateViewModel.conversationId.userId,
                                        conversationStateViewModel.channelId,
                                        snippetText
                                    )
                                )
                            )
                        }
                    } else {
                        eventSink.post(
                            SnackbarAction(
                                TextViewBinder.formatResource(R.string.scheduled_messages_schedule_error_only_text_message)
                            )
                        )
                    }
                } else {
                    // The positive button posts ScheduleMessageAssignmentAlertAccept; the negative
                    // button uses the generic cancel text.
                    eventSink.post(
                        ShowAlertDialogAction(
                            "scheduled_message_assignment_alert",
                            AlertDialogParams(
                                title = TextViewBinder.formatResource(R.string.scheduled_messages_schedule_error_title),
                                message = TextViewBinder.formatResource(R.string.scheduled_messages_schedule_error_assignment_message),
                                positiveButton = TextViewBinder.formatResource(R.string.scheduled_messages_schedule_error_assignment_action_accept),
                                negativeButton = TextViewBinder.formatResource(R.string.action_cancel),
                                positiveAction = MessageListAction.ScheduleMessageAssignmentAlertAccept
                            )
                        )
                    )
                }
                return Unit
            }

            8 -> {
                // Starts a recording through the view model, with no permission or state check in
                // this branch.
                fragment.viewModel.startRecordAudio()
                return Unit
            }

            // Attachments handler: tracks the click, then emits the attachments menu with recent
            // items and the send permissions from sendParams.
            9 -> {
                val conversationStateViewModel = fragment.viewModel
                val sendParams = conversationStateViewModel.sendParams
                val analyticsTracker = conversationStateViewModel.analytics
                val pageId = conversationStateViewModel.pageId
                val channelId = conversationStateViewModel.channelId
                analyticsTracker.track(
                    Dialog.InputBar.AddAttachment.ClickedEvent(
                        pageId.toAccountIdParam(),
                        channelId.toChannelParam()
                    )
                )
                val attachmentsEvents = conversationStateViewModel.attachmentsEvents
                // Recent items become menu entries: a FlowSend keeps its namespace and name, a
                // CannedResponse its id and title.
                val recents = conversationStateViewModel.recentsState.recent.value.map { recent ->
                    when (recent) {
                        is FlowSend -> RecentVs.Flow(recent.namespace, recent.name)
                        is CannedResponse -> RecentVs.CannedResponse(recent.id, recent.title)
                    }
                }
                // The sendParams flags are passed in the order AttachmentsMenu takes them:
                // template, flow, snippet, image, file, audio, location.
                attachmentsEvents.tryEmit(
                    AttachmentsMenu(
                        ParcelableImmutableList(recents),
                        sendParams.canSendTemplate,
                        sendParams.canSendFlow,
                        sendParams.canSendSnippet,
                        sendParams.canSendImage,
                        sendParams.canSendFile,
                        sendParams.canSendAudio,
                        sendParams.canSendLocation
                    )
                )
                return Unit
            }

            // More button: tracks the click, then emits the quick actions menu state built from
            // the controller's current conversation.
            10 -> {
                val conversationStateViewModel = fragment.viewModel
                val analyticsTracker = conversationStateViewModel.analytics
                val pageId = conversationStateViewModel.pageId
                // The user id for tracking comes from TrackingParams.userIdFor rather than
                // straight from conversationId.
                val userId = TrackingParams.userIdFor(conversationStateViewModel.conversationId, analyticsTracker, pageId)
                analyticsTracker.track(
                    Dialog.InputBar.MoreButtonEvent(
                        pageId.toAccountIdParam(),
                        userId.toSubIdParam()
                    )
                )
                val conversationStateController = conversationStateViewModel.messageListController
                // settings is cast to SessionPrefs, which supplies both myId and the storage read
                // below.
                val settings = conversationStateController.settings as SessionPrefs
                val automationPausedUntilMs = conversationStateController.conversation.automationPausedUntilMs
                val assignedManager = conversationStateController.conversation.assignedManager
                val myId = settings.myId
                val status = conversationStateController.conversation.conversation.status
                val channelId = conversationStateController.channelId
                // A missing preference counts as visible, so system messages show until the flag
                // is stored as false.
                val systemMessagesVisible = settings.storage.getBoolean("lc_system_messages_visible", true)
                // The flag reaches the menu state as Visibility.Visible or Visibility.Hidden.
                conversationStateController.pendingJob.tryEmit(
                    QuickActionsMenuState(
                        automationPausedUntilMs,
                        assignedManager,
                        myId,
                        status,
                        channelId,
                        if (systemMessagesVisible) Visibility.Visible else Visibility.Hidden
                    )
                )
                return Unit
            }

            // Cancel handler: clears each pending non-text item on its own, so a selected
            // template, a selected flow and a recording can all be cancelled in one press, each
            // with its own event.
            11 -> {
                val conversationStateViewModel = fragment.viewModel
                val recordingState = conversationStateViewModel.recordingState
                val selectedFlow = conversationStateViewModel.selectedFlow
                val channelId = conversationStateViewModel.channelId
                val pageId = conversationStateViewModel.pageId
                val analyticsTracker = conversationStateViewModel.analytics
                val selectedTemplate = conversationStateViewModel.selectedTemplate
                // The event fires only when something was actually cleared.
                if (selectedTemplate.value != null) {
                    selectedTemplate.value = null
                    analyticsTracker.track(
                        DialogInputBar.CancelSendTemplate.ClickedEvent(
                            pageId.toAccountIdParam(),
                            channelId.toChannelParam()
                        )
                    )
                }
                if (selectedFlow.value != null) {
                    selectedFlow.value = null
                    analyticsTracker.track(
                        SendFlow.InputBar.CancelSendEvent(
                            pageId.toAccountIdParam(),
                            channelId.toChannelParam()
                        )
                    )
                }
                // Any state other than RecordingIdle counts as pending.
                if (recordingState.value != RecordingIdle) {
                    analyticsTracker.track(
                        LiveChat.InputBar.RecordAudio.CancelSend.ClickedEvent(
                            pageId.toAccountIdParam(),
                            channelId.toChannelParam()
                        )
                    )
                    conversationStateViewModel.audioRecorder.waveform.update { WaveformDefaults.emptyWaveform }
                    // The state is read again after the waveform reset: a finished recording
                    // cancels the pending job, an active one is stopped with stop action 4, and
                    // idle does nothing.
                    when (recordingState.value) {
                        is FinishedState -> conversationStateViewModel.cancelPendingJob()
                        is RecordingStarted -> conversationStateViewModel.stopRecordAudio(
                            RecordingStopAction(conversationStateViewModel, 4)
                        )
                        RecordingIdle -> {}
                    }
                }
                return Unit
            }

            // Same stop rule as case 5, but the haptic tick is posted even when nothing was
            // recording.
            12 -> {
                val conversationStateViewModel = fragment.viewModel
                if (conversationStateViewModel.hasRecordAudioPermission && conversationStateViewModel.recordingState.value is RecordingStarted) {
                    conversationStateViewModel.stopRecordAudio(RecordingStopAction(conversationStateViewModel, 3))
                }
                conversationStateViewModel.liveData.postValue(ConsumableEvent(GlobalAction.VibrateTick))
                return Unit
            }

            // Starts replay of a finished recording: tracks the click, posts a haptic tick,
            // updates the shared audio state, then marks the recording as PLAYING.
            13 -> {
                val conversationStateViewModel = fragment.viewModel
                conversationStateViewModel.analytics.track(
                    LiveChat.ReplayAudio.Play.ClickedEvent(
                        conversationStateViewModel.pageId.toAccountIdParam()
                    )
                )
                conversationStateViewModel.liveData.postValue(ConsumableEvent(GlobalAction.VibrateTick))
                val mutableAudioStateFlow = conversationStateViewModel.audioStateFlow
                // A player in PLAYING status is set to PLAY; a null state or any other status is
                // kept unchanged.
                mutableAudioStateFlow.update {
                    if (it != null && it.status == PlaybackStatus.PLAYING) {
                        it.copy(status = PlaybackStatus.PLAY)
                    } else {
                        it
                    }
                }
                val recordingState = conversationStateViewModel.recordingState
                // Only FinishedState changes; active or idle recordings are left alone.
                recordingState.update {
                    if (it is FinishedState) it.withPlaybackState(PlaybackState.PLAYING) else it
                }
                return Unit
            }

            else -> {
                // Owner of the shared conversation view model.
                return FragmentOwners.ownerOf(fragment.parentFragment, ProviderLambda(27))
            }
        }
    }
}
