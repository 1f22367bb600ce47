package com.evrilin.ui.automations.list2.base.presentation

import actions.ViewActionsDelegate
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import arguments.fragmentArgument
import base.BaseActivity
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import fragments.BaseFragment
import fragments.FragmentDelegate
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import repositories.AutomationRepositoryImpl
import results.FragmentResultDelegate

class AutomationListFragment2 : BaseFragment(0) {

    private val params: AutomationListParams by fragmentArgument()

    lateinit var viewModelFactory: AutomationListViewModel2.Factory

    /**
     * Created on first access; the factory reads viewModelFactory, which is set only in onAttach,
     * so touching viewModel earlier throws. modelClass is ignored and params go to every create.
     */
    private val viewModel: AutomationListViewModel2 by ViewModelLazy(
        AutomationListViewModel2::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * These lambdas put off reading viewModel, params and the activity until a delegate calls
     * them, since none is ready at construction.
     */
    private val fragmentDelegates: List<FragmentDelegate> = listOf(
        ViewActionsDelegate(
            { viewModel },
            { params.pageId },
            { requireActivity() },
        ),
        FragmentResultDelegate(this) { result -> viewModel.onFragmentResult(result) },
    )

    override fun getDelegates(): List<FragmentDelegate> = fragmentDelegates

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition with the view lifecycle rather than on window detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            AutomationListScreen(viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        val model = viewModel
        val interactor = model.interactor
        val path = model.path
        val repository = interactor.repository as AutomationRepositoryImpl
        val pageId = interactor.pageId
        val dao = repository.dao
        val automations = dao.observeAutomations(pageId, path ?: "")
        val folders = dao.observeFolders(pageId, path ?: "")
        // Emits nothing until both flows have emitted once, then a pair on every change of either.
        val content = combine(automations, folders) { automationList, folderList ->
            automationList to folderList
        }.flowOn(repository.dispatcher)
        // Collection runs in viewModelScope, which outlives onStop, so both jobs are kept for
        // onStop to cancel and are restarted on each onStart.
        model.loadJob = content
            .onEach { model.onContentChanged(it) }
            .launchIn(model.viewModelScope)
        val loadingState = (interactor.repository as AutomationRepositoryImpl).loadingState
        model.syncJob = loadingState
            .map { it.isLoading }
            .onEach { model.onLoadingChanged(it) }
            .launchIn(model.viewModelScope)
    }

    override fun onStop() {
        super.onStop()
        val model = viewModel
        model.loadJob?.cancel()
        model.syncJob?.cancel()
    }
}
