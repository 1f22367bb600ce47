/*
 * Hosts a live chat screen: a reversed message list, a chat box or a disabled chat box, snippet
 * suggestions, an inline audio player and an optional scheduled-messages panel. onViewCreated
 * binds every view and then registers observers. These push view-model state (content, chat
 * action, suggestions) into the views and turn one-shot actions into scrolling, playback,
 * permission checks or shared action handling. Dialog and picker results come back through
 * fragment result listeners and onActivityResult, and each is handed to a matching view-model
 * method. The ExoPlayer is built and attached in onStart, paused in onPause and released in
 * onStop, so every playback path first checks the player view's player.
 */
package com.evrilin.ui.livechat2.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.util.Util
import com.evrilin.R
import com.evrilin.android.ex.color
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.findParent
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.getFileName
import com.evrilin.android.ex.quickScrollToPosition
import com.evrilin.android.ex.visible
import com.evrilin.app
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.FirstItemShowListener
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.common.presentation.delegate.permissionsdelegate.SystemPermissionsDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.snackbar.SnackbarAnchorProvider
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.group.card.NestedCardItemDecoration
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ex.openLocalFile
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.performAction
import com.evrilin.ui.conversation.base.presentation.SuggestsAdapter
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.conversation.quickactions.ConversationQuickActionsDialogFragment
import com.evrilin.ui.conversation.quickactions.ConversationQuickActionsDialogFragmentArgs
import com.evrilin.ui.conversation.template.presentation.SelectTemplateResult
import com.evrilin.ui.livechat2.presentation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat2.presentation.fileattach.FileAttachTypeDialogFragment
import com.evrilin.ui.livechat2.presentation.fileattach.FileAttachmentType
import com.evrilin.ui.livechat2.presentation.items.audio.AudioPlaybackPayloadAction
import com.evrilin.ui.livechat2.presentation.items.audio.out.OutAudioMessageCallbacks
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.ChatBoxActionButtonCallbacks
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.ChatBoxView
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.InputMessageFieldCallbacks
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.PreviewMessageFieldCallbacks
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileCallbacks
import com.evrilin.ui.livechat2.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat2.presentation.items.image.`in`.InImageMessageCallbacks
import com.evrilin.ui.livechat2.presentation.items.image.out.OutImageMessageCallbacks
import com.evrilin.ui.livechat2.presentation.items.system.SystemMessageCallbacks
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat2.presentation.shortcut.observeFieldAddConfirmation
import com.evrilin.ui.livechat2.presentation.shortcut.observeShortcutsMenuSelection
import com.evrilin.ui.livechat2.presentation.shortcut.observeSystemFieldEdited
import com.evrilin.ui.livechat2.presentation.theme.FacebookLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.InstagramLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.LiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.SmsLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.TelegramLiveChatColors
import com.evrilin.ui.livechat2.presentation.theme.WhatsappLiveChatColors
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.evrilin.widget.IndicatorFloatingActionButton
import com.evrilin.widget.adapter.header.HorizontalSpaceDecoration
import java.util.Formatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fragment whose inputs come only from its navigation arguments. Through SnackbarAnchorProvider it
 * also chooses which view snackbars attach above.
 */
class MessageListFragment2 : DelegatableFragment(R.layout.fragment_message_list_2), SnackbarAnchorProvider {

    /**
     * Filled in onAttach by the user-scoped injector. It must be set before viewModel is first
     * read, because the assisted factory below uses it.
     */
    @Inject
    lateinit var factory: MessageListViewModel2.Factory

    /**
     * Read once in onViewCreated to decide whether the scheduled-messages panel is shown.
     */
    @Inject
    lateinit var featureToggles: FeatureToggles

    /**
     * Builds the media item for a message URL in startPlayback. The message id is passed along,
     * and the id check in startPlayback and the playing-state listener both compare against it.
     */
    @Inject
    lateinit var mediaSource: AudioMediaSource

    private val args: MessageListFragment2Args by navArgs()
    /**
     * Created lazily through the assisted factory from the four navigation arguments, so the first
     * access must come after onAttach has injected factory.
     */
    val viewModel: MessageListViewModel2 by assistedViewModel {
        factory.create(
            args.conversationId,
            args.channelId,
            args.messageSendParams,
            args.messageStylingParams,
        )
    }

    private lateinit var scrollDownFab: IndicatorFloatingActionButton
    private lateinit var contentView: View
    private lateinit var progressView: View
    private lateinit var chatBottomLayout: View
    /**
     * Reversed list, so adapter position 0 is drawn at the bottom. ScrollToLastMessage relies on
     * this by scrolling to 0.
     */
    internal lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MessageListAdapter2
    private lateinit var emptyView: EmptyView
    /**
     * Item decoration that marks a position after a ScrollToPosition action has scrolled to it.
     */
    internal lateinit var itemHighlighter: ItemHighlighter
    private lateinit var firstItemShowListener: FirstItemShowListener
    private lateinit var suggestsAdapter: SuggestsAdapter
    private lateinit var divider: View
    private lateinit var snippetsSuggestRv: SuggestsRecyclerView
    /**
     * Nullable, unlike the other views, so every use goes through a safe call.
     */
    private var chatBox: ChatBoxView? = null
    private lateinit var disabledChatBox: ComposeView
    /**
     * The player attached to this view is the only handle on playback. Close, pause, stop and
     * startPlayback all act on audioPlayerView.player, and nothing happens while it is null.
     */
    internal lateinit var audioPlayerView: StyledPlayerControlView
    private lateinit var audioPlayerCloseBtn: ImageButton
    private lateinit var audioPlayerCountDownTv: TextView

    /**
     * Lazy so the viewModel method references are bound only when an error state is first
     * rendered.
     */
    private val emptyViewCallbacks: EmptyViewCallbacks by fastLazy {
        EmptyViewCallbacks(
            onReloadClick = viewModel::onReloadMessagesClicked,
            onOpenTicketListClick = viewModel::onOpenTicketListClicked,
        )
    }

    /**
     * Routes the chat box's snippet, image, file and audio attach buttons, emoji insertion and
     * action-button events straight to the view model.
     */
    private val chatBoxCallbacks: ChatBoxActionButtonCallbacks by fastLazy {
        ChatBoxActionButtonCallbacks(
            onSnippetClick = viewModel::onSnipAttachClicked,
            onImageClick = viewModel::onImageAttachClicked,
            onFileClick = viewModel::onFileAttachClicked,
            onAudioClick = viewModel::onAudioAttachClicked,
            onEmojiInserted = viewModel::onEmojiInserted,
            onChatBoxActionButtonEvent = viewModel::onChatBoxActionButtonEvent,
        )
    }

    private val inputMessageFieldCallbacks: InputMessageFieldCallbacks by fastLazy {
        InputMessageFieldCallbacks(
            onTextChanged = viewModel::onMessageChanged,
        )
    }

    private val previewMessageFieldCallbacks: PreviewMessageFieldCallbacks by fastLazy {
        PreviewMessageFieldCallbacks(
            onClearClicked = viewModel::onPreviewCloseClicked,
        )
    }

    /**
     * Maps list scroll edges and page visibility to view-model paging calls. The PagingListener
     * below turns scroll events into these callbacks.
     */
    private val pagingCallbacks: PagingCallbacks by fastLazy {
        PagingCallbacks(
            onBottomReached = viewModel::onBottomReached,
            onPageBecomeVisible = viewModel::onPageBecomeVisible,
            onTopReached = viewModel::onTopReached,
            onPageBecomeInvisible = viewModel::onPageBecomeInvisible,
        )
    }
    private val pagingListener: PagingListener by fastLazy { PagingListener(pagingCallbacks) }
    /**
     * One listener instance is reused and added to each new player built in onStart. It reports
     * play/pause changes keyed by the media id of the current item.
     */
    private val audioPlayerListener: Player.Listener by fastLazy {
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Nothing is reported when there is no player or no current media item, because
                // there is no id to key the change by.
                val mediaId = audioPlayerView.player?.currentMediaItem?.mediaId ?: return
                viewModel.onAudioPlayingChanged(mediaId, isPlaying)
            }
        }
    }

    /**
     * Built at construction as a field, before any lifecycle callback, so permission checks in
     * observeAction can use it at any time.
     */
    private val systemPermissionDelegate = SystemPermissionsDelegate(this)

    /**
     * Injection happens here, before onViewCreated and before any lazy viewModel access. The cast
     * throws ClassCastException if the host activity is not a LoggedUserScopedActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val loggedActivity = requireActivity() as LoggedUserScopedActivity
        loggedActivity.app().userScopedInjector.inject(this)
    }

    /**
     * The first delegate forwards a GlobalAction returned under the global exception dialog key; a
     * bundle without one is ignored. The second delegate observes the view model's navigation
     * actions during the view lifecycle and hands each one to observeNavigation.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") { bundle ->
            bundle.getParcelable<GlobalAction>("GLOBAL_EXCEPTION_DIALOG_KEY")?.let {
                viewModel.onGlobalActionPerform(it)
            }
        },
        NavigationObserverFragmentDelegate(
            { viewModel },
            { viewLifecycleOwner },
            ::observeNavigation
        )
    )

    /**
     * A new player is built on every start because onStop releases the previous one. onStart runs
     * after onViewCreated, so audioPlayerView is already bound here.
     */
    override fun onStart() {
        super.onStart()
        val player = ExoPlayer.Builder(requireContext()).build()
        player.repeatMode = Player.REPEAT_MODE_OFF
        // A negative timeout keeps the player controls visible instead of auto-hiding them.
        audioPlayerView.setShowTimeoutMs(-1)
        player.addListener(audioPlayerListener)
        // The countdown shows the remaining time, duration minus position. For a 30000 ms clip at
        // position 12000 it shows 18000 ms, formatted as 0:18. While buffering or after the end it
        // shows 0.
        audioPlayerView.setProgressUpdateListener { position, _ ->
            val countDownTimerPosition = when (player.playbackState == Player.STATE_BUFFERING || player.playbackState == Player.STATE_ENDED) {
                true -> 0L
                else -> player.duration - position
            }

            val builder = StringBuilder()
            // A fresh StringBuilder and Formatter are created on each progress tick and formatted
            // in the default locale.
            audioPlayerCountDownTv.text = Util.getStringForTime(builder, Formatter(builder, Locale.getDefault()), countDownTimerPosition)
        }
        // Attaching the player last means the listener and progress callback are in place before
        // the view can drive it.
        audioPlayerView.player = player
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Views are bound before any observer is registered, because the observers write to these
     * lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = requireView().findViewById(R.id.content_layout)
        recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_messages).apply {
            // reverseLayout puts item 0 at the bottom. stackFromEnd stays false so a short list
            // starts from that bottom edge.
            val layoutManager = LinearLayoutManager(context).apply {
                reverseLayout = true
                stackFromEnd = false
            }
            setHasFixedSize(true)
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            this.layoutManager = layoutManager
            itemHighlighter = ItemHighlighter(
                color(2131100510),
                this
            )
            // The fragment's adapter field is assigned before the decorations below, because the
            // card decoration reads adapter.items on each draw.
            this@MessageListFragment2.adapter = createAdapter(this, layoutManager)
            adapter = this@MessageListFragment2.adapter
            // Hides the scroll-down button while the first item, the bottom of the reversed list,
            // is shown, and shows it otherwise.
            firstItemShowListener = FirstItemShowListener(layoutManager) { shown ->
                when (shown) {
                    true -> scrollDownFab.hide()
                    false -> scrollDownFab.show()
                }
            }
            // getOrNull gives no group for positions outside the current items instead of
            // throwing.
            addItemDecoration(NestedCardItemDecoration(context) { position ->
                this@MessageListFragment2.adapter.items.getOrNull(position)?.group
            })
            // The highlighter is added after the card decoration, so it draws on top of it.
            addItemDecoration(itemHighlighter)
            // Both scroll listeners receive every scroll: one drives paging, the other drives the
            // scroll-down button.
            addOnScrollListener(pagingListener)
            addOnScrollListener(firstItemShowListener)
        }
        progressView = requireView().findViewById(R.id.progress_bar)
        emptyView = requireView().findViewById(R.id.empty_view)
        scrollDownFab = requireView().findViewById<IndicatorFloatingActionButton>(R.id.fab_scroll_down).apply {
            setOnClickListener { viewModel.onScrollDownFabClick() }
        }
        chatBottomLayout = requireView().findViewById(R.id.layout_bottom_fixed)
        divider = requireView().findViewById(R.id.divider)
        // Horizontal strip of suggestions. Clicking one goes to onSuggestClicked, and the spacing
        // between items is 8 dp converted to pixels.
        snippetsSuggestRv = (requireView().findViewById(R.id.snippets_suggest) as SuggestsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            suggestsAdapter = SuggestsAdapter(
                viewModel::onSuggestClicked
            )
            adapter = suggestsAdapter
            addItemDecoration(HorizontalSpaceDecoration(dip2px(8)))
        }
        // The close button pauses the player, clears its media items and hides the player view.
        // When no player is attached it only hides the view.
        audioPlayerView = requireView().findViewById<StyledPlayerControlView>(R.id.pl_audio).apply {
            audioPlayerCloseBtn = findViewById<ImageButton>(R.id.btn_close).apply {
                setOnClickListener {
                    player?.apply {
                        pause()
                        clearMediaItems()
                    }
                    audioPlayerView.gone()
                }
            }
            audioPlayerCountDownTv = findViewById<TextView>(R.id.tv_count_down_timer)
        }

        // With the toggle off, the compose view is left as it is and no content is set.
        if (featureToggles.scheduledMessagesEnabled.value) {
            requireView().findViewById<ComposeView>(R.id.scheduled_messages_compose).apply {
                visible()
                // The composition is disposed with the view lifecycle, not the fragment, so it
                // does not outlive the view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    val viewState = viewModel.scheduledMessagesInfoVs.observeAsState()
                    // Nothing is composed until scheduledMessagesInfoVs has a value.
                    viewState.value?.let {
                        EvriLinTheme {
                            ScheduledMessagesContent(
                                viewState = it,
                                fragment = this@MessageListFragment2,
                            )
                        }
                    }
                }
            }
        }

        // Made visible immediately; observeChatAction then shows or hides it for each chat action
        // state.
        chatBox = requireView().findViewById<ChatBoxView>(R.id.chat_box).apply {
            visible()
            setCallbacks(chatBoxCallbacks)
            setInputMessageFieldCallbacks(inputMessageFieldCallbacks)
            setPreviewMessageFieldCallbacks(previewMessageFieldCallbacks)
        }
        // Its composition draws content only for DisabledVs. Its visibility is set separately in
        // observeChatAction.
        disabledChatBox = requireView().findViewById<ComposeView>(R.id.disabled_chat_box).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val viewState = viewModel.chatAction.observeAsState().value
                if (viewState is ChatActionVs.DisabledVs) {
                    EvriLinTheme {
                        DisabledChatBoxContent(
                            vs = viewState,
                            fragment = this@MessageListFragment2,
                        )
                    }
                }
            }
        }
        // The order only affects which listener is registered first. All of these need the views
        // bound above.
        observeContent()
        observeChatAction()
        observeAction()
        observeSnippetSelection()
        observeFlowSelection()
        observeSnippetsSuggest()
        observeSendMessageMenu()
        observeTemplateSelection()
        observeShortcutsMenuSelection(viewModel)
        observeImageAttached()
        observeFieldAddConfirmation(viewModel)
        observeSystemFieldEdited(viewModel)
        observeRecordAudioPermissionDialog()
        observeScheduleMessageAssignmentAlertDialog()
        observeScheduledMessageResult()
        observeAskAiAssistantResult()
        observeFileAttachmentTypeResult()
    }

    /**
     * Only RESULT_OK results go further. Both helpers are called, and each acts only on its own
     * request code, so at most one of them does anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            observeImagePicked(requestCode, data)
            observeFilePicked(requestCode, data)
        }
    }

    /**
     * Every view interaction on a list item is wired to a view-model method reference. The final
     * lambda reads the list width at call time, not when the adapter is built.
     */
    private fun createAdapter(recyclerView: RecyclerView, lm: LinearLayoutManager) = MessageListAdapter2(
        args.channelId.toLiveChatColors(),
        args.messageStylingParams,
        TextItemCallbacks(
            onLongClick = viewModel::onTextItemLongClicked,
            onStateClick = viewModel::onTextItemStateClicked
        ),
        OutMessageCallbacks2(onMenuClicked = viewModel::onOutMessageMenuClicked),
        InImageMessageCallbacks(onImageClicked = viewModel::onInImageClicked),
        OutImageMessageCallbacks(
            onClick = viewModel::onOutImageClicked,
            onRetryClick = viewModel::onOutImageRetryClicked,
            onResetClick = viewModel::onOutImageResetClicked,
        ),
        SystemMessageCallbacks(
            getShowTimelineMessages = viewModel::getShowTimelineMessages,
            onTimelineChanged = viewModel::onTimelineChanged,
            onShowTimelineChanged = viewModel::onShowTimelineChanged,
        ),
        viewModel::getTimelineMode,
        viewModel::onSystemEditClicked,
        viewModel::onOpenLinkClicked,
        InfoBannerCallbacks(
            onHideClicked = viewModel::onCloseConfigClicked,
            onSendInstructionsClicked = viewModel::onSendInstructionsClick
        ),
        viewModel::getPremiumHeaderToggleData,
        OutAudioMessageCallbacks(
            onAudioPlayClick = viewModel::onInAudioMessagePlayPauseClick,
            durationFormat = viewModel::onInAudioMessageFormat,
        ),
        viewModel::getNeedToShowFileNames,
        viewModel::getImageLoadData,
        FileCallbacks(
            onFileAccepted = viewModel::onInDocumentAccepted,
            onFileDeclined = viewModel::onInDocumentDeclined,
            getNeedToDeclineFiles = viewModel::getNeedToDeclineFiles,
            onAcceptFile = viewModel::onAcceptFileChecked
        ),
        FileObserverCallbacks(
            onObserverFileCheckedChanged = viewModel::onObserverFileCheckedChanged,
            onObserverFileAccepted = viewModel::onObserverFileAccepted
        ),
        viewModel::onImageLoadDataObtained,
        viewModel::onLoadImage,
        lm,
        viewModel::getNeedToShowObserverFileNames,
        { recyclerView.width }
    )

    /**
     * Collected in the view lifecycle scope, so collection stops when the view is destroyed. Each
     * state leaves exactly one of content, empty view and progress visible.
     */
    private fun observeContent() {
        viewModel.messages.onEach { vs ->
            when (vs) {
                ContentVs.Loading -> renderLoading()
                is ContentVs.Error -> renderError(vs.data)
                is ContentVs.Data -> renderData(vs.value)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each state sets all four bottom views, so a state change never leaves an earlier state's
     * view showing. None hides the whole bottom area, divider included.
     */
    private fun observeChatAction() {
        viewModel.chatAction.observe(viewLifecycleOwner) { vs ->
            when (vs) {
                is ChatActionVs.DisabledVs -> {
                    chatBottomLayout.visible()
                    chatBox?.gone()
                    disabledChatBox.visible()
                    divider.visible()
                }
                is ChatActionVs.ChatBoxVs -> {
                    chatBottomLayout.visible()
                    chatBox?.visible()
                    chatBox?.bindViewState(vs)
                    disabledChatBox.gone()
                    divider.visible()
                }
                ChatActionVs.None -> {
                    chatBottomLayout.gone()
                    chatBox?.gone()
                    disabledChatBox.gone()
                    divider.gone()
                }
            }
        }
    }

    /**
     * The latch is built once per view and passed only to performAction for actions not handled
     * here. It uses the fragment's lifecycleScope, not the view's.
     */
    private fun observeAction() {
        val progressTimeLatch = ProgressTimeLatch(
            0L,
            500L,
            lifecycleScope,
        )
        viewModel.action.observe(
            viewLifecycleOwner,
            EventObserver { action ->
                when (action) {
                    is MessageListAction.ShowChatBoxHint -> chatBox?.showHint(action.textRes)
                    is MessageListAction.ScrollToPosition -> {
                        // Runs in a coroutine so the highlight is applied only after
                        // quickScrollToPosition has returned.
                        viewLifecycleOwner.lifecycleScope.launch {
                            recyclerView.quickScrollToPosition(action.position)
                            itemHighlighter.highlight(action.position)
                        }
                    }
                    // Position 0 is the bottom of the reversed list.
                    MessageListAction.ScrollToLastMessage -> recyclerView.quickScrollToPosition(0)
                    is MessageListAction.PlayAudio -> startPlayback(action.payload)
                    MessageListAction.PauseAudio -> pausePlayback()
                    is MessageListAction.CheckAndRequestIfNecessaryRecordAudioPermission -> {
                        // Check path with four outcomes: granted, explanation needed, never ask
                        // again and denied, each routed to the view model.
                        systemPermissionDelegate.checkPermission(
                            permission = Manifest.permission.RECORD_AUDIO,
                            onGranted = viewModel::onRecordAudioPermissionGranted,
                            onShowPermissionExplanation = viewModel::onShowRecordAudioPermissionExplanation,
                            onNeverShowAgain = viewModel::onRecordAudioNeverShowAgainSelected,
                            onDenied = viewModel::onRecordAudioPermissionDenied
                        )
                    }
                    is MessageListAction.RequestRecordAudioPermission -> {
                        // Direct request path. Unlike the check path, it has no explanation
                        // callback.
                        systemPermissionDelegate.requestPermission(
                            permission = Manifest.permission.RECORD_AUDIO,
                            onGranted = viewModel::onRecordAudioPermissionGranted,
                            onNeverShowAgain = viewModel::onRecordAudioNeverShowAgainSelected,
                            onDenied = viewModel::onRecordAudioPermissionDenied
                        )
                    }
                    is MessageListAction.OpenFile -> requireContext().openLocalFile(action.uri)
                    else -> performAction(action, progressTimeLatch)
                }
            }
        )
    }

    /**
     * Priority order is the scroll-down button if it is visible, then the suggestion strip if it
     * holds items, then the chat box if it is visible. For example, with the button hidden and
     * three suggestions, snackbars anchor to the suggestion strip; with nothing present they get
     * no anchor.
     */
    override fun findSnackbarAnchorView(): View? = when {
        scrollDownFab.visibility == View.VISIBLE -> scrollDownFab
        suggestsAdapter.itemCount != 0 -> snippetsSuggestRv
        chatBox?.visibility == View.VISIBLE -> chatBox
        else -> null
    }

    /**
     * The new items are posted to the list's message queue and applied on a later frame, while the
     * visibility switches take effect at once.
     */
    private fun renderData(items: List<ItemVs>) {
        recyclerView.post {
            adapter.setItems(items)
        }
        contentView.visible()
        emptyView.gone()
        progressView.gone()
    }

    /**
     * Binds the error state together with its reload and ticket-list callbacks before showing the
     * empty view.
     */
    private fun renderError(error: EmptyVs) {
        emptyView.bindViewState(error, emptyViewCallbacks)
        contentView.gone()
        emptyView.visible()
        progressView.gone()
    }

    private fun renderLoading() {
        contentView.gone()
        emptyView.gone()
        progressView.visible()
    }

    /**
     * An empty list hides the strip. A non-empty one shows it and scrolls back to the first
     * suggestion on every update.
     */
    private fun observeSnippetsSuggest() {
        viewModel.suggests.observe(viewLifecycleOwner) { items ->
            suggestsAdapter.setItems(items)
            if (items.isNotEmpty()) {
                snippetsSuggestRv.visible()
                snippetsSuggestRv.scrollToPosition(0)
            } else {
                snippetsSuggestRv.gone()
            }
        }
    }

    /**
     * Pauses before the superclass call. The player itself is kept until onStop.
     */
    override fun onPause() {
        pausePlayback()
        super.onPause()
    }

    /**
     * Reports the current content position to the view model, then releases the player and hides
     * its view. onStart builds a new player next time.
     */
    override fun onStop() {
        super.onStop()
        audioPlayerView.player?.apply {
            viewModel.onPlayingPlayerReleased(contentPosition)
            release()
            audioPlayerView.gone()
        }
    }

    /**
     * A null or blank URL is ignored. If the requested message is already loaded, an ended clip is
     * moved back to its default position and any other state toggles play/pause. Otherwise the
     * media is replaced and prepared: a non-zero startTimestamp, such as 4000, leads to
     * seekTo(4000), while 0 leads to play. Without a player the view is hidden.
     */
    private fun startPlayback(payload: AudioPlaybackPayloadAction) {
        val url = payload.url
        if (url.isNullOrBlank()) return

        audioPlayerView.player?.apply {
            audioPlayerView.visible()
            if (currentMediaItem?.mediaId == payload.messageId) {
                if (playbackState == Player.STATE_ENDED) {
                    seekToDefaultPosition()
                } else {
                    when (isPlaying) {
                        true -> pause()
                        else -> play()
                    }
                }
            } else {
                clearMediaItems()
                setMediaItem(mediaSource.getMediaItem(url, payload.messageId))
                prepare()
                when {
                    payload.startTimestamp != 0L -> seekTo(payload.startTimestamp)
                    else -> play()
                }
            }
        } ?: audioPlayerView.gone()
    }

    /**
     * Does nothing when no player is attached, for example after onStop.
     */
    private fun pausePlayback() {
        audioPlayerView.player?.pause()
    }

    /**
     * Picks the colour set for the list's channel. Any channel not listed falls back to one of the
     * listed colour sets.
     */
    private fun ChannelId.toLiveChatColors(): LiveChatColors = when (this) {
        is ChannelId.Telegram -> TelegramLiveChatColors
        is ChannelId.Sms -> SmsLiveChatColors
        is ChannelId.Facebook -> FacebookLiveChatColors
        is ChannelId.Whatsapp -> WhatsappLiveChatColors
        is ChannelId.Instagram -> InstagramLiveChatColors
        else -> FacebookLiveChatColors
    }

    /**
     * Registered on the fragment that findParent returns for the predicate parentFragment == null,
     * under a key scoped to this channel. A result reaches here only if it is set on that
     * fragment's manager with that key.
     */
    private fun observeSnippetSelection() {
        val key = MessageListViewModel2.snippetResultKey(args.channelId)
        findParent { it.parentFragment == null }.setFragmentResultListener(key) { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(key)?.let(viewModel::onSnippetSelected)
        }
    }

    /**
     * Active only for one channel and returns early for all others. The key is the fixed string
     * "template", not scoped to a channel. From API 33 the typed getParcelable is used; older
     * versions use the deprecated call with a safe cast, so a wrong type becomes null and is
     * ignored.
     */
    private fun observeTemplateSelection() {
        if (args.channelId != ChannelId.Whatsapp) return
        findParent { it.parentFragment == null }.setFragmentResultListener("template") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("template", SelectTemplateResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("template") as? SelectTemplateResult
            }
            result?.let(viewModel::onTemplateSelected)
        }
    }

    /**
     * The result key comes from SelectFlowFragment for this channel. The listener's key argument
     * is reused to read the bundle.
     */
    private fun observeFlowSelection() {
        findParent { it.parentFragment == null }.setFragmentResultListener(SelectFlowFragment.getResultKey(args.channelId)) { key, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, SelectFlowResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key) as? SelectFlowResult
            }
            result?.let(viewModel::onFlowSelected)
        }
    }

    /**
     * The key is "message_menu_" followed by the channel's name, so each channel's menu results
     * stay separate.
     */
    private fun observeSendMessageMenu() {
        findParent { it.parentFragment == null }.setFragmentResultListener("message_menu_${args.channelId.name}") { key, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, SendMessageMenuAction2::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key) as? SendMessageMenuAction2
            }
            result?.let(viewModel::onSendMessageMenuItemSelected)
        }
    }

    /**
     * A Uri under the channel-scoped key goes down the same path as a picked image in
     * onActivityResult.
     */
    private fun observeImageAttached() {
        val key = MessageListViewModel2.imageAttachResultKey(args.channelId)
        findParent { it.parentFragment == null }.setFragmentResultListener(key) { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<Uri>(key)?.let(viewModel::onImageToSendPicked)
        }
    }

    /**
     * Request code 100 is handled as an image pick. A missing intent or a missing data Uri is
     * ignored.
     */
    private fun observeImagePicked(requestCode: Int, data: Intent?) {
        if (requestCode == 100 && data != null) {
            data.data?.let(viewModel::onImageToSendPicked)
        }
    }

    /**
     * Request code 101 is handled as a file pick. The display name is read from the Uri before
     * both are passed on.
     */
    private fun observeFilePicked(requestCode: Int, data: Intent?) {
        if (requestCode == 101 && data != null) {
            data.data?.let { uri ->
                val name = uri.getFileName(requireContext())
                viewModel.onFileToSendPicked(uri, name)
            }
        }
    }

    /**
     * Registered through this fragment's own setFragmentResultListener, not the ancestor's, and
     * under a fixed key not scoped to the channel.
     */
    private fun observeRecordAudioPermissionDialog() {
        setFragmentResultListener("record_audio_denied") { key, bundle ->
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, MessageListAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key) as? MessageListAction
            }
            action?.let(viewModel::onRecordAudioPermissionAction)
        }
    }

    /**
     * Same registration and parsing as the record-audio dialog, under its own fixed key.
     */
    private fun observeScheduleMessageAssignmentAlertDialog() {
        setFragmentResultListener("scheduled_message_assignment_alert") { key, bundle ->
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, MessageListAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key) as? MessageListAction
            }
            action?.let(viewModel::onScheduleMessageAssignmentDialogAction)
        }
    }

    /**
     * Registered on the outermost ancestor with a key that ends in the channel name. The parsed
     * operation is passed to onScheduledMessageResult.
     */
    private fun observeScheduledMessageResult() {
        findParent { it.parentFragment == null }.setFragmentResultListener("edit_scheduled_message_result_${args.channelId.name}") { key, bundle ->
            val operation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, ScheduledMessageOperation::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(key) as? ScheduledMessageOperation
            }
            operation?.let(viewModel::onScheduledMessageResult)
        }
    }

    /**
     * The key comes from the view model for this channel. The listener's own key argument is used
     * to read the bundle.
     */
    private fun observeAskAiAssistantResult() {
        val key = MessageListViewModel2.askAiResultKey(args.channelId)
        findParent { it.parentFragment == null }.setFragmentResultListener(key) { k, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(k, AskAiAssistantResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(k) as? AskAiAssistantResult
            }
            result?.let(viewModel::onAskAiAssistantResult)
        }
    }

    /**
     * Uses a fixed key on this fragment's own listener. The bundle is read under that same key.
     */
    private fun observeFileAttachmentTypeResult() {
        setFragmentResultListener("file_attach_type") { _, bundle ->
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("file_attach_type", FileAttachmentType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("file_attach_type") as? FileAttachmentType
            }
            type?.let(viewModel::onFileAttachmentTypeSelected)
        }
    }

    /**
     * Two actions are handled here by showing dialogs on the child fragment manager under fixed
     * tags. Every other action goes to the shared navigate.
     */
    fun observeNavigation(action: NavigationAction) {
        when (action) {
            is MessageListNavigationAction.ShowQuickActions -> {
                ConversationQuickActionsDialogFragment(
                    ConversationQuickActionsDialogFragmentArgs(
                        action.channelId,
                        action.assignedManager
                    )
                ).show(childFragmentManager, "quick_actions")
            }
            is MessageListNavigationAction.ShowFileAttachOptions -> {
                // sendFileEnabled is passed to the attach-type dialog.
                FileAttachTypeDialogFragment(action.sendFileEnabled)
                    .show(childFragmentManager, "attachments")
            }
            else -> navigate(action)
        }
    }

    /**
     * invoke lets callers write MessageListFragment2(args). It stores the arguments as a bundle,
     * which navArgs later reads back.
     */
    companion object {
        @JvmStatic
        operator fun invoke(args: MessageListFragment2Args): MessageListFragment2 {
            return MessageListFragment2().apply { arguments = args.toBundle() }
        }
    }
}
