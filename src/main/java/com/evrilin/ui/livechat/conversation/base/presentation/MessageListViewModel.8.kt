package com.evrilin.ui.livechat.conversation.base.presentation

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.permissions.Permission
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionAction
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsViewModelDelegate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.AssignToManagerUC
import com.evrilin.ex.toStringForSnack
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.livechat.addresssearch.base.presentation.SendLocationParams
import com.evrilin.ui.livechat.conversation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat.conversation.audio.domain.AudioRecorder
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioRecorderState
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepository
import com.evrilin.ui.livechat.conversation.base.domain.SendMessagesUC
import com.evrilin.ui.livechat.conversation.base.presentation.dialog.ConfirmUnsubscribeDialogCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.filetuner.FileMessagesTuner
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel
import com.evrilin.ui.livechat.conversation.menu.MenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentType
import com.evrilin.ui.livechat.conversation.menu.attachments.AttachmentsMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs
import com.evrilin.ui.livechat.conversation.menu.pauseautomation.PauseAutomationMenuCallbacks
import com.evrilin.ui.livechat.conversation.menu.quickactions.QuickActionsMenuCallbacks
import com.evrilin.ui.livechat.conversation.trackFileDownloadCancelClicked
import com.evrilin.ui.livechat.conversation.trackFileDownloadClicked
import com.evrilin.ui.livechat.conversation.trackFileDownloadFailure
import com.evrilin.ui.livechat.conversation.trackFileDownloadSuccess
import com.evrilin.ui.livechat.conversation.trackInputBarAttachFileClicked
import com.evrilin.ui.livechat.conversation.trackRecordAudioCompleted
import com.evrilin.ui.livechat.conversation.trackRecordAudioStarted
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragmentParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Chat screen view model: keeps the draft text and audio recording state, and turns menu,
 * attachment and file clicks into analytics events plus navigation or one-shot actions.
 */
internal class MessageListViewModel(
    private val sendMessagesUC: SendMessagesUC,
    private val fileMessagesTuner: FileMessagesTuner,
    private val audioRecorder: AudioRecorder,
    private val assignToManagerUC: AssignToManagerUC,
    private val analytics: Analytics,
    internal val recentsRepository: RecentsRepository,
    internal val pageId: Page.Id,
    internal val channelId: ChannelId,
    internal val conversationId: Conversation.Id,
    private val prefs: UserPrefs,
) : BaseViewModel(),
    ShortcutViewModel,
    MessageListCallbacks,
    SystemPermissionsViewModelDelegate,
    AttachmentsMenuCallbacks,
    QuickActionsMenuCallbacks,
    ConfirmUnsubscribeDialogCallbacks,
    PauseAutomationMenuCallbacks,
    MenuCallbacks {

    private val _action = MutableLiveData<Event<Action>>()

    private var conversation: Conversation? = null
    private val messageText = MutableStateFlow("")
    private val audioRecording = MutableStateFlow<AudioRecorderState>(AudioRecorderState.Idle)
    /**
     * Starts false, so the first audio request asks for the RECORD_AUDIO permission instead of
     * recording.
     */
    private var recordAudioPermissionGranted: Boolean = false

    fun onScheduleMessageAssignmentDialogAction(action: MessageListAction) {
        if (action !is MessageListAction.ScheduleMessageAssignmentAlertAccept) {
            return
        }
        // Without the current user's id nothing happens: no assignment is requested and no
        // progress indicator is shown.
        val managerUserId = prefs.getMyId() ?: return

        assignToManagerUC(AssignToManagerUC.Params(conversationId, managerUserId))
        _action.value = GlobalAction.ShowModalProgress.asEvent()

        // Every emitted result hides the progress shown above, whether it succeeded or failed;
        // only a failure is reported, as a snackbar.
        assignToManagerUC.flow
            .onEach { result ->
                _action.value = GlobalAction.HideModalProgress.asEvent()
                // Success needs no extra action here beyond hiding the progress.
                result.onSuccess { _ ->
                }.onFailure { error ->
                    dispatchNavigation(GlobalNavigationAction.Snackbar(error.toStringForSnack()))
                }
            }
            .launchIn(viewModelScope)
    }

    fun onScheduledMessageResult(operation: ScheduledMessageOperation) {
        if (operation == ScheduledMessageOperation.Create) {
            // The draft is cleared only after a schedule is created, because its text became the
            // scheduled message; other operations keep the draft.
            messageText.value = ""
            dispatchNavigation(
                GlobalNavigationAction.Snackbar(R.string.scheduled_messages_scheduled_title.toTextValueResource())
            )
        }
    }

    fun onAskAiAssistantResult(result: AskAiAssistantResult) {
        // A null answer leaves the draft untouched; otherwise the answer replaces the whole draft
        // rather than being appended.
        val generatedAnswer = result.answer ?: return

        messageText.value = generatedAnswer
    }

    override fun onDownloadFileClick(url: String, fileName: String) {
        trackFileDownloadClicked(analytics, pageId)

        fileMessagesTuner.onMessageDownloadClick(fileUrl = url, fileName = fileName)
            .onEach {
                when (it) {
                    is FileDownloadState.Completed -> if (!it.fromCache) {
                        trackFileDownloadSuccess(analytics, pageId)
                    }

                    is FileDownloadState.Error -> {
                        trackFileDownloadFailure(analytics, pageId)
                        // Failure is both tracked and shown to the user; progress states need no
                        // handling here.
                        dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.file_download_error.toTextValueResource()))
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onCancelDownloadFileClick(url: String, fileName: String) {
        trackFileDownloadCancelClicked(analytics, pageId)

        fileMessagesTuner.onMessageCancelDownloadClick(fileUrl = url, fileName = fileName)
    }

    override fun onCancelUploadFileClick(messageId: String) {
        sendMessagesUC.cancelSendingFile(messageId = messageId)
    }

    override fun onOpenFileClick(uri: String) {
        _action.value = MessageListAction.OpenFile(uri).asEvent()
    }

    override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        fileMessagesTuner.onStartObserveFile(messageId, fileUrl, fileName)
    }

    override fun onStopObserveFile(messageId: String, fileUrl: String) {
        fileMessagesTuner.onStopObserveFile(messageId, fileUrl)
    }

    override fun onRecentClick(item: RecentVs) {
        // The menu is closed before the lookup, so it closes even when the recent item no longer
        // resolves.
        onMenuClosed()
        when (item) {
            is RecentVs.Flow -> {
                trackDialogAttachmentsRecentFlowClicked(analytics, pageId)
                // A namespace that no longer resolves gives null, and then nothing is selected.
                recentsRepository.flowByNamespace(item.namespace)
                    ?.let(::onFlowSelected)
            }

            is RecentVs.CannedResponse -> {
                trackDialogAttachmentsRecentCannedResponseClicked(analytics, pageId)
                recentsRepository.cannedResponseById(item.id)
                    ?.let(::onCannedResponseSelected)
            }
        }
    }

    override fun onMessageTemplatesClick() {
        onMenuClosed()

        trackDialogAttachmentsTemplatesClicked(analytics, pageId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                to = GlobalDeeplinks.whatsappTemplatesList,
                params = SelectTemplateFragmentParams(
                    pageId = pageId,
                    userId = conversationId.userId,
                ),
            )
        )
    }

    override fun onFlowsClick() {
        onMenuClosed()

        trackDialogAttachmentsFlowsClicked(analytics, pageId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                to = GlobalDeeplinks.flowsSelect,
                params = SelectFlowFragmentParams(
                    pageId = pageId,
                    channelId = channelId,
                    resultKey = SelectFlowFragment.getResultKey(channelId),
                )
            )
        )
    }

    override fun onCannedResponsesClick() {
        onMenuClosed()

        trackDialogAttachmentsCannedResponsesClicked(analytics, pageId)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                to = GlobalDeeplinks.cannedResponsesList,
                params = SelectSnippetParams(
                    pageId = pageId,
                    channelId = channelId,
                    resultKey = snippetResultKey(channelId),
                ),
            )
        )
    }

    override fun onPhotoClick() {
        onMenuClosed()

        trackDialogAttachmentsAttachClicked(analytics, pageId, AttachmentType.PHOTO)

        dispatchNavigation(GlobalNavigationAction.OpenGallery())
    }

    override fun onFileClick() {
        onMenuClosed()

        trackDialogAttachmentsAttachClicked(analytics, pageId, AttachmentType.FILE)
        // A file attachment records two events, the generic attachment one and the input-bar one.
        trackInputBarAttachFileClicked(analytics, pageId)

        dispatchNavigation(GlobalNavigationAction.OpenFilePicker())
    }

    override fun onAudioClick() {
        onMenuClosed()

        trackDialogAttachmentsAttachClicked(analytics, pageId, AttachmentType.AUDIO)

        checkAudioPermissionAndStartRecording()
    }

    override fun onLocationClick() {
        onMenuClosed()

        trackDialogAttachmentsAttachClicked(analytics, pageId, AttachmentType.LOCATION)

        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                to = GlobalDeeplinks.livechatSendLocation,
                params = SendLocationParams(
                    resultKey = sendLocationResultKey(channelId),
                    pageId = pageId,
                )
            )
        )
    }

    private fun startAudioRecording() {
        // The tick vibration fires before the recorder confirms that it started, as immediate
        // feedback.
        _action.value = GlobalAction.VibrateTick.asEvent()

        trackRecordAudioStarted(analytics, pageId, channelId)

        audioRecorder.start()
            .onEach { result ->
                if (result.isSuccess) {
                    audioRecordingStarted()
                }

                // Any failure sends the state back to idle, so the UI does not stay in a recording
                // state.
                if (result.exceptionOrNull() != null) {
                    audioRecordingIdle()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun checkAudioPermissionAndStartRecording() {
        // Without permission this only emits a request; recording does not begin in this call.
        if (!recordAudioPermissionGranted) {
            permissionAction.tryEmit(SystemPermissionAction.RequestPermission(Permission.RECORD_AUDIO))
            return
        }
        startAudioRecording()
    }

    private fun stopAudioRecording(onStop: (Result<Uri>, state: AudioRecorderState.Started) -> Unit) {
        // Stopping is a no-op unless a recording has started, so no completion event is tracked
        // for idle or duplicate stops.
        val state = audioRecording.value as? AudioRecorderState.Started ?: return

        trackRecordAudioCompleted(analytics, pageId, channelId)

        // The Started state is read before stopping, so the callback gets it even if the state
        // changes while the recorder stops.
        audioRecorder.stop()
            .onEach { result -> onStop(result, state) }
            .launchIn(viewModelScope)
    }

    /**
     * Result keys carry the channel name so that results from different channels do not collide;
     * for a channel named X, snippetResultKey gives "select_snippet_X".
     */
    companion object {
        fun snippetResultKey(channelId: ChannelId) = "select_snippet_${channelId.name}"
        fun imageAttachResultKey(channelId: ChannelId) = "image_attach_${channelId.name}"
        fun askAiResultKey(channelId: ChannelId) = "lc_ai_assistant_result_${channelId.name}"
        fun sendLocationResultKey(channelId: ChannelId) = "lc_send_location_result_${channelId.name}"
    }
}
