package com.evrilin.ui.home.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import base.EffectHandler
import com.bumptech.glide.e_2
import com.evrilin.di.userScopedInjector
import compose.LifecycleCompositionStrategy
import com.evrilin.data.prefs.AppPrefs
import events.EventsEffectHandler
import app.ui.screens.HomeFragmentArgs
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import messages.MessagesEffectHandler
import navigation.NavigationEffectHandler
import state.Failed
import state.LoadState
import state.Loaded
import tracking.SectionItems
import util.requireValue

class HomeFragment : BaseFragment(0) {

    lateinit var dependencies: HomeViewModel.Factory
    lateinit var router: ViewModelProvider.Factory
    lateinit var preferences: AppPrefs

    private val args: HomeFragmentArgs by navArgs()

    /**
     * The factory ignores modelClass and always builds from dependencies and args, so dependencies
     * must be set in onAttach before the first access.
     */
    private val viewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    dependencies.create(args) as T
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * The handlers reach viewModel only through lambdas, so building this list at construction
     * does not create the ViewModel before onAttach.
     */
    private val effectHandlers: List<EffectHandler> = listOf(
        NavigationEffectHandler({ viewModel.navigationActions }, { findNavController() }, ::observeNavigation),
        MessagesEffectHandler(this, { viewModel.messages }, { viewModel.dialogs }),
        EventsEffectHandler(this) { event -> viewModel.onEvent(event) },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun provideEffectHandlers(): List<EffectHandler> = effectHandlers

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Composition follows the view lifecycle, not the fragment's, so it is disposed when the
        // view is destroyed.
        setViewCompositionStrategy(LifecycleCompositionStrategy(viewLifecycleOwner))
        setContent {
            HomeScreen(viewModel)
        }
    }

    /**
     * Tracking state is cleared on every resume so the sections are reported again on each visit.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        val tracker = viewModel.sectionsTracker
        tracker.shownAutomations.clear()
        tracker.shownIgTriggers.clear()
        tracker.shownWaTriggers.clear()
        tracker.automationsSection = null
        tracker.igTriggersSection = null
        tracker.waTriggersSection = null
        if (viewModel.isTrackingEnabled) {
            // While still loading, nothing is tracked here.
            val state = e_2.p(viewModel.sectionsState) as LoadState
            if (state is Loaded) {
                tracker.trackSections(state.value as List<*>)
                return
            }
            if (state is Failed) {
                // On failure, all three sections are reported as empty, with the flag set to true.
                val emptyItems = emptyList<Nothing>()
                tracker.trackAutomations(SectionItems(emptyItems, true))
                tracker.trackIgTriggers(SectionItems(emptyItems, true))
                tracker.trackWaTriggers(SectionItems(emptyItems, true))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val viewModel = viewModel
        val observeAutomations = viewModel.observeAutomations
        val repository = observeAutomations.repository
        val pageId = observeAutomations.pageId
        // Both jobs run in viewModelScope, which outlives onStop, so they are cancelled there by
        // hand and restarted on the next start.
        viewModel.automationsJob = repository.dao.observeAutomations(pageId)
            .map { automations -> automations.isNotEmpty() }
            .flowOn(repository.dispatcher)
            .onEach { viewModel.onAutomationsChanged(it) }
            .launchIn(viewModel.viewModelScope)
        viewModel.updatesJob = observeAutomations.repository.updates
            .filterNotNull()
            .onEach { viewModel.onAutomationsUpdated(it) }
            .launchIn(viewModel.viewModelScope)
    }

    override fun onStop() {
        super.onStop()
        val viewModel = viewModel
        viewModel.automationsJob?.cancel()
        viewModel.updatesJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws when there is no parent fragment. The listener is registered through the parent,
        // so "connected_channel" results must be sent there.
        parentFragment.requireValue { "Parent fragment is required" }
            .setFragmentResultListener("connected_channel") { _, _ ->
                viewModel.onChannelConnected()
            }
    }
}
