/*
 * Runs a live chat conversation screen. On attach it injects its dependencies from the logged-in
 * user's component, and on create it asks the view model to load the conversation and its page.
 * Once the view exists it shows a Compose app bar and subscribes to view model streams.
 * Conversation data swaps a tabbed child fragment into the container, failed actions show
 * snackbars, and dialog events open child dialogs. Fragment results from the unsubscribe,
 * channel-change and global exception dialogs are passed back to the view model. While started,
 * the conversation's user id is stored as the last active user, and it is cleared on stop.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import com.google.android.material.snackbar.Snackbar
import com.evrilin.R
import com.evrilin.app
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.observe
import com.evrilin.android.ex.txt
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.component.emptyview.EmptyView2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.di.logged.UserComponent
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
import com.evrilin.ui.conversation.base.presentation.PauseAutomationIntervalsDialog
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragmentArgs
import com.evrilin.ui.conversation.quickactions.ConversationQuickActionsDialogFragment
import com.evrilin.ui.conversation.quickactions.ConversationQuickActionsDialogFragmentArgs
import com.evrilin.ui.livechat.common.domain.LiveChatException
import com.evrilin.ui.livechat.conversation.base.presentation.appbar.ConversationAppBarVs
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.util.EventObserver
import com.mobile.analytics.Analytics
import javax.inject.Inject

/**
 * Conversation data flows from the view model into the child fragment, while actions taken in
 * dialogs flow back into the view model through fragment results and view model callbacks.
 */
class ConversationTopFragment : DelegatableFragment(R.layout.fragment_top_conversation) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var prefs: UserPrefs

    @Inject
    lateinit var pushMessageDismisser: PushMessageDismisser

    @Inject
    lateinit var featureToggles: FeatureToggles

    @Inject
    lateinit var analytics: Analytics

    /**
     * These delegates are built at construction, but their lambdas read viewModel lazily, so the
     * view model is only created once they run after injection.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") { bundle ->
            // The typed lookup is only available from API 33 on
            val action = if (Build.VERSION.SDK_INT >= 33) {
                // A result under this key that is not a GlobalAction yields null here rather than
                // throwing.
                bundle.getParcelable("GLOBAL_EXCEPTION_DIALOG_KEY", GlobalAction::class.java)
            } else {
                // The safe cast turns a Parcelable of any other type into null, which matches the
                // typed branch above.
                bundle.getParcelable<Parcelable>("GLOBAL_EXCEPTION_DIALOG_KEY") as? GlobalAction
            }
            // A missing or mistyped action is ignored, and only a real GlobalAction reaches the
            // view model.
            action?.let(viewModel::onGlobalActionPerform)
        },
        NavigationObserverDelegate { viewModel }
    )

    private val args: ConversationTopFragmentArgs by navArgs()

    private val conversationId: Conversation.Id get() = args.conversationId

    internal val channelId: ChannelId get() = args.channelId

    internal val messageId: Message.Id get() = args.messageId

    private val openedFromSearch: Boolean get() = args.openedFromSearch

    /**
     * The factory is injected in onAttach, so this lazy view model must not be touched before
     * attach or the lateinit factory throws.
     */
    internal val viewModel: ConversationViewModel by viewModels { factory }

    private lateinit var appBar: ComposeView

    /**
     * Stays null until the first successful conversation load, so dialogs opened before then
     * receive a null assigned manager.
     */
    internal var conversation: Conversation? = null
    internal lateinit var emptyView: EmptyView2

    internal var user: SimpleUser? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a LoggedUserScopedActivity,
        // because the user-scoped injector is reached through it.
        val userScoped = requireActivity() as LoggedUserScopedActivity
        val holder: UserComponent = userScoped.app().userScopedInjector()
        // Injection has to finish here, before onCreate reads the view model, which needs the
        // injected factory.
        holder.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate rather than onViewCreated, so recreating the view does not
        // request the conversation again.
        viewModel.getConversation(conversationId, openedFromSearch)
        viewModel.getPage(conversationId.pageId)
    }

    override fun onStart() {
        super.onStart()
        // Clears pending push notifications for this page and user each time the screen becomes
        // visible.
        pushMessageDismisser.dismissForUser(conversationId.pageId, conversationId.userId)
        // Paired with onStop, so the stored id is set only while this screen is started.
        prefs.setLastActiveUserId(conversationId.userId)
    }

    override fun onStop() {
        super.onStop()
        prefs.setLastActiveUserId(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = requireView().findViewById(R.id.app_bar)
        emptyView = requireView().findViewById(R.id.empty_view)
        // Disposes the Compose tree together with the view lifecycle, so it does not outlive the
        // fragment's view.
        appBar.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        appBar.setContent {
            // Shows EMPTY until the view model's appBar flow emits its first state.
            val appBar by viewModel.appBar
                .collectAsState(initial = ConversationAppBarVs.EMPTY)

            EvriLinTheme {
                ConversationTopFragmentContent(
                    appBar = appBar,
                    onToggleStatusClick = viewModel::onToggleStatusClick
                )
            }
        }
        // Observers are bound to viewLifecycleOwner, so they have to be registered after the view
        // exists and are registered again whenever the view is recreated.
        observeResults()
    }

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
        // Null values are skipped entirely, so the empty view and child fragment keep their
        // current state.
        viewModel.conversation.observe(viewLifecycleOwner) { boContentBo ->
            if (boContentBo != null) {
                boContentBo.onError {
                    // Only an access-denied error changes the UI, and any other error leaves the
                    // screen as it was.
                    if (it is LiveChatException.AccessDenied) {
                        emptyView.bindViewState(
                            EmptyVs2(
                                icon = com.evrilin.design.R.drawable.ic_unsubscribed.toImageValue(),
                                title = R.string.live_chat_conversation_visibility_error_title.toTextValueResource(),
                                subtitle = R.string.live_chat_conversation_visibility_error_subtitle.toTextValueResource()
                            )
                        )
                        emptyView.visible()
                    }
                }.onData { conversationResult ->
                    emptyView.gone()

                    conversation = conversationResult

                    // With no channels, no child fragment is added or replaced, but conversation
                    // and user are still updated.
                    if (conversationResult.channels.isNotEmpty()) {
                        openTabbedConversationFragment(
                            conversation = conversationResult,
                            channelId = channelId,
                            messageId = messageId
                        )
                    }

                    user = conversationResult.user
                }
            }
        }
    }

    internal fun openTabbedConversationFragment(
        conversation: Conversation,
        channelId: ChannelId,
        messageId: Message.Id
    ) {
        // Only enabled, known channels become tabs. For example, [Sms enabled, Unknown, Facebook
        // disabled] yields [Sms].
        val channels = conversation.channels
            .filterNot { it is Conversation.Channel.Unknown }
            .filter(Conversation.Channel::enabled)
            .toTypedArray()
        // Built on every call but used only when one of the branches below commits it.
        val tabbedConversationFragment = TabbedConversationFragment(
            TabbedConversationFragmentArgs(
                conversationId = conversation.id,
                channels = channels,
                activeChannelId = channelId,
                messageId = messageId
            )
        )

        // A nullable cast, so a missing fragment gives null, while a fragment of another type
        // under "tabbed" throws.
        val currentFragment =
            childFragmentManager.findFragmentByTag("tabbed") as TabbedConversationFragment?

        val smsConversationFragment: Fragment? = childFragmentManager.findFragmentByTag("sms")
        val facebookConversationFragment: Fragment? = childFragmentManager.findFragmentByTag("fb")

        // When a tabbed fragment already holds the same channels, nothing happens, so a new
        // channelId or messageId is not applied to it.
        when {
            currentFragment == null -> {
                childFragmentManager.beginTransaction().apply {
                    // Fragments tagged "fb" or "sms" are removed before the first tabbed fragment
                    // is inserted, so they never sit alongside it.
                    if (facebookConversationFragment != null) {
                        remove(facebookConversationFragment)
                    }
                    if (smsConversationFragment != null) {
                        remove(smsConversationFragment)
                    }
                    replace(R.id.fragment_container, tabbedConversationFragment, "tabbed")
                }
                    .commitNow()
                // Reported only when the tabbed fragment is first inserted, not when an existing
                // one is replaced after a channel change.
                viewModel.onDialogOpened(channelId)
            }

            // contentEquals compares element by element and in order, so reordered channels also
            // count as a change and rebuild the tabs.
            !currentFragment.channels.contentEquals(channels) -> {
                childFragmentManager.beginTransaction().apply {
                    remove(currentFragment)
                    replace(R.id.fragment_container, tabbedConversationFragment, "tabbed")
                }
                    .commitNow()
            }
        }
    }

    private fun observeUnsubscribeStatus() {
        viewModel.unsubscribeStatusResult
            .observe(viewLifecycleOwner, EventObserver {
                // Only ContentBo.Error shows feedback, and success is silent.
                if (it is ContentBo.Error) {
                    Snackbar.make(requireView(), txt(R.string.unsubscribe_failed), Snackbar.LENGTH_LONG)
                        .show()
                }
            })
    }

    private fun observeUnAssignStatus() {
        viewModel.unAssignStatusResult
            .observe(viewLifecycleOwner, EventObserver {
                // EventObserver delivers each event once, so the snackbar does not reappear after
                // the view is recreated.
                if (it.isFailure()) {
                    Snackbar.make(requireView(), txt(R.string.unassign_is_failed), Snackbar.LENGTH_LONG)
                        .show()
                }
            })
    }

    private fun observeAssignToManagerStatus() {
        viewModel.assignToManagerResult
            .observe(viewLifecycleOwner, EventObserver {
                if (it.isFailure()) {
                    // Uses the "assign to me" failure text for the assign-to-manager result.
                    Snackbar.make(
                        requireView(),
                        txt(R.string.assign_to_me_is_failed),
                        Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            })
    }

    private fun observePauseAutomationStatus() {
        viewModel.pauseAutomationResult
            .observe(viewLifecycleOwner, EventObserver {
                // Any failure result shows the pause failure snackbar, and success shows nothing.
                if (it.isFailure()) {
                    Snackbar.make(
                        requireView(),
                        txt(R.string.pause_automation_failed),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })
    }

    private fun observeResumeAutomationStatus() {
        viewModel.resumeAutomationResult
            .observe(viewLifecycleOwner, EventObserver {
                // Any failure result shows the resume failure snackbar, and success shows nothing.
                if (it.isFailure()) {
                    Snackbar.make(
                        requireView(),
                        txt(R.string.resume_automation_failed),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })
    }

    private fun observeShowQuickActionsDialog() {
        viewModel.showQuickActionsDialog.observe(viewLifecycleOwner, EventObserver { channelId ->
            val assignedManager = conversation?.assignedManager
            // Shown in the child fragment manager, so the dialog is tied to this fragment's
            // lifecycle.
            ConversationQuickActionsDialogFragment(
                ConversationQuickActionsDialogFragmentArgs(
                    channelId,
                    assignedManager
                )
            ).show(childFragmentManager, "quick_actions")
        })
    }

    private fun observeShowPauseIntervalsDialog() {
        viewModel.showPauseAutomationIntervalsDialog.observe(viewLifecycleOwner, EventObserver {
            // Opened with no arguments each time the view model emits the event.
            PauseAutomationIntervalsDialog().show(childFragmentManager, "pause_automation_intervals")
        })
    }

    private fun observeConfirmUnsubscribe() {
        // Registering again under the same key replaces the earlier listener, so repeated view
        // creation leaves one listener in place.
        setFragmentResultListener(
            "dialog_unsubscribe"
        ) { _, bundle ->
            bundle.getParcelable<Action>("dialog_unsubscribe")?.let(viewModel::onUnsubscribeChannelDialogResult)
        }
    }

    private fun observeShowAssignToDialog() {
        viewModel.showAssignToManagerDialog.observe(viewLifecycleOwner, EventObserver {
            // The dialog receives the page id and the current assigned manager, which is null
            // before the conversation loads.
            AssignToManagerDialogFragment(
                AssignToManagerDialogFragmentArgs(
                    conversationId.pageId,
                    conversation?.assignedManager
                )
            ).show(childFragmentManager, "assign_to_manager")
        })
    }

    private fun observeChannelsChanged() {
        setFragmentResultListener("channels_affected") { _, bundle ->
            val result = bundle.getBoolean("channels_affected")
            if (result) {
                // Only a true flag asks the view model to handle changed channels.
                viewModel.onChannelsChanged()
            }
        }
    }

}
