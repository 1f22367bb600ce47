/*
 * Shows one conversation's messages for a single channel and a chat box for sending text, flows,
 * snippets and images. onCreate gets a view model keyed by the channel name and starts loading;
 * onViewCreated binds the views, adapters and scroll listeners, then registers the observers. The
 * UiState stream drives renderState for the list. The page and conversation from the parent's
 * ConversationViewModel feed updateChannelState, which picks a ChannelState that decides the chat
 * box layout and the info banner. Results from other screens arrive through fragment result
 * listeners registered on the ConversationTopFragment ancestor. Injection in onAttach must run
 * before onCreate reads the factory.
 */
package com.evrilin.ui.conversation.base.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.app
import com.evrilin.android.ex.color
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.filter
import com.evrilin.android.ex.findParent
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.hideIme
import com.evrilin.android.ex.str
import com.evrilin.android.ex.visible
import com.evrilin.android.ex.withTint
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.FirstItemShowListener
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.common.presentation.emptyview.bindNoConnection
import com.evrilin.common.presentation.emptyview.bindNoMessages
import com.evrilin.common.presentation.emptyview.bindOops
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Sender
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.valueOrNull
import com.evrilin.ex.openLink
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.performAction
import com.evrilin.ui.conversation.base.presentation.UiState.Data
import com.evrilin.ui.conversation.base.presentation.UiState.EarlierPageError
import com.evrilin.ui.conversation.base.presentation.UiState.EarlierPageProgress
import com.evrilin.ui.conversation.base.presentation.UiState.Empty
import com.evrilin.ui.conversation.base.presentation.UiState.EmptyError
import com.evrilin.ui.conversation.base.presentation.UiState.EmptyProgress
import com.evrilin.ui.conversation.base.presentation.UiState.Idle
import com.evrilin.ui.conversation.base.presentation.UiState.LaterPageError
import com.evrilin.ui.conversation.base.presentation.UiState.LaterPageProgress
import com.evrilin.ui.conversation.base.presentation.adapter.InfoItem
import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem
import com.evrilin.ui.conversation.base.trackDialogToSubscriberDialogClicked
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.conversation.flow.SelectFlowFragmentParams
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.conversation.flow.trackSendFlowCancelSend
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.conversation.snippet.base.presentation.SelectSnippetParams
import com.evrilin.ui.conversation.snippet.trackSnippetsSelectSnippetFromSuggest
import com.evrilin.ui.imagepreview.ImagePreviewParams
import com.evrilin.ui.livechat2.presentation.MessageListViewModel2
import com.evrilin.ui.livechat2.presentation.SuggestsRecyclerView
import com.evrilin.ui.livechat2.trackDialogSnippetsListButtonPressed
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.suggest.domain.content
import com.evrilin.ui.suggest.presentation.SuggestVs
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import com.evrilin.widget.IndicatorFloatingActionButton
import com.evrilin.widget.LoadMoreCallback
import com.evrilin.widget.LoadMoreListener
import com.evrilin.widget.LoadMoreState
import com.evrilin.widget.adapter.header.HorizontalSpaceDecoration
import com.mobile.analytics.Analytics
import java.io.IOException
import javax.inject.Inject
import androidx.annotation.ColorRes

/**
 * Hosts the message list for the channel given in its navigation arguments; the parent
 * ConversationTopFragment must be an ancestor, because both the shared view model and the result
 * listeners are looked up through it.
 */
class MessageListFragment : DelegatableFragment(R.layout.fragment_conversation) {
    companion object {

        /**
         * Lets callers write MessageListFragment(args); the args are stored as the arguments
         * bundle, which is where navArgs later reads them back.
         */
        @JvmStatic
        operator fun invoke(args: MessageListFragmentArgs) =
            MessageListFragment().also { it.arguments = args.toBundle() }
    }

    /**
     * Filled by inject in onAttach and used by both view models, so it must be set before onCreate
     * or before conversationVm is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Supplies the sender id and avatar in sendMessage; myId is force-unwrapped there, so a
     * missing id throws when text is sent.
     */
    @Inject
    lateinit var prefs: UserPrefs

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read lazily from the arguments bundle; conversationId, channelId and messageId below all go
     * through it on every access.
     */
    private val args: MessageListFragmentArgs by navArgs()

    /**
     * Scoped to the nearest ConversationTopFragment ancestor, so every fragment under that parent
     * gets the same instance, which holds the page and conversation.
     */
    private val conversationVm: ConversationViewModel by viewModels(ownerProducer = {
        findParent { it is ConversationTopFragment }
    }, factoryProducer = { factory })

    internal val conversationId: Conversation.Id get() = args.conversationId

    internal val channelId: ChannelId get() = args.channelId

    internal val messageId get() = args.messageId

    /**
     * Set in onCreate; the lifecycle delegates reach it only through lambdas, so they read it
     * after it exists.
     */
    internal lateinit var viewModel: MessageListViewModel

    private lateinit var contentMessagesRoot: ViewGroup

    private lateinit var scrollDownFab: IndicatorFloatingActionButton

    private lateinit var recyclerView: RecyclerView

    private lateinit var messagesAdapter: MessageListAdapter

    private lateinit var snippetsSuggestRv: SuggestsRecyclerView

    private lateinit var suggestsAdapter: SuggestsAdapter

    private lateinit var loadingView: ProgressBar

    private lateinit var emptyView: EmptyView

    private lateinit var chatBoxContainer: View

    private lateinit var chatBoxDivider: View

    private lateinit var chatBoxActionBtn: TextView

    private lateinit var chatBoxMessageView: View

    private lateinit var chatBoxIconActionBtn: ImageView

    internal lateinit var messageEditText: EditText

    private lateinit var moreBtn: View

    private lateinit var sendBtn: View

    private lateinit var sendMessageGroupView: View

    private lateinit var sendFlowGroupView: View

    private lateinit var flowNameTv: TextView

    private lateinit var selectFlowBtn: View

    private lateinit var selectSnippetBtn: View

    private lateinit var clearFlowBtn: View

    /**
     * Drives automatic paging while scrolling; the error renderers disable it and the adapter's
     * retry buttons enable it again.
     */
    private lateinit var loadMoreListener: LoadMoreListener

    /**
     * start is used only when the first page begins loading; the empty, data and first-page error
     * states all go through stop.
     */
    private lateinit var emptyStateLatch: ProgressTimeLatch

    /**
     * Holds the previous UiState; renderState writes it after rendering, so the scroll helpers
     * compare the new items with the previous Data.
     */
    private var lastState: UiState? = null

    /**
     * Non-null means the chat box is in send-flow mode; sendMessage then sends the flow instead of
     * the typed text and clears this field.
     */
    private var selectedFlow: FlowEntity? = null

    /**
     * Both conversation and page must be known before updateChannelState does anything; each
     * observer stores its value and retries the update.
     */
    private var conversation: Conversation? = null

    private var page: Page? = null

    /**
     * Stays null until the first channel state is set; the gallery button does nothing while it is
     * null, and the action buttons report it to the view model.
     */
    private var channelState: ChannelState? = null

    /**
     * Latest pricing from the view model; it is passed to the SMS state check so the paid-feature
     * banner can include prices.
     */
    private var messagePricingState: MessagePricingState? = null

    /**
     * Once true, renderSmsPaidFeature falls back to renderOk; it is set by the Got it button and
     * overwritten by the view model's seen flag.
     */
    private var smsPaidFeatureShown: Boolean = false

    /**
     * False only after a FbUnsubscribed state; while false, the select-flow button stays hidden
     * even with an empty text field.
     */
    internal var canSendFlows: Boolean = true

    /**
     * Derived from the channel, so the flow result listener and the select-flow screen use the
     * same key for this channel.
     */
    private val resultKey get() = SelectFlowFragment.getResultKey(channelId)

    /**
     * The first delegate turns a global exception dialog result into a view model call; the second
     * forwards the view model's navigation events to navigate while the view lifecycle is active.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(
            this,
            "GLOBAL_EXCEPTION_DIALOG_KEY"
        ) { bundle ->
            bundle.getParcelable<GlobalAction>("GLOBAL_EXCEPTION_DIALOG_KEY")
                ?.let(viewModel::onGlobalActionPerform)
        },
        NavigationObserverFragmentDelegate(
            { viewModel },
            { viewLifecycleOwner },
            { navigate(it) }
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        val provider = application as DaggerComponentProvider
        val componentClass = UserComponent::class.java
        // The user component is created once and shared through the application's component provider
        val component = synchronized(componentClass) {
            provider.get(componentClass)
                ?: application.appComponent.userComponent().also { provider.put(componentClass, it) }
        }
        (component as UserComponent).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keying by channelId.name gives each channel its own view model in this fragment's store;
        // loading starts right after, before any view exists.
        viewModel = ViewModelProvider(this, factory).get(
            channelId.name, MessageListViewModel::class.java
        )
        viewModel.startObserve(conversationId, channelId)
        viewModel.initialPageMessages(conversationId, channelId, messageId)
        viewModel.initSuggests(conversationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view field is bound here, so none of the lateinit view fields may be touched
        // before onViewCreated.
        contentMessagesRoot = requireView().findViewById(R.id.content_messages_root)
        scrollDownFab = requireView().findViewById(R.id.fab_scroll_down)
        recyclerView = requireView().findViewById(R.id.content_messages)
        loadingView = requireView().findViewById(R.id.content_loading)
        emptyView = requireView().findViewById(R.id.content_error)
        chatBoxContainer = requireView().findViewById(R.id.chat_box)
        chatBoxDivider = requireView().findViewById(R.id.chat_box_divider)
        chatBoxMessageView = requireView().findViewById(R.id.message_chat_box)
        chatBoxActionBtn = requireView().findViewById(R.id.btn_action)
        chatBoxIconActionBtn = requireView().findViewById(R.id.iv_chat_box_action)
        messageEditText = requireView().findViewById(R.id.edit_message_chat_box)
        sendMessageGroupView = requireView().findViewById(R.id.group_send_message)
        sendFlowGroupView = requireView().findViewById(R.id.group_send_flow)
        selectFlowBtn = requireView().findViewById(R.id.btn_select_flow)
        selectSnippetBtn = requireView().findViewById(R.id.btn_select_snippet)
        flowNameTv = requireView().findViewById(R.id.tv_flow_name)
        moreBtn = requireView().findViewById(R.id.btn_chat_box_more)
        clearFlowBtn = requireView().findViewById(R.id.btn_clear_flow)
        // Tints the send button by channel: SMS gets one color, Facebook and guest chat another,
        // and any other channel logs a warning and falls back to the Facebook color.
        sendBtn = requireView().findViewById<ImageView>(R.id.btn_chat_box_send)
            .also { btn ->
                val colorRes = when (channelId) {
                    ChannelId.Sms -> 2131099698
                    ChannelId.Facebook, ChannelId.FbGuestChat -> 2131099692
                    else -> Timber.w("Wrong channel on MessageListFragment: ${channelId.name}")
                        .let { 2131099692 }
                }
                val color = btn.color(colorRes)
                btn.background?.let { bg -> btn.background = bg.withTint(color) }
            }
        snippetsSuggestRv = requireView().findViewById(R.id.snippets_suggest)

        recyclerView.setHasFixedSize(true)

        // The retry callbacks turn paging back on before retrying, because the page error
        // renderers turned it off. Without a loaded page, the header falls back to the default
        // page name.
        messagesAdapter = MessageListAdapter(
            pageNameProvider = {
                page?.name ?: recyclerView.str(R.string.otn_message_default_page_name)
            },
            onRetryLaterBtnClick = {
                loadMoreListener.setEnabled(true)
                viewModel.laterPageMessages(conversationId, channelId)
            },
            onRetryEarlyBtnClick = {
                loadMoreListener.setEnabled(true)
                viewModel.earlierPageMessages(conversationId, channelId)
            },
            onImageUriClickCallback = { uri ->
                val imagePreviewParams = ImagePreviewParams(
                    uri,
                    false,
                    MessageListViewModel2.imageAttachResultKey(args.channelId)
                )
                navigate(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.imagePreview,
                        imagePreviewParams
                    )
                )
            },
            onTimeChanged = {
                recyclerView.adapter?.notifyDataSetChanged()
            },
            onSubscriberClick = { subscriberId ->
                page?.id?.let { pageId ->
                    navigate(
                        ConversationTopFragmentDirections.navigateToConversation(
                            Conversation.Id(pageId, User.Id(subscriberId))
                        )
                    )
                    // Tracked only when the page id is known, after the navigation to that
                    // subscriber's conversation is issued.
                    analytics.trackDialogToSubscriberDialogClicked(pageId)
                }
            },
            onShortcutClicked = { shortcut ->
                viewModel.onShortcutClicked(shortcut)
            },
            onAvatarClicked = { messageState ->
                viewModel.onAvatarClicked(messageState)
            }
        )

        recyclerView.adapter = messagesAdapter
        // With no animator, replacing the items through setItems redraws rows at once.
        recyclerView.itemAnimator = null

        // The XML-declared layout manager must be a LinearLayoutManager; the cast throws
        // otherwise, and the scroll helpers rely on the same cast.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Position 0 holds the newest message, so the listener's "prev" direction maps to later
        // messages and its "next" direction maps to earlier ones.
        val loadCallback = object : LoadMoreCallback {
            override fun shouldLoadPrev(): Boolean {
                return viewModel.canLoadLater()
            }

            override fun shouldLoadNext(): Boolean {
                return viewModel.canLoadEarlier()
            }

            override fun loadPrevPage() {
                viewModel.laterPageMessages(conversationId, channelId)
            }

            override fun loadNextPage() {
                viewModel.earlierPageMessages(conversationId, channelId)
            }
        }
        loadMoreListener = LoadMoreListener(loadCallback)
        recyclerView.addOnScrollListener(loadMoreListener)
        // Hides the scroll-down button and clears its new-message dot when the first item is
        // shown; otherwise it shows the button.
        recyclerView.addOnScrollListener(
            FirstItemShowListener(layoutManager) { first ->
                if (first) {
                    scrollDownFab.hide()
                    scrollDownFab.hasIndicator = false
                } else {
                    scrollDownFab.show()
                }
            }
        )
        // The divider follows scrolling only while the action button is visible; see
        // chatBoxDividerVisibilityListener.
        recyclerView.addOnScrollListener(chatBoxDividerVisibilityListener(layoutManager))
        recyclerView.addItemDecoration(
            MessagesDateDecoration(recyclerView.context, messagesAdapter)
        )

        // Reports the press to the view model only when a conversation is loaded, then jumps to
        // position 0, the newest message.
        scrollDownFab.setOnClickListener {
            conversation?.let(viewModel::scrollDownPressed)
            recyclerView.scrollToPosition(0)
        }

        messageEditText.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    /* no-op */
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    /* no-op */
                }

                // Empty text shows the gallery, snippet, more and (if canSendFlows) flow buttons;
                // any text shows only the send button. Every change, including clearing, goes to
                // the view model.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        sendBtn.gone()
                        selectSnippetBtn.visible()
                        moreBtn.visible()
                        selectFlowBtn.visible { canSendFlows }
                        chatBoxIconActionBtn.visible()
                    } else {
                        sendBtn.visible()
                        selectSnippetBtn.gone()
                        moreBtn.gone()
                        selectFlowBtn.gone()
                        chatBoxIconActionBtn.gone()
                    }

                    this@MessageListFragment.viewModel.onMessageTextChanged(s.toString())
                }
            }
        )

        // Only the IME send action is consumed; returning false for others keeps the keyboard's
        // default handling.
        messageEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    sendMessage()
                    true
                }

                else -> false
            }
        }

        // Tints the flow banner background by channel: SMS gets its own tint, all other channels
        // share one.
        sendFlowGroupView.apply {
            val colorId = channelId.toSendFlowBgTintRes()
            val color = color(colorId)
            background?.let { background = it.withTint(color) }
        }
        // Index 0 of the relative compound drawables is the start drawable; the safe call skips
        // tinting when the layout sets none.
        flowNameTv.compoundDrawablesRelative[0]
            ?.setTint(
                sendFlowGroupView.context.color(channelId.toSendFlowLeftIconTint())
            )

        // Needs a loaded page; the chosen flow comes back under resultKey and is handled in
        // observerSelectedFlow.
        selectFlowBtn.setOnClickListener {
            page?.id?.let { pageId ->
                hideIme()
                navigate(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.flowsSelect,
                        SelectFlowFragmentParams(
                            pageId,
                            channelId,
                            resultKey
                        )
                    )
                )
            }
        }

        // Needs a loaded page; the chosen snippet text comes back under the channel's snippet key
        // and is handled in observerSelectedSnippet.
        selectSnippetBtn.setOnClickListener {
            page?.id?.let { pageId ->
                analytics.trackDialogSnippetsListButtonPressed(pageId)
                hideIme()
                navigate(
                    GlobalNavigationAction.Deeplink(
                        GlobalDeeplinks.cannedResponsesList,
                        SelectSnippetParams(
                            pageId,
                            channelId,
                            MessageListViewModel2.snippetResultKey(args.channelId)
                        )
                    )
                )
            }
        }

        // The more menu is owned by the shared conversation view model, which gets the channel to
        // build it.
        moreBtn.setOnClickListener {
            conversationVm.onMoreBtnClicked(channelId)
        }

        // Leaves send-flow mode; the text was cleared when the flow was picked, so hiding the send
        // button restores the empty-text layout.
        clearFlowBtn.setOnClickListener {
            page?.id?.let { pageId ->
                analytics.trackSendFlowCancelSend(
                    pageId,
                    channelId
                )
            }
            selectedFlow = null
            sendFlowGroupView.gone()
            sendMessageGroupView.visible()
            sendBtn.gone()
        }

        sendBtn.setOnClickListener { sendMessage() }

        // The gallery opens only in the Ok or FbUnsubscribed states; in any other state, or before
        // a state exists, the tap is ignored.
        chatBoxIconActionBtn.setOnClickListener {
            if (channelState == ChannelState.Ok ||
                channelState == ChannelState.FbUnsubscribed
            ) {
                navigate(GlobalNavigationAction.OpenGallery())
            }
        }

        // Tied to the fragment's lifecycleScope, so pending latch work ends with the fragment.
        emptyStateLatch = ProgressTimeLatch(scope = lifecycleScope)

        snippetsSuggestRv.layoutManager = LinearLayoutManager(
            snippetsSuggestRv.context, LinearLayoutManager.HORIZONTAL, false
        )
        // A tapped suggestion replaces the text, and setText fires the watcher, which switches to
        // send mode. The cursor goes to the end, and the tracked text is what the field holds
        // after the replacement.
        suggestsAdapter = SuggestsAdapter(
            snippetItemCallback = { callbackResult ->
                val content = callbackResult.payload.content
                messageEditText.setText(content.getText(messageEditText.context))
                messageEditText.setSelection(messageEditText.text.length)
                analytics.trackSnippetsSelectSnippetFromSuggest(
                    pageId = conversationId.pageId,
                    text = messageEditText.text.toString(),
                    position = callbackResult.position,
                    channelId = channelId
                )
            }
        )
        snippetsSuggestRv.adapter = suggestsAdapter
        // Converts 8 dp to pixels for the gap between suggestion chips.
        snippetsSuggestRv.addItemDecoration(HorizontalSpaceDecoration(snippetsSuggestRv.dip2px(8)))
        // Runs last because the observers render into the views and adapters created above.
        observeResults()
    }

    /**
     * Runs on every resume, not only the first, so returning to the screen marks the conversation
     * read again and fetches newer messages.
     */
    override fun onResume() {
        super.onResume()
        viewModel.markAsRead(conversationId)
        viewModel.newMessages(conversationId, channelId)
    }

    /**
     * Jumps to the newest message first. A selected flow takes priority: it is cleared, the chat
     * box returns to text mode, and the flow is sent under a formatted label. Otherwise the typed
     * text is sent and the field is cleared, which through the watcher restores the empty-text
     * buttons.
     */
    private fun sendMessage() {
        recyclerView.scrollToPosition(0)

        selectedFlow?.let { flow ->
            selectedFlow = null
            val text = str(R.string.flow_message, flow.name)
            sendFlowGroupView.gone()
            sendMessageGroupView.visible()
            sendBtn.gone()
            viewModel.sendFlowMessage(conversationId, text, flow.namespace, channelId)
        } ?: run {
            val text = messageEditText.text.toString()
            messageEditText.setText("")
            viewModel.sendTextMessage(
                conversationId,
                Sender(
                    prefs.myId!!,
                    prefs.myAvatarUrl
                ),
                text,
                channelId
            )
        }
    }

    /**
     * Called once per view; the LiveData observers are bound to viewLifecycleOwner, while the
     * result listeners are bound to the parent fragment.
     */
    private fun observeResults() {
        observeInfoItemSmsPaidFeatureSeen()
        observePage()
        observeConversation()
        observeMessages()
        observerSelectedFlow()
        observerSelectedSnippet()
        observeImageAttach()
        observeSmsPricing()
        observeSnippetsSuggest()
        observeMenuSelection()
        observeSendMessageMenu()
        observeActions()
        observeFieldAddConfirmation()
        observeSystemFieldEdited()
    }

    /**
     * Only request code 100 is handled; a successful pick with a data Uri opens the preview with
     * the true flag and the image attach key, so the confirmed image returns through
     * observeImageAttach.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.data?.let { imageUri ->
                        val imagePreviewParams = ImagePreviewParams(
                            imageUri,
                            true,
                            MessageListViewModel2.imageAttachResultKey(args.channelId)
                        )
                        navigate(
                            GlobalNavigationAction.Deeplink(
                                GlobalDeeplinks.imagePreview,
                                imagePreviewParams
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Null pages are ignored, so a loaded page is never cleared here; each new page recomputes the
     * channel state.
     */
    private fun observePage() {
        conversationVm.page.observe(viewLifecycleOwner) {
            if (it != null) {
                page = it
                updateChannelState(page, conversation)
            }
        }
    }

    /**
     * Null states are skipped; each non-null state goes through renderState, which also records it
     * as lastState.
     */
    private fun observeMessages() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                renderState(state)
            }
        }
    }

    /**
     * The filter drops results without a value, so loading or failed results never reset the
     * stored conversation; each loaded one recomputes the channel state.
     */
    private fun observeConversation() {
        conversationVm.conversation
            .filter { it.valueOrNull != null }
            .observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    val loadedConversation = result.valueOrNull
                    if (loadedConversation != null) {
                        conversation = loadedConversation
                        updateChannelState(page, conversation)
                    }
                }
            }
    }

    /**
     * Registered through the parent's fragment manager with the parent as lifecycle owner.
     * setText("") fires the watcher, which hides the send button, so sendBtn.visible() must come
     * after it to leave the button shown in flow mode.
     */
    private fun observerSelectedFlow() {
        with(findParent { it is ConversationTopFragment }) {
            setFragmentResultListener(resultKey) { key, bundle ->
                val selectedFlowResult = bundle.getParcelable<SelectFlowResult>(key)
                if (selectedFlowResult != null) {
                    selectedFlow = selectedFlowResult.flow
                    sendMessageGroupView.gone()
                    messageEditText.setText("")
                    sendFlowGroupView.visible()
                    flowNameTv.text = selectedFlow?.name
                    sendBtn.visible()
                }
            }
        }
    }

    /**
     * Puts the returned snippet text in the field with the cursor at its end; the watcher then
     * switches the chat box to send mode.
     */
    private fun observerSelectedSnippet() {
        val key = MessageListViewModel2.snippetResultKey(args.channelId)
        with(findParent { it is ConversationTopFragment }) {
            setFragmentResultListener(key) { _, bundle ->
                bundle.getString(key)?.let { text ->
                    messageEditText.setText(text)
                    messageEditText.setSelection(text.length)
                }
            }
        }
    }

    /**
     * A confirmed image Uri from the preview screen is sent straight away as an image message for
     * this channel.
     */
    private fun observeImageAttach() {
        val key = MessageListViewModel2.imageAttachResultKey(args.channelId)
        with(findParent { it is ConversationTopFragment }) {
            setFragmentResultListener(key) { _, bundle ->
                bundle.getParcelable<Uri>(key)?.let { uri ->
                    viewModel.sendImageMessage(conversationId, uri, channelId)
                }
            }
        }
    }

    /**
     * Always stores the pricing, but switches to the paid-feature banner only for SMS, while the
     * state is Ok, before the banner was dismissed, and when pricing is present.
     */
    private fun observeSmsPricing() {
        viewModel.messagePricingState.observe(viewLifecycleOwner) { state ->
            messagePricingState = state

            if (!smsPaidFeatureShown &&
                channelState == ChannelState.Ok &&
                channelId == ChannelId.Sms &&
                state != null
            ) {
                setChannelState(
                    ChannelState.SmsPaidFeature(state)
                )
            }
        }
    }

    /**
     * Each event replaces the suggestion chips; an empty list hides the row, and a non-empty one
     * is shown scrolled to its first chip.
     */
    private fun observeSnippetsSuggest() {
        viewModel.suggestResult.observe(
            viewLifecycleOwner,
            EventObserver { items: List<SuggestVs> ->
                suggestsAdapter.setItems(items)
                if (items.isNotEmpty()) {
                    snippetsSuggestRv.visible()
                    snippetsSuggestRv.scrollToPosition(0)
                } else {
                    snippetsSuggestRv.gone()
                }
            }
        )
    }

    /**
     * Waits until both the page and the conversation are known. The casts need the conversation to
     * hold a channel with this id of the matching type; a missing channel makes the cast throw.
     * Channels other than the three listed are treated as Ok.
     */
    private fun updateChannelState(page: Page?, conversation: Conversation?) {
        if (page == null || conversation == null) return

        val conversationChannel = conversation.channels.find { it.id == channelId }
        val state = when (channelId) {
            is ChannelId.Facebook -> {
                getFbChannelState(
                    page.channels.fb,
                    conversationChannel as Conversation.Channel.Facebook
                )
            }

            is ChannelId.Sms -> {
                getSmsChannelState(
                    pageProStatus = page.proStatus,
                    pageChannel = page.channels.sms,
                    conversationChannel = conversationChannel as Conversation.Channel.Sms,
                    messagePricingState = messagePricingState
                )
            }

            is ChannelId.FbGuestChat -> {
                getFbGuestChatChannelState(conversationChannel as Conversation.Channel.FbGuestChat)
            }

            else -> ChannelState.Ok
        }

        setChannelState(state)
    }

    /**
     * Checks run in order: not Pro gives NoPro, then SMS off gives SmsTurnedOff, and only then the
     * conversation status counts. For example, a Pro page with SMS on and status NoOptIn gives
     * NoSmsOptIn, while Unknown gives Ok.
     */
    private fun getSmsChannelState(
        pageProStatus: Page.ProStatus,
        pageChannel: Page.Channel.Sms,
        conversationChannel: Conversation.Channel.Sms,
        messagePricingState: MessagePricingState?
    ): ChannelState {
        val channelState = if (pageProStatus != Page.ProStatus.Pro) {
            ChannelState.NoPro
        } else if (!pageChannel.turnedOn) {
            ChannelState.SmsTurnedOff
        } else {
            when (conversationChannel.status) {
                Conversation.Channel.Sms.Status.Ok -> ChannelState.Ok
                Conversation.Channel.Sms.Status.NoOptIn -> ChannelState.NoSmsOptIn
                is Conversation.Channel.Sms.Status.Unknown -> ChannelState.Ok
            }.also { state ->
                if (state == ChannelState.Ok && messagePricingState != null) {
                    renderSmsPaidFeature(messagePricingState)
                }
            }
        }
        return channelState
    }

    /**
     * A missing opt-in wins over every status except NoFb. For example, optIn false with TimedOut
     * gives FbUnsubscribed, but optIn false with NoFb gives NoFb. With opt-in, TimedOut carries
     * the page's messaging window days, and Unknown is treated as Ok.
     */
    private fun getFbChannelState(
        pageChannel: Page.Channel.Facebook,
        conversationChannel: Conversation.Channel.Facebook
    ): ChannelState {
        return when {
            !conversationChannel.optIn && conversationChannel.status != Conversation.Channel.Facebook.Status.NoFb -> ChannelState.FbUnsubscribed
            else -> {
                when (conversationChannel.status) {
                    Conversation.Channel.Facebook.Status.Ok -> ChannelState.Ok
                    Conversation.Channel.Facebook.Status.TimedOut -> {
                        ChannelState.FbTimedOut(pageChannel.messagingWindowDays)
                    }

                    Conversation.Channel.Facebook.Status.NoFb -> ChannelState.NoFb
                    Conversation.Channel.Facebook.Status.Unsubscribed -> {
                        ChannelState.FbUnsubscribed
                    }

                    is Conversation.Channel.Facebook.Status.Unknown -> ChannelState.Ok
                }
            }
        }
    }

    /**
     * Only Closed blocks the chat; Ok and any Unknown status both give ChannelState.Ok.
     */
    private fun getFbGuestChatChannelState(
        conversationChannel: Conversation.Channel.FbGuestChat
    ): ChannelState {
        return when (conversationChannel.status) {
            Conversation.Channel.FbGuestChat.Status.Closed -> ChannelState.FbGuestChatClosed
            Conversation.Channel.FbGuestChat.Status.Ok -> ChannelState.Ok
            is Conversation.Channel.FbGuestChat.Status.Unknown -> ChannelState.Ok
        }
    }

    /**
     * Single entry point for channel changes: stores the state, renders the chat box and banner
     * for it, then updates canSendFlows.
     */
    private fun setChannelState(channelState: ChannelState) {
        this.channelState = channelState
        renderChatBoxState(channelState)
        canSendFlows = channelState != ChannelState.FbUnsubscribed
    }

    /**
     * Each ChannelState maps to one renderer; the when covers every case, so a new state must get
     * a renderer here.
     */
    private fun renderChatBoxState(channelState: ChannelState) {
        when (channelState) {
            ChannelState.Ok -> renderOk()
            is ChannelState.FbTimedOut -> renderTimedOut(channelState.windowDays)
            ChannelState.NoFb -> renderNoFb()
            ChannelState.NoSmsOptIn -> renderNoSmsOptIn()
            ChannelState.NoPro -> renderNoPro()
            ChannelState.SmsTurnedOff -> renderSmsTurnedOff()
            is ChannelState.SmsPaidFeature -> renderSmsPaidFeature(channelState.messagePricingState)
            ChannelState.FbUnsubscribed -> renderFbUnsubscribed()
            ChannelState.FbGuestChatClosed -> renderFbGuestChatClosed()
        }
    }

    /**
     * Hides the whole chat box and shows the no-opt-in error as the list's info item.
     */
    private fun renderFbUnsubscribed() {
        val item = InfoItem(
            text = str(R.string.live_chat_disabled_no_opt_in),
            style = InfoItem.Style.Error
        )
        chatBoxContainer.gone()
        chatBoxDivider.gone()
        messagesAdapter.setInfoItem(item)
    }

    /**
     * Idle leaves the screen as it was; lastState is set only after rendering, so the scroll
     * helpers in renderDataState see the previous state.
     */
    private fun renderState(state: UiState) {
        when (state) {
            Idle -> {
                /* no-op */
            }

            Empty -> renderEmptyState()
            EmptyProgress -> renderFirstPageLoadingState()
            is Data -> renderDataState(state.messages, state.hasNext)
            is EmptyError -> renderFirstPageErrorState(state.ex)
            is LaterPageProgress -> renderLagerPageProgressState()
            is LaterPageError -> renderLaterPageErrorState(state.ex)
            is EarlierPageProgress -> renderEarlierPageProgressState()
            is EarlierPageError -> renderEarlierPageErrorState(state.ex)
        }
        lastState = state
    }

    /**
     * Replaces the list and spinner with the no-messages view, going through the latch's stop like
     * the other non-loading states.
     */
    private fun renderEmptyState() {
        emptyStateLatch.stop {
            loadingView.gone()
            contentMessagesRoot.gone()
            recyclerView.gone()
            emptyView.bindNoMessages()
        }
    }

    /**
     * The only state that starts the latch; it shows the spinner and hides the list, the content
     * root and the empty view.
     */
    private fun renderFirstPageLoadingState() {
        emptyStateLatch.start {
            loadingView.visible()
            contentMessagesRoot.gone()
            recyclerView.gone()
            emptyView.gone()
        }
    }

    /**
     * Shows the list, replaces its items and clears both paging flags so scrolling can request
     * more pages. The new-message checks run only for a non-empty list.
     */
    private fun renderDataState(items: List<MessageItem>, hasLater: Boolean) {
        emptyStateLatch.stop {
            loadingView.gone()
            contentMessagesRoot.visible()
            recyclerView.visible()
            emptyView.gone()

            messagesAdapter.setItems(items, hasLater, true)
            loadMoreListener.setLoadingPrev(false)
            loadMoreListener.setLoadingNext(false)
            if (items.isNotEmpty()) {
                scrollToNewMessageIfNeeded(items)
                showScrollDownIfNeeded(items)
            }
        }
    }

    /**
     * Compares the first items of the previous and new lists by equality. For example, previous
     * first A, new first B, and item 0 visible means the list jumps to B. It acts only when the
     * previous state was Data, so a list arriving after a paging progress state does not scroll.
     */
    private fun scrollToNewMessageIfNeeded(newItems: List<MessageItem>) {
        val lastMessageId = (lastState as? Data)?.messages?.firstOrNull()
        val isHasNewMessage = lastMessageId != newItems.firstOrNull()
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (lastState is Data &&
            layoutManager.findFirstVisibleItemPosition() == 0 &&
            isHasNewMessage
        ) {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Counterpart of the jump: when the user has scrolled away (first visible position above 0)
     * and a new top item arrived after a Data state, the scroll-down button appears with its
     * indicator.
     */
    private fun showScrollDownIfNeeded(newItems: List<MessageItem>) {
        val lastMessageId = (lastState as? Data)?.messages?.firstOrNull()
        val isHasNewMessage = lastMessageId != newItems.firstOrNull()
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (lastState is Data &&
            layoutManager.findFirstVisibleItemPosition() > 0 &&
            isHasNewMessage
        ) {
            scrollDownFab.show()
            scrollDownFab.hasIndicator = true
        }
    }

    /**
     * An IOException shows the no-connection view; any other error is logged with the conversation
     * id and shows the generic error view. Both retry the first page with the original message id.
     */
    private fun renderFirstPageErrorState(ex: Throwable) {
        emptyStateLatch.stop {
            recyclerView.gone()
            loadingView.gone()
            if (ex is IOException) {
                emptyView.bindNoConnection {
                    viewModel.initialPageMessages(conversationId, channelId, messageId)
                }
            } else {
                Timber
                    .w(ex, "Oops: ${channelId.name} messages", "conversationId" to conversationId.asStringId())
                emptyView.bindOops {
                    viewModel.initialPageMessages(conversationId, channelId, messageId)
                }
            }
        }
    }

    /**
     * The adapter's loading row for later messages is set through recyclerView.post, so it runs
     * from the view's message queue instead of inside this call.
     */
    private fun renderLagerPageProgressState() {
        recyclerView.post {
            messagesAdapter.setLoadLaterMoreState(LoadMoreState.Loading)
        }
    }

    /**
     * Turns automatic paging off so scrolling does not keep retrying a failed later page; the
     * error row's retry button turns it back on.
     */
    private fun renderLaterPageErrorState(ex: Throwable) {
        loadMoreListener.setLoadingPrev(false)
        loadMoreListener.setEnabled(false)
        Timber.w(ex, "Messages next page error", "conversationId" to conversationId.asStringId())
        messagesAdapter.setLoadLaterMoreState(LoadMoreState.Error(ex))
    }

    /**
     * Same deferral as the later-page progress, for the earlier-messages loading row.
     */
    private fun renderEarlierPageProgressState() {
        recyclerView.post {
            messagesAdapter.setLoadEarlierMoreState(LoadMoreState.Loading)
        }
    }

    /**
     * Same as the later-page error, for earlier messages: paging stops until the user taps retry
     * in the error row.
     */
    private fun renderEarlierPageErrorState(ex: Throwable) {
        loadMoreListener.setLoadingNext(false)
        loadMoreListener.setEnabled(false)
        Timber.w(ex, "Messages prev page error", "conversationId" to conversationId.asStringId())
        messagesAdapter.setLoadEarlierMoreState(LoadMoreState.Error(ex))
    }

    /**
     * Only while the action button is visible: the divider hides when item 0 is fully visible and
     * shows otherwise.
     */
    private fun chatBoxDividerVisibilityListener(lm: LinearLayoutManager) =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (chatBoxActionBtn.visibility == View.VISIBLE) {
                    val firstCompletelyVisibleItemPosition =
                        lm.findFirstCompletelyVisibleItemPosition()
                    if (firstCompletelyVisibleItemPosition == 0) {
                        chatBoxDivider.gone()
                    } else {
                        chatBoxDivider.visible()
                    }
                }
            }
        }

    /**
     * Clears any banner, then lays out the chat box by conversation status: none loaded or CLOSED
     * hides it, OPENED shows the input with the gallery icon, and any other status leaves the
     * views as they are.
     */
    private fun renderOk() {
        messagesAdapter.setInfoItem(null)
        if (conversation == null) {
            chatBoxContainer.gone()
            chatBoxDivider.gone()
        } else if (conversation?.status == Conversation.Status.OPENED) {
            chatBoxContainer.visible()
            chatBoxDivider.visible()
            chatBoxMessageView.visible()
            chatBoxActionBtn.gone()
            chatBoxIconActionBtn.visible()
            chatBoxIconActionBtn.setImageResource(2131231087)

            // True when the field is empty; the flow and snippet buttons then follow the same rule
            // as the text watcher.
            if (!messageEditText.text.isNotEmpty()) {
                selectFlowBtn.visible { canSendFlows }
                selectSnippetBtn.visible()
            } else {
                selectFlowBtn.gone()
                selectSnippetBtn.gone()
            }
        } else if (conversation?.status == Conversation.Status.CLOSED) {
            chatBoxContainer.gone()
            chatBoxDivider.gone()
        }
    }

    /**
     * The window days come from the page's Facebook channel and are formatted into the banner
     * text.
     */
    private fun renderTimedOut(windowDays: Int) {
        renderTimedOutWithoutTag(windowDays)
    }

    /**
     * Keeps the chat box and divider visible but hides the input, the action button and every
     * icon, so the chat box shows nothing usable under the timed-out info banner.
     */
    private fun renderTimedOutWithoutTag(windowDays: Int) {
        val item = InfoItem(
            text = str(R.string.conversation_channel_fb_timed_out_text, windowDays),
            description = InfoItem.TextType.SimpleText(str(R.string.conversation_channel_fb_timed_out_description)),
            style = InfoItem.Style.Info
        )
        chatBoxContainer.visible()
        chatBoxActionBtn.gone()
        chatBoxDivider.visible()
        chatBoxMessageView.gone()
        chatBoxIconActionBtn.gone()
        selectFlowBtn.gone()
        selectSnippetBtn.gone()
        messagesAdapter.setInfoItem(item)
    }

    /**
     * Hides the chat box and shows the no-Facebook error banner in the list.
     */
    private fun renderNoFb() {
        val item = InfoItem(
            text = str(R.string.conversation_channel_fb_no_text),
            style = InfoItem.Style.Error
        )
        chatBoxContainer.gone()
        chatBoxDivider.gone()
        messagesAdapter.setInfoItem(item)
    }

    /**
     * Hides the chat box and shows the guest-chat-closed error banner in the list.
     */
    private fun renderFbGuestChatClosed() {
        val item = InfoItem(
            text = str(R.string.conversation_channel_fb_guest_chat_closed),
            style = InfoItem.Style.Error
        )
        chatBoxContainer.gone()
        chatBoxDivider.gone()
        messagesAdapter.setInfoItem(item)
    }

    /**
     * Hides the chat box and shows the missing SMS opt-in error with its description.
     */
    private fun renderNoSmsOptIn() {
        val item = InfoItem(
            text = str(R.string.conversation_channel_sms_no_opt_it_text),
            description = InfoItem.TextType.SimpleText(str(R.string.conversation_channel_sms_no_opt_it_description)),
            style = InfoItem.Style.Error
        )
        chatBoxContainer.gone()
        chatBoxDivider.gone()
        messagesAdapter.setInfoItem(item)
    }

    /**
     * Replaces the input with an upgrade button. Each render sets a new click listener, which
     * reports the current channelState to the view model and then opens the link.
     */
    private fun renderNoPro() {
        val item = InfoItem(
            text = str(R.string.conversation_channel_sms_no_pro_text),
            description = InfoItem.TextType.SimpleText(str(R.string.conversation_channel_sms_no_pro_description)),
            style = InfoItem.Style.Error
        )
        chatBoxContainer.visible()
        chatBoxDivider.visible()
        chatBoxActionBtn.visible()
        chatBoxActionBtn.setText(R.string.btn_upgrade_to_pro)
        chatBoxActionBtn.setOnClickListener {
            viewModel.actionPressed(conversationId, channelState)
            val context = chatBoxActionBtn.context
            context.openLink(chatBoxActionBtn.str(R.string.href_evrilin))
        }
        chatBoxMessageView.gone()
        chatBoxIconActionBtn.gone()
        messagesAdapter.setInfoItem(item)
    }

    /**
     * Same layout as the no-Pro case, but the button is labelled for enabling SMS; it reports the
     * state and opens the same link.
     */
    private fun renderSmsTurnedOff() {
        val item = InfoItem(
            text = str(R.string.conversation_channel_sms_turned_off_text),
            style = InfoItem.Style.Error
        )
        chatBoxContainer.visible()
        chatBoxDivider.visible()
        chatBoxActionBtn.visible()
        chatBoxActionBtn.setText(R.string.btn_enable_sms)
        chatBoxActionBtn.setOnClickListener {
            viewModel.actionPressed(conversationId, channelState)
            val context = chatBoxActionBtn.context
            context.openLink(chatBoxActionBtn.str(R.string.href_evrilin))
        }
        chatBoxMessageView.gone()
        chatBoxIconActionBtn.gone()
        messagesAdapter.setInfoItem(item)
    }

    /**
     * Once dismissed, this falls back to renderOk. Otherwise the description uses the inbound and
     * outbound prices when pricing data exists, or a generic text while pricing is Idle. Got it
     * reports the state while it is still SmsPaidFeature, then switches to Ok.
     */
    private fun renderSmsPaidFeature(price: MessagePricingState) {
        if (smsPaidFeatureShown) {
            renderOk()
        } else {
            val paidDescription = when (price) {
                MessagePricingState.Idle -> str(R.string.conversation_channel_sms_paid_description)
                is MessagePricingState.Data -> {
                    str(
                        R.string.conversation_channel_sms_paid_with_price_text,
                        price.smsPricing.smsIn.priceToString(context),
                        price.smsPricing.smsOut.priceToString(context)
                    )
                }
            }
            val paidInfo = InfoItem(
                text = str(R.string.conversation_channel_sms_paid_text),
                description = InfoItem.TextType.Link(
                    paidDescription,
                    com.evrilin.design.R.color.branded_yellow_400,
                    null
                ),
                style = InfoItem.Style.Info
            )
            chatBoxContainer.visible()
            chatBoxDivider.visible()
            chatBoxActionBtn.visible()
            chatBoxActionBtn.setText(R.string.btn_got_it)
            chatBoxActionBtn.setOnClickListener {
                smsPaidFeatureShown = true
                viewModel.actionPressed(conversationId, channelState)
                setChannelState(ChannelState.Ok)
            }
            chatBoxMessageView.gone()
            chatBoxIconActionBtn.gone()
            messagesAdapter.setInfoItem(paidInfo)
        }
    }

    /**
     * Each action event is consumed once through EventObserver and performed by the fragment.
     */
    private fun observeActions() {
        viewModel.actions.observe(
            viewLifecycleOwner,
            EventObserver { action ->
                performAction(action)
            }
        )
    }

    /**
     * This key and the three fixed keys below are the same for every channel; a fragment manager
     * keeps one listener per key, so a later registration under the same key replaces an earlier
     * one.
     */
    private fun observeMenuSelection() {
        with(findParent { it is ConversationTopFragment }) {
            setFragmentResultListener("shortcut_menu") { _, bundle ->
                val action = bundle.getParcelable<Action>("shortcut_menu")
                action?.let(viewModel::onShortcutMenuItemSelected)
            }
        }
    }

    /**
     * The listener's key argument equals "message_menu", so the parcelable is read under the
     * registered key.
     */
    private fun observeSendMessageMenu() {
        with(findParent { it is ConversationTopFragment }) {
            setFragmentResultListener("message_menu") { key, bundle ->
                val action = bundle.getParcelable<SendMessageMenuAction>(key)
                action?.let(viewModel::onSendMessageMenuItemSelected)
            }
        }
    }

    /**
     * A confirmation from the replace-channel dialog goes to the view model; a missing parcelable
     * is ignored.
     */
    private fun observeFieldAddConfirmation() {
        with(findParent { it is ConversationTopFragment }) {
            setFragmentResultListener(
                "replace_channel"
            ) { _, bundle ->
                val action =
                    bundle.getParcelable<ConfirmChannelReplaceResult>(
                        "replace_channel"
                    )
                action?.let(viewModel::onReplaceChannelConfirmation)
            }
        }
    }

    /**
     * A SufBo returned under "edit_system_field" goes to onReplaceChannelResult; a missing
     * parcelable is ignored.
     */
    private fun observeSystemFieldEdited() {
        with(findParent { it is ConversationTopFragment }) {
            setFragmentResultListener(
                "edit_system_field"
            ) { _, bundle ->
                val action =
                    bundle.getParcelable<SufBo>("edit_system_field")
                action?.let(viewModel::onReplaceChannelResult)
            }
        }
    }

    /**
     * The view model's flag overwrites the local one, so a banner already dismissed is not shown
     * again; null values leave the flag unchanged.
     */
    private fun observeInfoItemSmsPaidFeatureSeen() {
        viewModel.infoItemSmsPaidFeatureSeen.observe(viewLifecycleOwner) { seen ->
            if (seen != null) {
                smsPaidFeatureShown = seen
            }
        }
    }
}

/**
 * Exactly 0.0 gives the localized free text, or null without a context; any other value uses
 * Double.toString, so 0.05 gives "0.05" and 0.0001 gives "1.0E-4".
 */
private fun Double.priceToString(context: Context?) = when {
  this == 0.0 -> context?.str(R.string.conversation_channel_sms_free)
  else        -> this.toString()
}

/**
 * The flow banner background is tinted with the green shade for SMS and the blue shade for every
 * other channel.
 */
@ColorRes
private fun ChannelId.toSendFlowBgTintRes() = when (this) {
  ChannelId.Sms -> com.evrilin.design.R.color.branded_green_100
  else -> com.evrilin.design.R.color.branded_blue_100
}

/**
 * The flow name's start icon uses the primary text color for SMS and the primary icon color for
 * every other channel.
 */
@ColorRes
private fun ChannelId.toSendFlowLeftIconTint() = when (this) {
  ChannelId.Sms -> R.color.primary_text
  else -> R.color.primary_icon
}
