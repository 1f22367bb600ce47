/*
 * Shows one conversation's message list as a Compose screen and forwards the user's actions and
 * the results of other screens to MessageListViewModel3. User-scoped injection in onAttach must
 * come before the view model is first read, because its factory uses injected fields. The fragment
 * renders the view model's state flows. It routes the view model's navigation actions and one-off
 * actions to dialogs, permission checks or generic handlers, and it feeds fragment results and
 * activity results back into the view model. Many result keys include the channel name, so each
 * channel's results stay apart.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.Player
import com.evrilin.android.ex.findParent
import com.evrilin.android.ex.getFileName
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.common.presentation.delegate.permissionsdelegate.SystemPermissionsDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.common.stable
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ex.openLocalFile
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.performAction
import com.evrilin.ui.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.conversation.quickactions.ConversationQuickActionsDialogFragment
import com.evrilin.ui.conversation.quickactions.ConversationQuickActionsDialogFragmentArgs
import com.evrilin.ui.conversation.template.presentation.SelectTemplateResult
import com.evrilin.ui.livechat2.presentation.AudioMediaSource
import com.evrilin.ui.livechat2.presentation.MessageListAction
import com.evrilin.ui.livechat2.presentation.SendMessageMenuAction2
import com.evrilin.ui.livechat2.presentation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat2.presentation.shortcut.observeFieldAddConfirmation
import com.evrilin.ui.livechat2.presentation.shortcut.observeShortcutsMenuSelection
import com.evrilin.ui.livechat2.presentation.shortcut.observeSystemFieldEdited
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat3.conversation.presentation.attachments.ActionType
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentType
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentsBottomSheetDialogFragment
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentsBottomSheetDialogFragmentArgs
import com.evrilin.ui.livechat3.conversation.presentation.attachments.RecentVs
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.util.EventObserver
import javax.inject.Inject

class MessageListFragment3 : DelegatableFragment() {
    companion object {
        /**
         * Puts the arguments into the fragment's bundle, which is where navArgs later reads them
         * from.
         */
        @JvmStatic
        operator fun invoke(args: MessageListFragment3Args) = MessageListFragment3()
            .apply { arguments = args.toBundle() }
    }

    @Inject
    lateinit var conversationViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var factory: MessageListViewModel3.Factory

    @Inject
    lateinit var featureToggles: FeatureToggles

    @Inject
    lateinit var mediaSource: AudioMediaSource

    /**
     * Built on first access from the injected factory, so reading it before onAttach has run its
     * injection throws for the uninitialized lateinit fields. The ConversationViewModel it
     * receives is scoped to the parent fragment, so it is shared with that parent rather than
     * owned by this fragment.
     */
    val viewModel: MessageListViewModel3 by ViewModelLazy(
        MessageListViewModel3::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(
                    viewModels<ConversationViewModel>(
                        ownerProducer = { requireParentFragment() },
                        factoryProducer = { conversationViewModelFactory }
                    ).value,
                    args.conversationId,
                    args.channelId,
                    args.messageSendParams,
                    args.messageId
                ) as T
            }
        }
    )

    private val args by navArgs<MessageListFragment3Args>()

    private val systemPermissionDelegate =
        SystemPermissionsDelegate(this)

    /**
     * This list is built when the fragment is constructed, before injection. The lambdas delay
     * reading viewModel and viewLifecycleOwner until the delegate needs them.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") {
            // Reads the GlobalAction from the bundle under the same key the result was registered
            // with. A missing or absent value is ignored.
            it.getParcelable<GlobalAction>("GLOBAL_EXCEPTION_DIALOG_KEY")?.also(viewModel::onGlobalActionPerform)
        },
        NavigationObserverFragmentDelegate(
            { viewModel },
            { viewLifecycleOwner },
            ::observeNavigation
        )
    )

    /**
     * Lazy because args can only be read once the arguments bundle is attached. For a channel
     * whose name is Whatsapp the key is attachments_bottom_sheet_Whatsapp. The same key is handed
     * to the dialog and listened for in observeAttachmentsMenuResult.
     */
    private val attachmentsBottomSheetRequestKey by fastLazy {
        "attachments_bottom_sheet_${args.channelId.name}"
    }

    override fun onAttach(context: Context) {
        // Fills the lateinit fields above. This assumes the host activity is a
        // LoggedUserScopedActivity, and the cast throws otherwise.
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view lifecycle ends rather than the fragment's, so a
        // recreated view starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            // Each state flow is collected with the view lifecycle. Messages and chat box state
            // get explicit starting values.
            val messages = viewModel.messages.collectAsStateLifecycleAware(ContentVs2.Loading)
            val playback = viewModel.audioPlaybackState.collectAsStateLifecycleAware()
            val suggests = viewModel.suggests.collectAsStateLifecycleAware()
            val scheduledMessageVs = viewModel.scheduledMessagesInfoVs.collectAsStateLifecycleAware()
            val chatBoxVs = viewModel.chatBoxState.collectAsStateLifecycleAware(ChatBoxVs2.None)
            val highlight = viewModel.messageHighlightVs.collectAsStateLifecycleAware()

            MessageListScreen(
                colors = args.channelId.toLiveChatColors(),
                pageVs = messages.value,
                highlight = highlight.value.stable(),
                scheduledMessageVs = scheduledMessageVs.value,
                onRetry = { viewModel.onRetryClick() },
                onEmptyCta1Click = { viewModel.onEmptyCta1Click(it) },
                onEmptyCta2Click = { viewModel.onEmptyCta2Click(it) },
                onEditClick = remember(viewModel) { viewModel::onEditClick },
                onClick = viewModel,
                playbackState = playback.value,
                playbackCallbacks = AudioPlaybackCallbacks(
                    onPlayPauseClick = { url, mediaId -> mediaSource.createMediaItem(url, mediaId) },
                    onSpeedClick = remember(viewModel) { viewModel::onAudioPlaybackSpeedClick },
                    audioListener = object : Player.Listener {
                        // Forwards the message player's playing state so the view model can update
                        // audioPlaybackState.
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            viewModel.onAudioIsPlayingChanged(isPlaying)
                        }
                    }
                ),
                suggests = suggests.value,
                onCallbackCtaClick = { viewModel.onCallbackCtaClick(it) },
                onSuggestExpandClick = remember(viewModel) { viewModel::onSuggestExpandClick },
                chatBoxVs = chatBoxVs.value,
                chatBoxCallbacks = ChatBoxCallbacks(
                    { text -> viewModel.onTextChanged(text) },
                    { viewModel.onSendClick() },
                    { viewModel.onAttachClick() },
                    { viewModel.onShortcutsClick() },
                    { viewModel.onAskAiClick() },
                    { viewModel.onRecordAudioStart() },
                    { viewModel.onRecordAudioStop() },
                    { viewModel.onRecordAudioCancel() },
                    { viewModel.onRecordAudioLock() },
                    { viewModel.onRecordedAudioDelete() },
                    object : Player.Listener {
                        // Separate from the listener above: this one reports the recorded draft's
                        // player, not a message's audio.
                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            viewModel.onRecordedAudioIsPlayingChanged(isPlaying)
                        }
                    },
                    { position -> viewModel.onRecordedAudioSeek(position) },
                    { selection -> viewModel.onSelectionChanged(selection) },
                    { viewModel.onSendLongClick() }
                ),
                onScheduledMessageQuickActionClicked = remember(viewModel) { viewModel::onScheduledMessageActionClicked }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every listener is registered here, after the view exists. A recreated view registers
        // them again, and a new registration for the same key replaces the previous one in the
        // fragment manager.
        super.onViewCreated(view, savedInstanceState)
        observeAction()
        observeAttachmentsMenuResult()
        observeSelectTemplateResult()
        observeAskAiAssistantResult()
        observeSelectCannedResponseResult()
        observeSelectFlowResult()
        observeScheduledMessageResult()
        observeRecordAudioPermissionDialog()
        observeImageAttached()
        observeScheduleMessageAssignmentAlertDialog()
        observeSendMessageMenu()
        observeSearchAddressResult()
        observeShortcutsMenuSelection(viewModel)
        observeFieldAddConfirmation(viewModel)
        observeSystemFieldEdited(viewModel)

    }

    override fun onResume() {
        super.onResume()
        // Lets the view model refresh each time the fragment returns to the foreground.
        viewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks are dropped. Both handlers run for every OK result, and each
        // returns unless the request code is its own.
        if (resultCode != Activity.RESULT_OK) return
        observeImagePicked(requestCode, data)
        observeFilePicked(requestCode, data)
    }

    /**
     * Public because it is passed by reference to NavigationObserverFragmentDelegate. The two
     * dialog actions are shown on parentFragmentManager, and every other action goes to the shared
     * navigate helper.
     */
    fun observeNavigation(action: NavigationAction) {
        when(action) {
            is MessageListNavigationAction.ShowQuickActions -> {
                // This local args shadows the fragment's navArgs only inside this branch.
                val args = ConversationQuickActionsDialogFragmentArgs(
                    channelId = action.channelId,
                    assignedManager = action.assignedManager,
                    showReengageBanner = action.showReengageBanner,
                )
                ConversationQuickActionsDialogFragment.invoke(args)
                    .show(parentFragmentManager, "quick_actions")
            }
            is MessageListNavigationAction.ShowFileAttachOptions -> {
                // Here args is the fragment's navArgs again. The request key passed to the dialog
                // must match the one observeAttachmentsMenuResult listens on.
                val dialogArgs = AttachmentsBottomSheetDialogFragmentArgs(
                    requestKey = attachmentsBottomSheetRequestKey,
                    state = action.state,
                    channelId = args.channelId
                )
                // Shown on parentFragmentManager, which is the manager the
                // Fragment.setFragmentResultListener extension registers on, so the dialog's
                // result reaches this fragment.
                AttachmentsBottomSheetDialogFragment.invoke(dialogArgs).show(parentFragmentManager, "attachments")
            }
            else -> navigate(action)
        }
    }

    private fun observeAction() {
        viewModel.action.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                is MessageListAction.CheckRecordAudioPermissionIsGranted -> {
                    // Only checks the current grant. The view model hears nothing here unless the
                    // permission is already granted.
                    systemPermissionDelegate.checkPermissionIsGranted(
                        Manifest.permission.RECORD_AUDIO,
                        onSuccess = { viewModel.onAudioPermissionIsChecked() }
                    )
                }

                is MessageListAction.CheckAndRequestIfNecessaryRecordAudioPermission -> {
                    // Checks and may prompt the user. Each of the four outcomes maps to its own
                    // view model callback, so the view model can choose between showing a
                    // rationale and giving up.
                    systemPermissionDelegate.checkPermission(
                        Manifest.permission.RECORD_AUDIO,
                        onGranted = { viewModel.onAudioPermissionIsChecked() },
                        onShowRationale = { viewModel.onShowRationaleForAudioPermission() },
                        onDenied = { viewModel.onRecordAudioPermissionDenied() },
                        onDeniedForever = { viewModel.onAudioPermissionForeverDenied() }
                    )
                }

                MessageListAction.RequestRecordAudioPermission -> {
                    // Asks the user directly. A grant goes to onRecordAudioPermissionGranted
                    // rather than onAudioPermissionIsChecked, so the view model can tell a fresh
                    // grant from an existing one.
                    systemPermissionDelegate.requestPermission(
                        Manifest.permission.RECORD_AUDIO,
                        onGranted = { viewModel.onRecordAudioPermissionGranted() },
                        onDenied = { viewModel.onRecordAudioPermissionDenied() },
                        onDeniedForever = { viewModel.onAudioPermissionForeverDenied() }
                    )
                }

                is MessageListAction.OpenFile -> {
                    requireContext().openLocalFile(action.uri)
                }

                else -> performAction(action)
            }
        })
    }

    private fun observeAttachmentsMenuResult() {
        // The three keys are read independently, so a bundle may carry any combination of them.
        // Each missing value is simply skipped.
        setFragmentResultListener(attachmentsBottomSheetRequestKey) { _, bundle ->
            bundle.getParcelableCompat<AttachmentType>("attachment_type")
                ?.also(viewModel::onAttachmentTypeSelected)

            bundle.getParcelableCompat<ActionType>("action_type")
                ?.also(viewModel::onActionTypeSelected)

            bundle.getParcelableCompat<RecentVs>("recent")
                ?.also(viewModel::onRecentSelected)
        }
    }

    private fun observeSelectTemplateResult() {
        // Templates are only listened for on the Whatsapp channel.
        if (args.channelId != ChannelId.Whatsapp) return

        // Registered on the ancestor chosen by findParent, whose parent is a NavHostFragment. The
        // listener therefore sits on that host's child fragment manager, where navigation
        // destinations post their results, and follows that ancestor's lifecycle.
        findParent { it.parentFragment is NavHostFragment }.setFragmentResultListener("template") { _, bundle ->
            bundle.getParcelableCompat<SelectTemplateResult>("template")
                ?.also(viewModel::onTemplateSelected)
        }
    }

    private fun observeAskAiAssistantResult() {
        val resultKey = MessageListViewModel3.askAiResultKey(args.channelId)
        // The request key doubles as the bundle key, which is why the lambda's key argument is
        // used for the lookup.
        findParent { it.parentFragment is NavHostFragment }.setFragmentResultListener(resultKey) { key, bundle ->
            bundle.getParcelableCompat<AskAiAssistantResult>(key)
                ?.also(viewModel::onAskAiAssistantResult)
        }
    }

    private fun observeSelectCannedResponseResult() {
        val resultKey = MessageListViewModel3.snippetResultKey(args.channelId)
        // The snippet comes back as a plain string stored under the request key.
        findParent { it.parentFragment is NavHostFragment }.setFragmentResultListener(resultKey) { _, bundle ->
            bundle.getString(resultKey)?.also(viewModel::onSnippetSelected)
        }
    }

    private fun observeSelectFlowResult() {
        val resultKey = SelectFlowFragment.getResultKey(args.channelId)
        findParent { it.parentFragment is NavHostFragment }.setFragmentResultListener(resultKey) { key, bundle ->
            bundle.getParcelableCompat<SelectFlowResult>(key)?.also { result ->
                viewModel.onFlowSelectionResult(result)
            }
        }
    }

    private fun observeScheduledMessageResult() {
        // Includes the channel name, so an edit made for another channel's list is not delivered
        // here.
        val requestKey = "edit_scheduled_message_result_${args.channelId.name}"
        findParent { it.parentFragment is NavHostFragment }.setFragmentResultListener(requestKey) { key, bundle ->
            bundle.getParcelableCompat<ScheduledMessageOperation>(key)?.also(viewModel::onScheduledMessageResult)
        }
    }

    private fun observeRecordAudioPermissionDialog() {
        val requestKey = "record_audio_denied"
        // Listens on this fragment's own parent manager, not the navigation host's. The bundle
        // holds a MessageListAction chosen in the permission-denied dialog.
        setFragmentResultListener(requestKey) { key, bundle ->
            bundle.getParcelableCompat<MessageListAction>(key)?.also(viewModel::onRecordAudioPermissionAction)
        }
    }

    private fun observeImageAttached() {
        val requestKey = MessageListViewModel3.imageAttachResultKey(args.channelId)
        findParent { it.parentFragment is NavHostFragment }.setFragmentResultListener(requestKey) { _, bundle ->
            bundle.getParcelableCompat<Uri>(requestKey)?.also(viewModel::onImageToSendPicked)
        }
    }

    private fun observeScheduleMessageAssignmentAlertDialog() {
        // A fixed key without the channel name, registered on this fragment's parent manager like
        // the permission dialog.
        val requestKey = "scheduled_message_assignment_alert"
        setFragmentResultListener(requestKey) { key, bundle ->
            bundle.getParcelableCompat<MessageListAction>(key)?.also(viewModel::onScheduleMessageAssignmentDialogAction)
        }
    }

    private fun observeSendMessageMenu() {
        val requestKey = "message_menu_${args.channelId.name}"
        findParent { it.parentFragment is NavHostFragment }.setFragmentResultListener(requestKey) { key, bundle ->
            bundle.getParcelableCompat<SendMessageMenuAction2>(key)?.also { action ->
                viewModel.onSendMessageMenuItemSelected(action)
            }
        }
    }

    private fun observeImagePicked(requestCode: Int, data: Intent?) {
        // Only request code 100 is handled here. For example, a result with code 101 returns at
        // once and is handled by observeFilePicked instead.
        val requestCodeAttachImage = 100
        if (requestCode != requestCodeAttachImage || data == null) return
        // An intent without a data URI ends the handling silently.
        val uri = data.data ?: return
        viewModel.onImageToSendPicked(uri)
    }

    private fun observeFilePicked(requestCode: Int, data: Intent?) {
        val requestCodeAttachFile = 101
        if (requestCode != requestCodeAttachFile || data == null) return
        val uri = data.data ?: return
        // The display name is resolved through the content resolver before both the URI and the
        // name go to the view model.
        val fileName = uri.getFileName(requireContext())
        viewModel.onFileToSendPicked(uri, fileName)
    }

    private fun observeSearchAddressResult() {
        // Location search results, like templates, are only listened for on the Whatsapp channel.
        if (args.channelId != ChannelId.Whatsapp) return
        findParent { it.parentFragment is NavHostFragment }.setFragmentResultListener("location") { _, bundle ->
            bundle.getParcelableCompat<RecentLocationBo>("location")?.also { result ->
                viewModel.onSearchAddressResult(result)
            }
        }
    }
}

// Typed lookup on API 33+, type-checked cast of the untyped lookup below it.
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload returns null when the value is missing or has another class.
        getParcelable(key, T::class.java)
    } else {
        // The as? cast gives null for a value of another class, so each caller's ?.also skips it
        // instead of crashing.
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }
