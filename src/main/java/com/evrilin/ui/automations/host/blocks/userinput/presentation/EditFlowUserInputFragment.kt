package com.evrilin.ui.automations.host.blocks.userinput.presentation

import activity.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as ActionHandler
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnLifecycleDestroyed
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import app.automation.userinput2.EditFlowUserInputArgs

class EditFlowUserInputFragment : BaseFragment(0) {

    lateinit var factory: ViewModelFactory
    /**
     * The factory lambda reads dependencies only on first access, so onAttach must assign it
     * before onCreate touches viewModel.
     */
    val viewModel: EditFlowUserInputViewModel by viewModels { factory }
    private val navArgs: EditFlowUserInputArgs by navArgs()
    private val actions: List<ActionHandler> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.handleBackPress() },
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads the view model's lateinit fields, such as back press
        // handling or onCleared.
        viewModel.initNavigation(navArgs.params)
    }

    override val lifecycleDelegates: List<ActionHandler> get() = actions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed with the view and not
            // with the fragment.
            setViewCompositionStrategy(DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EditFlowUserInputScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the request keys used by the dialogs that set the results.
        setFragmentResultListener("answer_type") { requestKey, bundle -> viewModel.onFragmentResult(requestKey, bundle) }
        setFragmentResultListener("answer_timeout") { requestKey, bundle -> viewModel.onFragmentResult(requestKey, bundle) }
        // The bundle is ignored, so any result under this key counts as a delete confirmation.
        setFragmentResultListener("delete_user_input") { _, _ -> viewModel.onAction(EditFlowUserInputBlockAction.AcceptDelete) }
    }
}
