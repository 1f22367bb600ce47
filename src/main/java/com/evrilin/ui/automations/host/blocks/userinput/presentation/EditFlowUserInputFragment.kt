/*
 * Hosts the user-input block editor as a Compose screen driven by EditFlowUserInputViewModel. On
 * attach, the user-scoped injector fills the view-model factory. In onCreate the navigation params
 * go to the view model, and the view renders payloadFlow and forwards every tap to the view model.
 * Back presses, discard-dialog answers and navigation events go through the lifecycle delegates.
 * Replies from the answer menus and the delete dialog arrive as fragment results keyed by name.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import activity.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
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
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.automations.host.blocks.userinput.domain.CONTENT_MAX_CHARS

class EditFlowUserInputFragment : BaseFragment(0) {

    /**
     * Set by injection in onAttach; the viewModels delegate reads it on the first access of
     * viewModel, which comes later in onCreate.
     */
    lateinit var factory: ViewModelFactory
    val viewModel: EditFlowUserInputViewModel by viewModels { factory }
    private val navArgs: EditFlowUserInputArgs by navArgs()
    /**
     * Handed to the base fragment through lifecycleDelegates; the lambdas defer reading viewModel
     * and viewLifecycleOwner until those exist.
     */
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
        // Runs before onCreateView, so the lateinit fields that the screen callbacks read are set
        // before any tap can reach the view model.
        viewModel.initNavigation(navArgs.params)
    }

    override val lifecycleDelegates: List<ActionHandler> get() = actions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle rather than the fragment's, since
            // the fragment can outlive its view.
            setViewCompositionStrategy(DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EditFlowUserInputScreen(
                    vs = viewModel.payloadFlow.collectAsStateLifecycleAware().value,
                    editMode = viewModel.editMode,
                    maxChars = CONTENT_MAX_CHARS,
                    onTextChange = { viewModel.onTextChange(it) },
                    onAnswerTimeoutClick = { viewModel.onAnswerTimeoutClick() },
                    onAnswerTypeClick = { viewModel.onAnswerTypeClick() },
                    onDeleteClick = { viewModel.onDeleteClick() },
                    onActionClick = { viewModel.onActionClick() },
                    onNavigationIconClick = { viewModel.handleBackPress() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys must equal the view model's menu result keys, because onFragmentResult does
        // nothing for any other key.
        setFragmentResultListener("answer_type") { requestKey, bundle -> viewModel.onFragmentResult(requestKey, bundle) }
        setFragmentResultListener("answer_timeout") { requestKey, bundle -> viewModel.onFragmentResult(requestKey, bundle) }
        // Only the dialog's accept carries AcceptDelete; its cancel posts no action under this key and is ignored.
        setFragmentResultListener("delete_user_input") { requestKey, bundle -> BundleCompat.getParcelable(bundle, requestKey, EditFlowUserInputBlockAction::class.java)?.let { viewModel.onAction(it) } }
    }
}
