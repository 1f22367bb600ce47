/*
 * Shows one conversation screen and routes its events between views, dialogs and the view model.
 * Injection happens in onAttach, before anything reads the view model, because its factory is a
 * lateinit field. onCreate asks the view model for the conversation and its page. onViewCreated
 * binds a Compose app bar to the view model's appBar flow and then registers observers. The
 * conversation observer either shows an access-denied empty view, or caches the conversation and
 * swaps in a tabbed child fragment of its usable channels. The other observers show a snackbar
 * when an action fails, open dialogs as child fragments, or pass fragment results back to the view
 * model.
 */
package com.evrilin.ui.conversation.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.evrilin.R
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.hideIme
import com.evrilin.android.ex.txt
import com.evrilin.android.ex.visible
import com.evrilin.app
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.component.emptyview.EmptyView2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.onData
import com.evrilin.domain.entity.onError
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.push.PushMessageDismisser
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragmentArgs
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationTopFragmentArgs
import com.evrilin.ui.conversation.base.presentation.appbar.ConversationAppBar
import com.evrilin.ui.conversation.base.presentation.appbar.ConversationAppBarVs
import com.evrilin.ui.conversation.quickactions.ConversationQuickActionsDialogFragment
import com.evrilin.ui.conversation.quickactions.ConversationQuickActionsDialogFragmentArgs
import com.evrilin.ui.livechat2.domain.LiveChatException
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.util.EventObserver
import com.mobile.analytics.Analytics
import javax.inject.Inject

class ConversationTopFragment : DelegatableFragment(R.layout.fragment_top_conversation) {

    /**
     * Both delegates use lambdas, so viewModel is only read when a result or navigation event
     * arrives. Reading it while the fragment is constructed would fail, because factory is not
     * injected until onAttach.
     */
    override val lifecycleDelegates = listOf<LifecycleFragmentDelegate>(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") {
            // The dialog result carries a GlobalAction under the same key as the request. A
            // missing action is ignored.
            val action = it.getParcelable<GlobalAction>("GLOBAL_EXCEPTION_DIALOG_KEY")
            if (action != null) viewModel.onGlobalActionPerform(action)
        },
        NavigationObserverDelegate { viewModel }
    )

    /**
     * The viewModels delegate reads this factory on first access. Any access before onAttach
     * throws, because the lateinit field is still unset.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    internal val viewModel: ConversationViewModel by viewModels { factory }
    private val args: ConversationTopFragmentArgs by navArgs()

    /**
     * Holds the last conversation that arrived as data, and stays null until then. Dialogs opened
     * before the first data therefore receive a null assigned manager.
     */
    private var conversation: Conversation? = null
    internal var user: SimpleUser? = null

    /**
     * These getters read the navigation arguments on every access. channelId and messageId may be
     * null, while conversationId is always present.
     */
    private val conversationId: Conversation.Id
        get() = args.conversationId
    internal val channelId: ChannelId?
        get() = args.channelId
    internal val messageId: Message.Id?
        get() = args.messageId
    private val openedFromSearch: Boolean
        get() = args.openedFromSearch

    /**
     * Assigned in onViewCreated, so these must not be touched before the view exists.
     */
    private lateinit var appBar: ComposeView
    private lateinit var emptyView: EmptyView2

    @Inject
    lateinit var featureToggles: FeatureToggles

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var prefs: UserPrefs

    @Inject
    lateinit var pushMessageDismisser: PushMessageDismisser

    /**
     * Injection comes from the activity's user-scoped injector. The cast throws if the fragment is
     * hosted by any other kind of activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity)
            .app
            .userScopedInjector
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These requests run in onCreate rather than onViewCreated. Returning from the back stack
        // recreates only the view, so they are not sent again then.
        viewModel.getConversation(conversationId, openedFromSearch)
        viewModel.getPage(conversationId.pageId)
    }

    override fun onStart() {
        super.onStart()

        // While the screen is started, push notifications for this page and user are dismissed.
        // lastActiveUserId records whose conversation is open.
        pushMessageDismisser.dismissForUser(
            pageId = conversationId.pageId,
            userId = conversationId.userId,
        )
        prefs.lastActiveUserId = conversationId.userId
    }

    override fun onStop() {
        super.onStop()
        // Cleared so the preference holds a value only between onStart and onStop.
        prefs.lastActiveUserId = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup uses the inflated layout. The casts throw if the layout lacks these ids or
        // uses other view types.
        appBar = this.view?.findViewById<View>(R.id.app_bar) as ComposeView
        emptyView = this.view?.findViewById<View>(R.id.empty_view) as EmptyView2

        // Disposing with the view lifecycle frees the composition when the view is destroyed, even
        // while the fragment itself stays on the back stack.
        appBar.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        appBar.setContent {
            // EMPTY is shown until the flow emits its first state.
            val appBarState by viewModel.appBar.collectAsState(initial = ConversationAppBarVs.EMPTY)
            EvriLinTheme {
                ConversationAppBar(
                    state = appBarState,
                    onBackClick = {
                        hideIme()
                        findNavController().navigateUp()
                    },
                    onContactClick = {
                        hideIme()
                        viewModel.onContactClick()
                    },
                    onActionButtonClick = viewModel::onToggleStatusClick,
                )
            }
        }

        observeResults()
    }

    /**
     * Every LiveData observer here is tied to viewLifecycleOwner. Each is dropped when the view is
     * destroyed and added again on the next onViewCreated.
     */
    private fun observeResults() {
        observeConversation()
        observeUnsubscribeStatus()
        observeUnAssignStatus()
        observeAssignToManagerStatus()
        observePauseAutomationStatus()
        observeResumeAutomationStatus()
        observeShowQuickActionsDialog()
        observeShowPauseIntervalsDialog()
        observeConfirmUnsubscribe()
        observeShowAssignToDialog()
        observeChannelsChanged()
    }

    private fun observeConversation() {
        viewModel.conversation.observe(viewLifecycleOwner) { content ->
            content ?: return@observe
            content
                .onError { error ->
                    if (error is LiveChatException.AccessDenied) {
                        emptyView.bindViewState(
                            EmptyVs2(
                                icon = com.evrilin.design.R.drawable.ic_unsubscribed.toImageValue(),
                                title = R.string.live_chat_conversation_visibility_error_title.toTextValueResource(),
                                subtitle = R.string.live_chat_conversation_visibility_error_subtitle.toTextValueResource(),
                            )
                        )
                        emptyView.visible()
                    }
                }
                .onData {
                    // Data hides the empty view and caches the conversation, which the dialog
                    // observers later read.
                    emptyView.gone()
                    conversation = it
                    // With no channels, the container is left untouched and no tabs are created.
                    if (it.channels.isNotEmpty()) {
                        openTabbedConversationFragment(it, channelId, messageId)
                    }
                    user = it.user
                }
        }
    }

    /**
     * Builds the tab list from enabled channels that are not Unknown. For example, [SMS enabled,
     * Unknown, FB disabled] becomes [SMS]. The tabs are created if absent, rebuilt if the list
     * differs, and otherwise left alone.
     */
    internal fun openTabbedConversationFragment(
        conversation: Conversation,
        channelId: ChannelId?,
        messageId: Message.Id?,
    ) {
        val channels = conversation.channels
            .filterNot { it is Conversation.Channel.Unknown }
            .filter { it.enabled }
            .toTypedArray()
        val tabbedFragment = TabbedConversationFragment(
            TabbedConversationFragmentArgs(
                conversation.id,
                channels,
                channelId,
                messageId,
            )
        )
        // The tags "tabbed", "sms" and "fb" identify child fragments in the container. Any "sms"
        // or "fb" fragment is removed when the tabbed fragment is first added.
        val tabbed = childFragmentManager.findFragmentByTag("tabbed") as TabbedConversationFragment?
        val sms = childFragmentManager.findFragmentByTag("sms")
        val fb = childFragmentManager.findFragmentByTag("fb")
        if (tabbed == null) {
            with(childFragmentManager.beginTransaction()) {
                if (fb != null) remove(fb)
                if (sms != null) remove(sms)
                replace(R.id.fragment_container, tabbedFragment, "tabbed")
                // commitNow applies the change at once. The next conversation emission then finds
                // "tabbed" by tag and does not add a second one.
                commitNow()
            }
            // This runs only when the tabs are first created, not when they are rebuilt.
            viewModel.onDialogOpened(channelId)
        } else if (!tabbed.channels.contentEquals(channels)) {
            // Recreate the tabs only when the set of visible channels has changed
            with(childFragmentManager.beginTransaction()) {
                remove(tabbed)
                replace(R.id.fragment_container, tabbedFragment, "tabbed")
                commitNow()
            }
        }
    }

    private fun observeUnsubscribeStatus() {
        viewModel.unsubscribeStatusResult.observe(
            viewLifecycleOwner,
            EventObserver {
                // This result is a ContentBo. Only an Error shows a snackbar, and success is
                // silent.
                if (it is ContentBo.Error) {
                    Snackbar
                        .make(requireView(), txt(R.string.unsubscribe_failed), Snackbar.LENGTH_LONG)
                        .show()
                }
            },
        )
    }

    private fun observeUnAssignStatus() {
        viewModel.unAssignStatusResult.observe(
            viewLifecycleOwner,
            EventObserver {
                // The remaining status results are Kotlin Results, and only a failure is reported
                // to the user.
                if (it.isFailure) {
                    Snackbar.make(requireView(), txt(R.string.unassign_is_failed), Snackbar.LENGTH_LONG)
                        .show()
                }
            },
        )
    }

    private fun observeAssignToManagerStatus() {
        viewModel.assignToManagerResult.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it.isFailure) {
                    Snackbar.make(
                        requireView(),
                        txt(R.string.assign_to_me_is_failed),
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            },
        )
    }

    private fun observePauseAutomationStatus() {
        viewModel.pauseAutomationResult.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it.isFailure) {
                    Snackbar.make(requireView(), txt(R.string.pause_automation_failed), Snackbar.LENGTH_LONG).show()
                }
            }
        )
    }

    private fun observeResumeAutomationStatus() {
        viewModel.resumeAutomationResult.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it.isFailure) {
                    Snackbar.make(requireView(), txt(R.string.resume_automation_failed), Snackbar.LENGTH_LONG).show()
                }
            }
        )
    }

    private fun observeShowQuickActionsDialog() {
        viewModel.showQuickActionsDialog.observe(
            viewLifecycleOwner, EventObserver {
            // The event's payload is the channel id. The dialog also gets the cached assigned
            // manager.
            val channelId = it
            ConversationQuickActionsDialogFragment(
                ConversationQuickActionsDialogFragmentArgs(
                    channelId,
                    conversation?.assignedManager,
                )
            )
                .show(childFragmentManager, "quick_actions")
        }
        )
    }

    private fun observeShowPauseIntervalsDialog() {
        viewModel.showPauseAutomationIntervalsDialog.observe(
            viewLifecycleOwner, EventObserver {
            // This dialog takes no arguments.
            PauseAutomationIntervalsDialog().show(childFragmentManager, "pause_automation_intervals")
        }
        )
    }

    private fun observeConfirmUnsubscribe() {
        // The KTX helper registers on the parent fragment manager with this fragment as lifecycle
        // owner. Registering the key again after view recreation replaces the earlier listener.
        setFragmentResultListener("dialog_unsubscribe") { _, bundle ->
            val action = bundle.getParcelable<Action>("dialog_unsubscribe")
            if (action != null) {
                viewModel.onUnsubscribeChannelDialogResult(action)
            }
        }
    }

    private fun observeShowAssignToDialog() {
        viewModel.showAssignToManagerDialog.observe(
            viewLifecycleOwner,
            EventObserver {
                // pageId comes from the navigation arguments, while the manager comes from the
                // cached conversation.
                AssignToManagerDialogFragment(
                    AssignToManagerDialogFragmentArgs(
                        pageId = conversationId.pageId,
                        manager = conversation?.assignedManager,
                    )
                )
                    .show(childFragmentManager, "assign_to_manager")
            },
        )
    }

    private fun observeChannelsChanged() {
        // getBoolean returns false when the key is absent, so a result without the flag does not
        // trigger a refresh.
        setFragmentResultListener("channels_affected") { _, bundle ->
            val channelsAffected = bundle.getBoolean("channels_affected")
            if (channelsAffected) {
                viewModel.onChannelsChanged()
            }
        }
    }
}
