package com.evrilin.ui.livechat.snippet.edit.presentation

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
import app.dispatch4.ContentHolder
import events.EventObserver
import fragmentargs.fragmentParams
import plugins.BaseFragment
import plugins.PermissionLauncher

class EditSnippetFragment : BaseFragment(0) {

    lateinit var factory: ContentHolder

    private val params: EditSnippetParams by fragmentParams()

    /**
     * Reads factory, which onAttach assigns, so viewModel must not be touched before attach. The
     * factory runs only when viewModelStore holds no instance.
     */
    val viewModel: SnippetEditViewModel by run {
        val create: () -> SnippetEditViewModel = { factory.create(params) }
        ViewModelLazy(
            SnippetEditViewModel::class,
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
     * Unlike the select screen, this debouncer uses the fragment's lifecycle scope, so it outlives
     * view recreation.
     */
    private val throttler = StateTransitionDebouncer(0L, 500L, lifecycle.coroutineScope)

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
                SnippetEditScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.events.observe(viewLifecycleOwner, EventObserver { action ->
            throttler.launch { action.perform(this@EditSnippetFragment) }
        })
        // This key must match the one the delete dialog posts its result under.
        DbHelper.setResultListener(this, "dialog_delete_snippet") {
            viewModel.onDialogResult(it)
        }
    }
}
