/*
 * Hosts a Compose screen for renaming a flow, backed by a view model built from deeplink params
 * through an injected factory. onAttach injects the factory before the view model is first read,
 * because the factory lambda reads the lateinit field only when the view model is created. The
 * composable observes the view model's name and loading LiveData and sends edits, navigation and
 * rename clicks back to it. Back presses, discard-changes dialog results and navigation events
 * reach the view model through lifecycle delegates.
 */
package com.evrilin.ui.automations.flowrename

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate

class FlowRenameFragment : BaseFragment(0) {
    /**
     * Set by userScopedInjector in onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException, so nothing may touch viewModel before attach.
     */
    lateinit var flowRepository: FlowRenameViewModel.Factory

    internal val params: FlowRenameParams by deeplinkParams()

    /**
     * Created on first access and kept in viewModelStore, so params is read once and a
     * configuration change reuses the stored instance.
     */
    val viewModel: FlowRenameViewModel by ViewModelLazy(
        FlowRenameViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { flowRepository.create(params) } } },
        { CreationExtras.Empty },
    )

    /**
     * The delegates capture lambdas rather than the view model itself, so building this list at
     * construction does not create the view model before injection.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        DiscardChangesDialogResultHandlerDelegate { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle, so a view recreated after returning from the back
        // stack gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            // Seeded with params.name, so the field shows the current name before the LiveData
            // first emits.
            val name by viewModel.nameState.observeAsState(params.name)
            val isLoading by viewModel.loadingState.observeAsState(false)
            FlowRenameScreen(
                name = name,
                isLoading = isLoading,
                onNameChange = viewModel::onFlowNameChange,
                onNavigationClick = viewModel::onNavigationClick,
                onRenameClick = viewModel::onRenameClick,
            )
        }
    }
}
