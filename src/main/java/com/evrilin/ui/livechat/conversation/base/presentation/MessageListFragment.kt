/*
 * Hosts one message-list tab of a conversation screen as a Compose view and routes everything
 * through MessageListViewModel. That view model is built from the navigation args and from the
 * ConversationViewModel owned by the enclosing ConversationFragment. onAttach must run the
 * injector first, because the view model factory and the lifecycle delegates read the injected
 * fields. onCreateView collects the view model's state flows into the screen and hands back
 * callbacks; onViewCreated observes its one-shot actions and registers result listeners that
 * unpack a typed Parcelable from each bundle; observeNavigation shows snackbars or navigates.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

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
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.android.ex.findParent
import com.evrilin.android.ex.getFileName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.google.android.material.snackbar.Snackbar
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsDelegate
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.common.stable
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ex.openLocalFile
import com.evrilin.ui.action.performAction
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat.conversation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioPlaybackCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.observeFieldAddConfirmation
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.observeShortcutsMenuSelection
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.observeSystemFieldEdited
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetResult
import com.evrilin.ui.livechat.template.presentation.SelectTemplateResult
import com.evrilin.util.EventObserver
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioMediaSource

/**
 * A Fragment needs this no-argument constructor for the system to recreate it, so its inputs
 * travel only in the arguments Bundle that invoke sets and navArgs reads.
 */
class MessageListFragment() : DelegatableFragment() {

    companion object {
        /** The pager's call form (FragmentCreator / the tab pages): a fragment over these args. */
        @JvmStatic
        operator fun invoke(args: MessageListFragmentArgs) = MessageListFragment()
            .apply { arguments = args.toBundle() }
    }

    /**
     * Assigned by the injector in onAttach; until then reading any of these four throws
     * UninitializedPropertyAccessException, which is why every use sits in a lambda or callback
     * that runs later.
     */
    lateinit var mediaSource: AudioMediaSource
    lateinit var factory: MessageListViewModel.Factory
    /**
     * Used as the factory for the parent's ConversationViewModel, so the first tab to ask creates
     * it in the ConversationFragment's store and later tabs get that same instance.
     */
    lateinit var conversationViewModelFactory: ViewModelFactory
    lateinit var appPrefs: AppPrefs

    /**
     * Built lazily on first access from the nav args and the parent fragment's ConversationViewModel.
     * The factories it reads are only assigned in onAttach, so touching viewModel before attach
     * throws on the uninitialized lateinit.
     */
    val viewModel: MessageListViewModel by ViewModelLazy(
        MessageListViewModel::class,
        { viewModelStore },
        {
            // Every input is read inside this lambda, so the parent lookup, the navArgs parse and
            // factory.create all happen only when the view model is first created.
            createViewModelFactory {
                factory.create(
                    viewModels<ConversationViewModel>(
                        ownerProducer = { findParent { it is ConversationFragment } }, // the conversation screen, above the tabs
                        factoryProducer = { conversationViewModelFactory },
                    ).value,
                    args.conversationId,
                    args.channelId,
                    args.messageSendParams,
                    args.messageId,
                )
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * Parsed from the arguments Bundle on first read; navArgs throws if the fragment has no
     * arguments, so a fragment made without invoke or navigation fails here.
     */
    val args: MessageListFragmentArgs by navArgs()

    /**
     * Built at construction. The lambdas delay each viewModel access until a delegate runs, after
     * attach: a global exception dialog's action goes back to the view model, its navigation is
     * observed while the view exists, and its record-audio permission actions are checked and
     * requested here.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverFragmentDelegate(
            { viewModel },
            { viewLifecycleOwner },
            ::observeNavigation,
        ),
        SystemPermissionsDelegate(this, { viewModel }, { appPrefs }),
    )

    /**
     * Receives picker results for images and files; request codes other than 100 and 101 match no
     * branch and are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and results without a Uri end here silently: RESULT_CANCELED, or
        // RESULT_OK with null data, returns before the request code is looked at.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val uri = data.data ?: return
        when (requestCode) {
            // An image was picked: the view model opens its preview before it is attached
            100 -> viewModel.onImageToSendPicked(uri)
            // A file was picked: the view model reads and sends it
            101 -> viewModel.onFileToSendPicked(uri, uri.getFileName(requireContext()))
        }
    }

    /**
     * The injector runs right after super and before any delegate or view callback, all of which
     * reach viewModel and so need the factories set here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view tree is a single ComposeView; its content reads viewModel, so this is where the
        // view model is created if nothing touched it earlier.
        return ComposeView(
            requireContext(),
        ).apply {
            // Disposed with the view lifecycle, so no state flow is collected after the view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Only the message list and chat box give initial values (Loading and None); the
                // other six collectors are called without one. Any emission recomposes
                // MessageListScreen with the new value.
                val messages = viewModel.messages.collectAsStateLifecycleAware(ContentVs2.Loading)
                val bottomSheet = viewModel.bottomSheet.collectAsStateLifecycleAware()
                val dialog = viewModel.dialog.collectAsStateLifecycleAware()
                val highlight = viewModel.messageHighlightVs.collectAsStateLifecycleAware()
                val playback = viewModel.audioPlaybackState.collectAsStateLifecycleAware()
                val suggests = viewModel.suggests.collectAsStateLifecycleAware()
                val scheduledMessagesInfoVs = viewModel.scheduledMessagesInfoVs.collectAsStateLifecycleAware()
                val chatBoxState = viewModel.chatBoxState.collectAsStateLifecycleAware(ChatBoxVs2.None)

                // The view model itself is passed as several callback interfaces, so the screen
                // calls it directly for list, menu, attachment, automation and dialog events.
                MessageListScreen(
                    colors = args.channelId.toLiveChatColors(),
                    vs = messages.value,
                    sendTemplateBottomSheetVs = bottomSheet.value,
                    confirmDiscardSendTemplateDialogVs = dialog.value,
                    messageHighlightVs = highlight.value.stable(),
                    onEmptyViewButtonClick = { viewModel.onEmptyViewButtonClick(it) },
                    onEmptyViewSecondButtonClick = { viewModel.onEmptyViewSmallButtonClick(it) },
                    onFabClick = { viewModel.onScrollDownFabClick() },
                    messageListCallbacks = viewModel,
                    audioPlaybackState = playback.value,
                    audioPlaybackCallbacks = remember(viewModel) {
                        // remember is keyed on the lazy view model, which is one instance for the
                        // fragment, so these callbacks and the player listener are built once per
                        // composition, not on each recomposition. mediaItem falls back to the url
                        // when no media id is given: getMediaItem(u, null) becomes getMediaItem(u,
                        // u).
                        AudioPlaybackCallbacks(
                            mediaItem = { url, mediaId -> mediaSource.getMediaItem(url, mediaId ?: url) },
                            onAudioPlayerCloseClick = { viewModel.onAudioPlayerCloseClick() },
                            audioPlayerListener = object : Player.Listener {
                                override fun onEvents(player: Player, events: Player.Events) {
                                    // Only is-playing and playback-state changes are forwarded,
                                    // with the current item's media id, which is null when the
                                    // player holds no item.
                                    if (events.containsAny(Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                                        viewModel.onAudioIsPlayingChange(
                                            player.currentMediaItem?.mediaId,
                                            player.isPlaying,
                                            player.playbackState,
                                        )
                                    }
                                }

                                override fun onPlayerError(error: PlaybackException) {
                                    // Only the fact of an error is reported; the PlaybackException
                                    // is dropped, unlike the recorded-audio listener below, which
                                    // passes it on.
                                    viewModel.onAudioPlayerError()
                                }
                            },
                        )
                    },
                    suggests = suggests.value,
                    onSuggestClick = { viewModel.onSuggestClick(it) },
                    onViewScheduledMessagesClick = { viewModel.onScheduledMessagesViewClick() },
                    scheduledMessagesInfoVs = scheduledMessagesInfoVs.value,
                    chatBoxState = chatBoxState.value,
                    chatBoxCallbacks = remember(viewModel) {
                        // Each chat box callback forwards one-to-one to a view model method; they
                        // are built once per composition for the same reason as the playback
                        // callbacks.
                        ChatBoxCallbacks(
                            onTextChange = { text -> viewModel.onChatBoxTextChange(text) },
                            onSendClick = { viewModel.onChatBoxSendClick() },
                            onSendLongClick = { viewModel.onChatBoxSendLongClick() },
                            onMicClick = { viewModel.onChatBoxMicClick() },
                            onAddAttachmentClick = { viewModel.onChatBoxAddAttachmentClick() },
                            onMenuClick = { viewModel.onChatBoxMenuClick() },
                            onDeleteClick = { viewModel.onChatBoxDeleteClick() },
                            onStopAudioRecordingClick = { viewModel.onStopAudioRecordingClick() },
                            onPlayAudioRecordClick = { viewModel.onPlayAudioRecordClick() },
                            onPauseAudioRecordClick = { viewModel.onPauseAudioRecordClick() },
                            audioRecordPlayerListener = object : Player.Listener {
                                override fun onEvents(player: Player, events: Player.Events) {
                                    if (events.containsAny(Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                                        // The recorded-audio listener needs no media id, only the
                                        // playing flag and the playback state.
                                        viewModel.onAudioRecordIsPlayingChange(player.isPlaying, player.playbackState)
                                    }
                                }

                                override fun onPlayerError(error: PlaybackException) {
                                    viewModel.onAudioRecordPlayerError(error)
                                }
                            },
                            onDisabledActionClick = { key -> viewModel.onDisabledChatBoxActionClick(key) },
                            onDisabledLinkClick = { url -> viewModel.onDisabledChatBoxLinkClick(url) },
                            onLifecyclePause = { viewModel.onChatBoxLifecyclePause() },
                        )
                    },
                    onMessageHighlighted = { viewModel.onMessageHighlighted() },
                    quickActionsMenuCallbacks = viewModel,
                    pauseAutomationMenuCallbacks = viewModel,
                    attachmentsMenuCallbacks = viewModel,
                    confirmUnsubscribeDialogCallbacks = viewModel,
                    menuCallbacks = viewModel,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen marks its conversation read again.
        viewModel.onResume()
    }

    /**
     * Runs each time a view is created. FragmentManager keeps one result listener per key, so each
     * registration replaces the one from an earlier view. A result set before registration is held
     * and delivered once the listener's owner is started. Keys built from the channel id stop tabs
     * for different channels from replacing each other's listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle: a file to open is opened here, every other action is
        // performed as the app's actions are.
        viewModel.action.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                is MessageListAction.OpenFile -> requireContext().openLocalFile(action.uri)
                else -> performAction(action)
            }
        })
        // This key has no channel part, so it is registered only for the one channel id checked
        // here; the location listener below follows the same rule.
        if (args.channelId == ChannelId.Whatsapp) {
            resultHost().setFragmentResultListener("template") { key, bundle ->
                bundle.getParcelableCompat<SelectTemplateResult>(key)?.also(viewModel::onTemplateSelected)
            }
        }
        // Each listener reads its payload under the request key itself; an absent or wrong-typed
        // value gives null, and then the view model is not called.
        resultHost().setFragmentResultListener(MessageListViewModel.askAiResultKey(args.channelId)) { key, bundle ->
            bundle.getParcelableCompat<AskAiAssistantResult>(key)?.also(viewModel::onAskAiAssistantResult)
        }
        resultHost().setFragmentResultListener(MessageListViewModel.snippetResultKey(args.channelId)) { key, bundle ->
            bundle.getParcelableCompat<SelectSnippetResult>(key)?.also(viewModel::onCannedResponseSelectionResult)
        }
        resultHost().setFragmentResultListener(SelectFlowFragment.getResultKey(args.channelId)) { key, bundle ->
            bundle.getParcelableCompat<SelectFlowResult>(key)?.also(viewModel::onFlowSelectionResult)
        }
        // The key ends with the channel enum's name, for example _Whatsapp for ChannelId.Whatsapp.
        resultHost().setFragmentResultListener("edit_scheduled_message_result_${args.channelId.name}") { key, bundle ->
            bundle.getParcelableCompat<ScheduledMessageOperation>(key)?.also(viewModel::onScheduledMessageResult)
        }
        // Registered on this fragment itself, not on the host: the dialog posts its result here.
        setFragmentResultListener("record_audio_denied") { key, bundle ->
            bundle.getParcelableCompat<MessageListAction>(key)?.also(viewModel::onRecordAudioPermissionAction)
        }
        // The image preview's send: the previewed image goes out (ImageAttachedResultListener's step).
        resultHost().setFragmentResultListener(MessageListViewModel.imageAttachResultKey(args.channelId)) { key, bundle ->
            bundle.getParcelableCompat<Uri>(key)?.also { viewModel.onImageSendClick(ImageAttach(it)) }
        }
        // Like the denied-permission listener, this one has this fragment as lifecycle owner, so
        // its result is handled only while this tab is started.
        setFragmentResultListener("scheduled_message_assignment_alert") { key, bundle ->
            bundle.getParcelableCompat<MessageListAction>(key)?.also(viewModel::onScheduleMessageAssignmentDialogAction)
        }
        resultHost().setFragmentResultListener("message_menu_${args.channelId.name}") { key, bundle ->
            bundle.getParcelableCompat<SendMessageMenuAction>(key)?.also(viewModel::onSendMessageMenuItemSelected)
        }
        if (args.channelId == ChannelId.Whatsapp) {
            resultHost().setFragmentResultListener("location") { key, bundle ->
                bundle.getParcelableCompat<RecentLocationBo>(key)?.also(viewModel::onSearchAddressResult)
            }
        }
        observeShortcutsMenuSelection(viewModel)
        observeFieldAddConfirmation(viewModel)
        observeSystemFieldEdited(viewModel)
    }

    /**
     * Called by the navigation delegate for each action the view model emits; a
     * snackbar-with-action returns right after it is shown, and every other action goes to
     * navigate.
     */
    fun observeNavigation(action: NavigationAction) {
        // A snackbar with an action (an AI label's removal and its undo): the action goes back to the view model.
        if (action is GlobalNavigationAction.SnackbarWithAction) return Snackbar.make(requireView(), action.text.getString(requireContext()), Snackbar.LENGTH_LONG)
            .setAction(action.actionText.getString(requireContext())) { viewModel.onSnackbarActionClick(action.action) }.show()
        navigate(action)
    }

    /** The ancestor directly under the NavHostFragment, where results set through navigation arrive. */
    private fun resultHost() = findParent { it.parentFragment is NavHostFragment }
}

// Typed lookup on API 33+, type-checked cast of the untyped lookup below it.
private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        // The as? cast turns a value of another type into null instead of a ClassCastException, so
        // the listeners' ?.also skips it.
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }
