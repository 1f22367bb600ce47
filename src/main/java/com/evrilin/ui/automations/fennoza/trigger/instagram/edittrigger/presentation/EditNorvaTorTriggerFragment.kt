/*
 * Hosts a Compose screen for editing a trigger's included and excluded keywords and its selected
 * post. The params are read from the navigation params store and handed to the view model factory.
 * The view model's state drives the screen, and every screen callback goes back to the view model.
 * Back presses, discard-changes dialog results and navigation events are handled by lifecycle
 * delegates, and the chosen post arrives through a fragment result listener. Injection in onAttach
 * must run before the view model is first read, because the factory needs the injected field.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.navigation.navigationParamsStore
import com.evrilin.common.navigation.paramsId
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain.PostSelectionBo
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty

class EditNorvaTorTriggerFragment : DelegatableFragment() {

    /**
     * Set in onAttach. Reading it earlier throws, because the view model factory lambda uses it.
     */
    @Inject
    lateinit var viewModelFactory: EditFennoZaViewModel.Factory

    // Params come from the navigation store and are removed from it once the fragment is destroyed.
    private val params: EditNorvaTorTriggerParams by object : ReadOnlyProperty<Any?, EditNorvaTorTriggerParams> {
        // Keeps the params after the first read that finds them, so the store is not queried
        // again.
        private var cached: EditNorvaTorTriggerParams? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): EditNorvaTorTriggerParams {
            if (cached == null) {
                // Removes the store entry on ON_DESTROY and then unregisters itself, so the entry
                // lives exactly as long as the fragment.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        navigationParamsStore?.let { it.remove(paramsId) }
                        source.lifecycle.removeObserver(this)
                    }
                })
                // A missing entry, or a value of another type, leaves cached null and ends in the
                // exception below.
                cached = navigationParamsStore?.get(paramsId) as? EditNorvaTorTriggerParams
            }
            return cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
        }
    }

    /**
     * Built on first access in the fragment's viewModelStore. Its factory reads params, so the
     * first view model access also triggers the params lookup.
     */
    private val viewModel: EditFennoZaViewModel by ViewModelLazy(
        EditFennoZaViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params) } }
    )

    /**
     * The view model and viewLifecycleOwner are passed as lambdas, so they are read only when the
     * delegate calls them. Reading viewLifecycleOwner during field initialization would throw,
     * because no view exists yet.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) {
            viewModel.onBackPressed()
        },
        DiscardChangesDialogResultHandlerDelegate(this) {
            viewModel.onDiscardChangesResult(it)
        },
        NavigationObserverFragmentDelegate({ viewModel }, { viewLifecycleOwner }) { navigate(it) }
    )

    override fun onAttach(context: Context) {
        // Throws ClassCastException if the host activity is not a LoggedUserScopedActivity.
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view's lifecycle, not the fragment's, which can
        // outlive its view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            val state = viewModel.state.collectAsStateLifecycleAware()
            EditNorvaTorTriggerScreen(
                vs = state.value,
                onIncludedKeywordAdd = remember(viewModel) { viewModel::onAddIncludedKeywordClick },
                onIncludedKeywordDelete = remember(viewModel) { viewModel::onDeleteIncludedKeywordClick },
                onExcludedKeywordAdd = remember(viewModel) { viewModel::onAddExcludedKeywordClick },
                onExcludedKeywordDelete = remember(viewModel) { viewModel::onDeleteExcludedKeywordClick },
                onActionClick = remember(viewModel) { viewModel::onActionClick },
                onNavigationIconClick = remember(viewModel) { { viewModel.onBackPressed() } },
                onPostThumbnailClick = remember(viewModel) { viewModel::onPostThumbnailClick }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSelectPostResult()
    }

    private fun observeSelectPostResult() {
        // The request key is also used as the bundle key. API 33 and above use the typed
        // getParcelable; older versions cast the result. A null or wrongly typed value is ignored.
        setFragmentResultListener("select_post_result") { requestKey, bundle ->
            val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(requestKey, PostSelectionBo::class.java)
            } else {
                bundle.getParcelable<Parcelable>(requestKey) as? PostSelectionBo
            }
            selection?.let(viewModel::onSelectPostResult)
        }
    }
}
