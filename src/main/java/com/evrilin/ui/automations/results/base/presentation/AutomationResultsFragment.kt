/*
 * Shows the automation results screen as a Compose view backed by a view model built from
 * navigation params. The plugins are created with the fragment, but their lambdas reach the view
 * model and storage only when they run. onAttach must inject viewModelFactory and storage before
 * the first viewModel access. That first access builds the model from params, which are looked up
 * by paramsId in the navigation params store.
 */
package com.evrilin.ui.automations.results.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import base.FragmentPlugin
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.EvriLinApplication
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evrilin.common.presentation.delegate.permissions.SystemPermissionsDelegate
import com.evrilin.data.prefs.AppPrefs
import kotlin.properties.ReadOnlyProperty
import com.evrilin.common.navigation.navigationParamsStore
import com.evrilin.common.navigation.paramsId
import com.evrilin.di.userScopedInjector

class AutomationResultsFragment : BaseFragment(0) {

    lateinit var viewModelFactory: AutomationResultsViewModel.Factory

    lateinit var storage: AppPrefs

    /**
     * The lambdas defer reading viewModel and storage, so building this list before injection does
     * not touch the lateinit fields.
     */
    private val plugins: List<FragmentPlugin> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
        SystemPermissionsDelegate(this, { viewModel }, { storage })
    )

    internal val viewModel: AutomationResultsViewModel by ViewModelLazy(
        AutomationResultsViewModel::class,
        { viewModelStore },
        {
            // The factory ignores modelClass and always builds an AutomationResultsViewModel from
            // params, so the cast holds only for that class.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty }
    )

    /**
     * The lookup runs again on every access, and requireNotNull throws if paramsId, the store or
     * the entry is null, or if the entry is not AutomationResultsParams.
     */
    internal val params: AutomationResultsParams by ReadOnlyProperty<AutomationResultsFragment, AutomationResultsParams> { _, property ->
        requireNotNull(paramsId?.let { navigationParamsStore?.get(it) } as? AutomationResultsParams) // the deeplink navigation stores the params under the link's paramsId (NavigationEx)
    }

    override val lifecycleDelegates: List<FragmentPlugin> get() = plugins

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before any view is created, so viewModelFactory and storage are set before the
        // view model is first built.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, arguments: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle is destroyed, so a view
            // recreated from the back stack starts a new composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { AutomationResultsScreen(viewModel) }
        }
    }

}
