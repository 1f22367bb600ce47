/*
 * Hosts the snippet-selection screen as a Compose view inside a fragment, forwarding every UI
 * callback straight to a view model built from the injected factory and the navigation params. The
 * lifecycle delegates route back presses, global exception dialog results and navigation to that
 * view model. Once the view exists, view-model actions are performed and delete confirmations are
 * passed back to it. Injection in onAttach must run before the view model is first read, because
 * its factory is a lateinit field.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.evrilin.EvriLinApplication
import com.evrilin.app
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.performAction
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import javax.inject.Inject

class SelectSnippetFragment : DelegatableFragment() {

    companion object {
        /**
         * Serves as the fragment result request key and as the bundle entry the DeleteConfirm
         * action is read from.
         */
        private const val DIALOG_DELETE_SNIPPET_RESULT = "dialog_delete_snippet"
        /**
         * Serves as the result key given to the delegate and as the bundle key the GlobalAction is
         * read from.
         */
        private const val GLOBAL_EXCEPTION_DIALOG_KEY = "GLOBAL_EXCEPTION_DIALOG_KEY"
    }

    /**
     * Reading this before onAttach has injected it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: SelectSnippetViewModel.Factory

    private val params by SelectSnippetParamsDelegate(this)
    /**
     * The view model is kept in the fragment's viewModelStore, so the factory and params are
     * consulted only when no instance is stored yet.
     */
    private val viewModel by ViewModelLazy(
        SelectSnippetViewModel::class,
        { viewModelStore },
        { createViewModelFactory { factory.create(params) } }
    )

    /**
     * The list is built at construction, but the lambdas read viewModel only when they are
     * invoked, after injection.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed(); false },
        ResultHandlerFragmentDelegate(this, GLOBAL_EXCEPTION_DIALOG_KEY) {
            // A missing entry yields null and the result is ignored.
            val event = it.getParcelable<GlobalAction>(GLOBAL_EXCEPTION_DIALOG_KEY)
            if (event != null) {
                viewModel.onGlobalActionPerform(event)
            }
        },
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host activity is not a
        // LoggedUserScopedActivity.
        val application: EvriLinApplication = (requireActivity() as LoggedUserScopedActivity).app()
        val provider: DaggerComponentProvider = application
        val componentClass = UserComponent::class.java
        // The user component is created once and then shared through the application's provider
        val component = synchronized(componentClass) {
            // Locking on the class object makes the lookup-then-put atomic, so concurrent callers
            // cannot each create a component.
            provider.get(componentClass)
                ?: application.appComponent.userComponent().also { provider.put(componentClass, it) }
        }
        (component as UserComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle, so it does not outlive a view
            // destroyed while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The state is collected with lifecycle awareness, and each new value recomposes
                // the screen.
                SelectSnippetScreen(
                    state = viewModel.state.collectAsStateLifecycleAware().value,
                    onEmptyViewActionButtonClick = viewModel::onEmptyViewButtonClick,
                    onEmptyViewSecondActionButtonClick = viewModel::onEmptyViewSecondButtonClick,
                    onSnippetItemClick = viewModel::onSnippetItemClick,
                    onCreateNewSnippetClick = viewModel::onCreateNewSnippetClick,
                    onContextMenuItemClick = viewModel::onContextMenuItemClick,
                    onBackClick = viewModel::onBackPressed
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers depend on the view lifecycle, so they are registered here rather than in
        // onCreate.
        observeActions()
        observeDeleteSnippetConfirmation()
    }

    private fun observeActions() {
        // A new latch is created for each view, and its scope ends with that view.
        val latch = ProgressTimeLatch(scope = viewLifecycleOwner.lifecycleScope)
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action ->
            performAction(action, latch)
        })
    }

    private fun observeDeleteSnippetConfirmation() {
        // The listener is tied to this fragment's lifecycle, and registering again for the same
        // key replaces the earlier listener.
        setFragmentResultListener(DIALOG_DELETE_SNIPPET_RESULT) { key, bundle ->
            val content = if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed getter is used; older versions use a safe cast, so a value
                // of another type becomes null and is ignored.
                bundle.getParcelable(key, SelectSnippetAction.DeleteConfirm::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? SelectSnippetAction.DeleteConfirm
            }
            if (content != null) {
                viewModel.onDeleteSnippetConfirmed(content.snippetId)
            }
        }
    }

}
