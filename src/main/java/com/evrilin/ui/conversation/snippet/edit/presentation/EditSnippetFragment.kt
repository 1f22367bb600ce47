/*
 * Shows a Compose screen for editing a snippet and connects it to EditSnippetViewModel. The
 * screen's params are read lazily from the navigation params store and passed to the injected
 * factory that builds the view model, so injection in onAttach must come before the view model is
 * first used. UI callbacks go straight to view model methods. Actions the view model emits are run
 * through performAction with a progress latch. Back presses, discard-changes results and the
 * delete confirmation result also end up in the view model.
 */
package com.evrilin.ui.conversation.snippet.edit.presentation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.performAction
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class EditSnippetFragment : DelegatableFragment() {

    @Inject
    lateinit var viewModelFactory: EditSnippetViewModel.Factory

    // Reads the params from the navigation params store once and drops them from the store on destroy.
    private val params: EditSnippetParams by object : ReadOnlyProperty<Any?, EditSnippetParams> {
        // Stays null until a read finds the params. After that, reads return it without touching
        // the store or adding observers.
        private var cached: EditSnippetParams? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): EditSnippetParams {
            if (cached == null) {
                // The observer is added before the lookup, so the store entry is removed at
                // ON_DESTROY even if it is never read again.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // Other events are ignored, so the observer stays registered until the
                        // fragment is destroyed.
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        this@EditSnippetFragment.getNavigationParamsStore()?.let { store ->
                            @Suppress("UNCHECKED_CAST")
                            (store as MutableMap<String, Parcelable>).remove(this@EditSnippetFragment.getParamsId())
                        }
                        source.lifecycle.removeObserver(this)
                    }
                })
                // The safe cast gives null if the entry is missing or has another type, which
                // makes the next line throw.
                cached = getNavigationParamsStore()?.get(getParamsId()) as? EditSnippetParams
            }
            return cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
        }
    }

    /**
     * Created on first access and scoped to this fragment's viewModelStore. The factory lambda
     * reads both viewModelFactory and params at that moment.
     */
    private val viewModel: EditSnippetViewModel by ViewModelLazy(
        EditSnippetViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params) } },
    )

    /**
     * One shared latch, handed to performAction for every emitted action. It runs in the
     * fragment's lifecycleScope.
     */
    private val modalProgressLatch = ProgressTimeLatch(0L, 500L, lifecycleScope)

    /**
     * The navigation delegate gets the view model through a lambda, so the view model is not
     * created while this list is built.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        // The cast throws if the host activity is not a LoggedUserScopedActivity. Injecting here
        // fills viewModelFactory before onCreateView touches the view model.
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed when the view is
            // destroyed even if the fragment lives on, for example on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EditSnippetScreen(
                    viewState = viewModel.state.collectAsStateLifecycleAware().value,
                    onShortcutChange = viewModel::onShortcutChanges,
                    onFullMessageChange = viewModel::onFullMassageChanges,
                    onViewStateChanges = viewModel::onViewStateChanged,
                    onDeleteClick = viewModel::onDeleteButtonClick,
                    onActionClick = viewModel::onActionClicked,
                    onBackClick = viewModel::onBackPressed,
                    onCreate = viewModel::onCreate,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so a recreated view registers them again.
        observeActions()
        observeDeleteSnippetConfirmation()
    }

    private fun observeActions() {
        viewModel.actions.observe(viewLifecycleOwner, EventObserver<Action> { action ->
            performAction(action, modalProgressLatch)
        })
    }

    private fun observeDeleteSnippetConfirmation() {
        // The bundle is read under the same key the result arrived with. A result without a
        // DeleteConfirm payload is ignored.
        setFragmentResultListener("dialog_delete_snippet") { key, data ->
            val payload = data.getParcelable<EditSnippetAction.DeleteConfirm>(key)
                ?: return@setFragmentResultListener
            viewModel.onDeleteSnippetConfirmed(payload.snippetId)
        }
    }
}
