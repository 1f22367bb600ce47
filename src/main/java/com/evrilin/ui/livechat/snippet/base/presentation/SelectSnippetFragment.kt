package com.evrilin.ui.livechat.snippet.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.CallbackPlugin
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import composeview.LifecycleCompositionStrategy
import app.common.singleton.StateTransitionDebouncer
import dialogs.DbHelper
import discard.DiscardChangesPlugin
import events.EventObserver
import fragmentargs.fragmentParams
import plugins.BaseFragment
import plugins.PermissionLauncher

class SelectSnippetFragment : BaseFragment(0) {

    lateinit var factory: SelectSnippetViewModel.Factory

    private val params: SelectSnippetParams by fragmentParams()

    /**
     * Reads factory, which onAttach assigns, so viewModel must not be touched before attach.
     * ViewModelLazy reuses the instance in viewModelStore, so create runs only when the store has
     * none.
     */
    val viewModel: SelectSnippetViewModel by run {
        val create: () -> SelectSnippetViewModel = { factory.create(params) }
        ViewModelLazy(
            SelectSnippetViewModel::class,
            { viewModelStore },
            {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
                }
            },
            { CreationExtras.Empty },
        )
    }

    /**
     * These lambdas read viewModel only when the plugins call them, so the list can be built
     * before onAttach.
     */
    override val plugins: List<PermissionLauncher> = listOf(
        CallbackPlugin(this) { viewModel },
        DiscardChangesPlugin(this) { viewModel.onAction(it) },
        CallbackPlugin({ viewModel }, { requireContext() }, { startActivity(it) }),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(LifecycleCompositionStrategy(viewLifecycleOwner))
            setContent {
                SnippetSelectScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The debouncer is bound to the view lifecycle, so pending actions are cancelled when the
        // view is destroyed.
        val debounceStateUpdate = StateTransitionDebouncer(viewLifecycleOwner.lifecycle.coroutineScope)
        viewModel.events.observe(viewLifecycleOwner, EventObserver { action ->
            debounceStateUpdate.launch { action.perform(this@SelectSnippetFragment) }
        })
        // This key must match the one the delete dialog posts its result under.
        DbHelper.setResultListener(this, "dialog_delete_snippet") {
            viewModel.onDialogResult(it)
        }
    }
}
