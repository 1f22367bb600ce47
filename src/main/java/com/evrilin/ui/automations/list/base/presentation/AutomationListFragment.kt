package com.evrilin.ui.automations.list.base.presentation

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.map
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import com.evrilin.di.userScopedInjector
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.AutomationsList
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.discard.DiscardChangesClickListener
import fragment.BaseFragment
import fragment.FragmentDelegate
import androidx.fragment.app.Fragment
import app.ui.state.ViewClickListener
import com.evrilin.ui.livechat.MainViewModel
import tracking.AnalyticsTracker

class AutomationListFragment : BaseFragment(0) {

    internal val args by navArgs<AutomationListFragmentArgs>()

    /**
     * The factory needs flowRouter and args.pageId, so viewModel must not be accessed before
     * onAttach.
     */
    val viewModel: AutomationsListViewModel by ViewModelLazy(
        AutomationsListViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { flowRouter.create(args.pageId) } } },
        { CreationExtras.Empty },
    )

    /**
     * Scoped to the activity, so every fragment in it shares this instance; its factory is mainViewModelFactory,
     * set in onAttach.
     */
    internal val dataViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        { mainViewModelFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )

    /**
     * No locking, so it must only be read on the main thread.
     */
    val state by lazy(LazyThreadSafetyMode.NONE) { viewModel.state }

    private val delegates = listOf<FragmentDelegate>(
        ViewClickListener(this) { viewModel.navigation },
        DiscardChangesClickListener(this) { action -> viewModel.onAction(action) },
        ViewClickListener({ viewModel.errors }, { requireContext() }, { viewLifecycleOwner }),
    )

    override fun getAdapterDelegates(): List<FragmentDelegate> = delegates

    lateinit var mainViewModelFactory: ViewModelFactory
    lateinit var flowRouter: AutomationListViewModel.Factory
    lateinit var analytics: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the shared page store already holds this page when pages
        // is observed in onViewCreated.
        dataViewModel.pageStore.selectPage(args.pageId)
    }

    private lateinit var menuState: Lazy<Any>
    private lateinit var resources: Lazy<Resources>
    private lateinit var headerText: Lazy<String>
    private lateinit var menuTitle: Lazy<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Recreated with each view, so they capture the current context; the strings load only
        // when composition first reads them.
        val mode = LazyThreadSafetyMode.NONE
        menuState = lazy(mode) { viewModel.menuState }
        resources = lazy(mode) { context.resources }
        headerText = lazy(mode) { context.getString(R.string.conversations_main_label_automations) }
        menuTitle = lazy(mode) { context.getString(R.string.ui_automations_list_action_create_description) }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AutomationListScreen(
                    viewModel = viewModel,
                    headerTitle = headerText.value,
                    menuTitle = menuTitle.value,
                    pageId = args.pageId,
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fires each time the view is destroyed, including when the fragment only moves to the
        // back stack.
        analytics.track(AutomationsList.ClosedEvent(args.pageId.toAccountIdParam()))
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the current params on every resume, so the list refreshes after returning
        // from other screens.
        viewModel.reloadTrigger.fire(viewModel.currentParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so a recreated view does not add a second observer.
        dataViewModel.pages
            .map { page -> page.id }
            .observe(viewLifecycleOwner) { pageId -> viewModel.onPageSelected(pageId) }

        setFragmentResultListener("delete_flow") { _, bundle -> viewModel.onDeleteFlowResult(bundle) }
        // These keys are registered on the ancestor that has no parent fragment, and results must
        // be set with the same key on that fragment's manager. That host is the lifecycle owner,
        // so the listener outlives this view, and registering the key again replaces it.
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("automation_list_menu") { _, bundle -> viewModel.onMenuResult(bundle) }
        setFragmentResultListener("do_connect_ig") { _, bundle -> viewModel.onFensaLiaResult(bundle) }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("edit_flow") { _, bundle -> viewModel.onEditFlowResult(bundle) }
        viewModel.toast.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("cs_list_changed") { _, bundle -> viewModel.onLanviNiaChanged(bundle) }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("edit_keyword_host_flow") { _, bundle -> viewModel.onKeywordChanged(bundle) }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("story_reply_host_flow") { _, bundle -> viewModel.onStoryReplyChanged(bundle) }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("result_feed_comment_host_flow") { _, bundle -> viewModel.onFeedCommentChanged(bundle) }
        findHostFragment(parentFragment) { it.parentFragment == null }
            .setFragmentResultListener("automation_changed") { _, bundle -> viewModel.onAutomationChanged(bundle) }
        setFragmentResultListener("RESULT_KEY_EASY_BUILDER") { _, bundle -> viewModel.onSyvoTroResult(bundle) }
    }
}

/** The first fragment, from [start] up through its parent fragments, that [predicate] accepts. */
private fun findHostFragment(start: Fragment?, predicate: (Fragment) -> Boolean): Fragment =
    generateSequence(start) { it.parentFragment }.first(predicate)
