package com.evrilin.ui.automations.keywords.edit.v2.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import com.evrilin.di.userScopedInjector
import events.EventObserver
import fragment.BaseFragment
import fragment.FragmentDelegate
import app.automations.ui.KeywordEditViewModel
import app.ui.state.ViewClickListener

/**
 * Hosts the keyword editor in a ComposeView built in onCreateView.
 */
class EditKeywordFragmentV2 : BaseFragment(0) {

    lateinit var navigator: EditKeywordViewModelV2.Factory

    private val args by navArgs<EditKeywordFragmentV2Args>()

    /**
     * The factory reads navigator and args only on first access, so viewModel must not be touched
     * before onAttach has set navigator.
     */
    val viewModel: KeywordEditViewModel by ViewModelLazy(
        KeywordEditViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { navigator.create(args) } } },
        { CreationExtras.Empty },
    )

    /**
     * Built at construction, but each lambda reads viewModel, context or viewLifecycleOwner only
     * when invoked.
     */
    private val delegates = listOf<FragmentDelegate>(
        ViewClickListener(this) { viewModel.navigation },
        ViewClickListener({ viewModel.errors }, { requireContext() }, { viewLifecycleOwner }),
    )

    override fun getAdapterDelegates(): List<FragmentDelegate> = delegates

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is released when the view is
            // destroyed even while the fragment stays in the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EditKeywordFragmentContent(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on childFragmentManager, so only results set by this fragment's child
        // fragments under this key arrive here.
        childFragmentManager.setFragmentResultListener("confirm_discard_changes", this) { _, bundle ->
            viewModel.onDiscardChangesResult(bundle)
        }
        // Each command runs against this fragment, and only while its view lifecycle is active.
        viewModel.events.observe(viewLifecycleOwner, EventObserver { command -> command.execute(this) })

        // This overload listens on parentFragmentManager, unlike the child listener above.
        setFragmentResultListener("condition") { _, bundle -> viewModel.onConditionResult(bundle) }
    }
}
