/*
 * Hosts a Compose navigation graph of three screens inside one fragment: business type selection,
 * message editing and a final ready screen. Every screen callback goes straight to a
 * FirstAutomationViewModel that is built for the page id from the arguments. The view model sends
 * navigation actions back. Back and Route actions move between the inner Compose screens through
 * the controller saved during composition, and all other actions go to fragment navigation. The
 * fragment also forwards one-off UI actions, discard-dialog results and messages returned from the
 * edit screen to the same view model. Injection in onAttach has to finish before the view model is
 * first read.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.navArgs
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.design.base.ContentVs2
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.action.performAction
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationEditMessageResult
import com.evrilin.ui.automations.firstautomation.navigation.FirstAutomationNavHost
import com.evrilin.ui.automations.firstautomation.navigation.addAutomationMessagesRoute
import com.evrilin.ui.automations.firstautomation.navigation.addAutomationReadyRouter
import com.evrilin.ui.automations.firstautomation.navigation.addSelectBusinessTypeRoute
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.util.EventObserver
import javax.inject.Inject

const val RESULT_FIRST_AUTOMATION = "first_automation"

class FirstAutomationFragment : DelegatableFragment() {

    @Inject lateinit var viewModelFactory: FirstAutomationViewModel.Factory

    private lateinit var composeNavController: NavHostController

    private val args by navArgs<FirstAutomationFragmentArgs>()

    // The view model is created by an assisted factory that needs the page id from the arguments.
    private val viewModel: FirstAutomationViewModel by ViewModelLazy(
        FirstAutomationViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(args.pageId) } },
    )

    /**
     * Both delegates take lambdas, so the view model and viewLifecycleOwner are only read when a
     * delegate needs them, after injection and view creation.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        DiscardChangesDialogResultHandlerDelegate(this) {
            viewModel.onDiscardEditMessagesChangesResult(it)
        },
        NavigationObserverFragmentDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation),
    )

    /**
     * The factory is a lateinit field, so it must be injected here, before anything touches
     * viewModel. The host activity must be a LoggedUserScopedActivity, or the cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val userComponent = (requireActivity() as LoggedUserScopedActivity).userScopedInjector<UserComponent>()
        userComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view, not the fragment. When the
            // view is recreated, the whole graph and its nav controller are rebuilt.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val navController = rememberNavController()

                // The initial values (Loading, an empty list, false) are shown until each LiveData
                // first emits.
                val businessTypesState = viewModel.businessTypesState.observeAsState(ContentVs2.Loading)
                val messagesState = viewModel.draftMessagesState.observeAsState(listOf())
                val publishState = viewModel.publishFirstAutomationIsLoading.observeAsState(false)
                // SideEffect runs after each committed composition. It hands the current
                // controller to the fragment field that observeNavigation uses. A navigation
                // action that arrives before the first composition would find composeNavController
                // still uninitialised.
                SideEffect {
                    composeNavController = navController
                }

                // Each route receives State objects rather than plain values, so a screen
                // recomposes on its own when that LiveData changes.
                FirstAutomationNavHost(navController) {
                    addSelectBusinessTypeRoute(
                        businessTypesState = businessTypesState,
                        onNavigationIconClick = viewModel::onSelectBusinessTypeBackPressed,
                        onSkipClick = viewModel::onSelectBusinessTypeSkipClick,
                        onBusinessTypeClick = viewModel::onBusinessTypeClick,
                        onEmptyViewButtonClick = viewModel::onBusinessTypesTryAgainClick,
                        onCreate = viewModel::onSelectBusinessTypeCreate,
                    )

                    addAutomationMessagesRoute(
                        messagesState = messagesState,
                        publishState = publishState,
                        onNavigationIconClick = viewModel::onEditMessagesBackPressed,
                        onBackPress = viewModel::onEditMessagesBackPressed,
                        onSkipClick = viewModel::onEditMessagesSkipClick,
                        onEditMessageClick = viewModel::onEditMessageClick,
                        onActionButtonClick = viewModel::onEditMessagesBuildAutomationClick,
                        onCreate = viewModel::onEditMessagesCreate,
                    )

                    addAutomationReadyRouter(
                        onNavigationIconClick = viewModel::onAutomationReadyCloseClick,
                        onTestClick = viewModel::onAutomationReadyTestBotClick,
                        onEditClick = viewModel::onAutomationReadyEditAutomationClick,
                        onCopyLinkClick = viewModel::onAutomationReadyCopyLinkClick,
                        onShareQrCodeClick = viewModel::onAutomationReadyShareQrClick,
                        onDoneClick = viewModel::onAutomationReadyDoneClick,
                        onCreate = viewModel::onAutomationReadyCreate,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view's lifetime, so they are registered again each time
        // the view is recreated.
        observeAction()
        observeFirstAutomationEditMessageResult()
    }

    /**
     * Back and Route actions are resolved against the inner Compose graph. Any other action leaves
     * it through the fragment's own navigation.
     */
    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            is GlobalNavigationAction.Back,
            is GlobalNavigationAction.Route -> navigate(action, composeNavController)

            else -> navigate(action)
        }
    }

    private fun observeAction() {
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { performAction(it) })
    }

    private fun observeFirstAutomationEditMessageResult() {
        // The request key and the bundle key are the same string. A result without a
        // FirstAutomationEditMessageResult under that key is ignored, because the elvis operator
        // returns from the listener.
        setFragmentResultListener("first_automation_edit_message") { _, bundle ->
            val message = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "first_automation_edit_message",
                        FirstAutomationEditMessageResult::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("first_automation_edit_message") as? FirstAutomationEditMessageResult
                }
                ) ?: return@setFragmentResultListener

            viewModel.onEditMessageResult(message.businessTypeId, message.message)
        }
    }
}
