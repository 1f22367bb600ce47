/*
 * Base screen for editing one field: a subclass supplies the view model and its arguments, and
 * this class wires the toolbar, the apply button and an optional clear button to it. Injection
 * happens in onAttach, arguments in onCreate and view binding in onViewCreated. The view model
 * drives the screen through an initial state for titles, a screen state for progress and
 * enablement, and actions that open dialogs. Dialog confirmations come back as fragment results
 * and are forwarded to the view model.
 */
package com.evrilin.ui.field.edit.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.evrilin.R
import com.evrilin.android.ex.hideIme
import com.evrilin.app
import com.evrilin.appComponent
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.progressbutton.ProgressButton
import com.evrilin.design.value.bindTextValue
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.ui.YouAreViewerDialogFragment
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.performAction
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import javax.inject.Inject

/**
 * The layout must contain toolbar, tv_title and btn_action, because they are looked up without
 * null checks.
 */
abstract class EditFieldFragment(contentLayoutId: Int = 0) : DelegatableFragment(contentLayoutId) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    protected lateinit var toolbar: Toolbar
    private lateinit var titleView: TextView
    protected lateinit var actionView: ProgressButton
    /**
     * Null when the layout has no btn_clear view or that view is not a ProgressButton; every
     * clear-button call is then skipped.
     */
    private var clearView: ProgressButton? = null

    /**
     * Called on each click and each observation, so it should return the same instance every time.
     */
    protected abstract fun getViewModel(): EditFieldViewModel<*, *>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LoggedUserScopedActivity and its application a
        // DaggerComponentProvider, otherwise these casts throw.
        val activity = requireActivity() as LoggedUserScopedActivity
        val application = activity.app()
        val provider = application as DaggerComponentProvider
        val componentClass = UserComponent::class.java
        // The user component is cached on the application and created on first use.
        val component = synchronized(componentClass) {
            // Locking on the class object makes check-then-create atomic, so fragments attaching
            // at the same time share one component.
            provider.get(componentClass)
                ?: application.appComponent.userComponent().create().also { provider.put(componentClass, it) }
        }
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so injected fields are ready when the subclass reads its arguments.
        setArgs()
    }

    abstract fun setArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        titleView = requireView().findViewById(R.id.tv_title)

        actionView = requireView().findViewById<ProgressButton>(R.id.btn_action).also { btn ->
            btn.setOnClickListener { getViewModel().onApplyClicked() }
            btn.latch = ProgressTimeLatch(0L, 500L, lifecycleScope)
        }
        clearView = (requireView().findViewById<View>(R.id.btn_clear) as? ProgressButton)?.also { btn ->
            btn.setOnClickListener { getViewModel().onClearClicked() }
            btn.latch = ProgressTimeLatch(0L, 500L, lifecycleScope)
        }

        // The result listeners use the fragment, not the view, as lifecycle owner; a re-created
        // view registers them again under the same keys, replacing the old ones.
        observeInitialState()
        observeScreenState()
        observeActions()
        observeConfirmClearField()
        observeConfirmDiscardChanges()
    }

    private fun observeInitialState() {
        // A null state is ignored, and clearTitle is bound only when the clear button exists.
        getViewModel().screenInitialState.observe(viewLifecycleOwner) { vs ->
            vs ?: return@observe

            titleView.bindTextValue(vs.title)
            actionView.bindText(vs.actionTitle)
            clearView?.bindText(vs.clearTitle)
        }
    }

    private fun observeScreenState() {
        // Consecutive equal states are dropped, so the buttons are not rebound for nothing.
        getViewModel().screenState
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { state ->
                state ?: return@observe
                bindScreenState(state)
            }
    }

    /**
     * Example: Editing with actionEnabled false first calls updateClearProgress(false), which
     * enables apply, and only then disables it again. The assignment must stay last. Progress
     * states only switch progress on; a later Editing state switches it off.
     */
    protected open fun bindScreenState(state: EditFieldScreenVs) {
        when (state) {
            is EditFieldScreenVs.Editing -> {
                updateActionProgress(false)
                updateClearProgress(false)

                actionView.isEnabled = state.actionEnabled
            }
            is EditFieldScreenVs.ActionProgress -> updateActionProgress(true)
            is EditFieldScreenVs.ClearProgress -> updateClearProgress(true)
        }
    }

    /**
     * While apply runs, clear is disabled, and clearing does the same to apply, so the two cannot
     * run at once.
     */
    private fun updateActionProgress(isProgress: Boolean) {
        actionView.setProgress(isProgress)
        clearView?.isEnabled = !isProgress
    }

    private fun updateClearProgress(isProgress: Boolean) {
        clearView?.setProgress(isProgress)
        actionView.isEnabled = !isProgress
    }

    private fun observeActions() {
        // Dialogs go on the child fragment manager so that their results reach the listeners
        // registered below. Every other action is passed to handleAction.
        getViewModel().actions.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                is EditFieldAction.ShowConfirmClearDialog ->
                    ClearFieldConfirmationDialog().show(childFragmentManager, RESULT_CONFIRM_CLEAR_FIELD)
                is EditFieldAction.ShowConfirmDiscardDialog -> {
                    hideIme()
                    DiscardChangesConfirmationDialog().show(childFragmentManager, RESULT_CONFIRM_DISCARD_CHANGES)
                }
                is EditFieldAction.ShowYouAreViewerDialog ->
                    YouAreViewerDialogFragment().show(childFragmentManager, "dialog_forbidden")
                else -> handleAction(action)
            }
        })
    }

    /**
     * Hook for subclasses to handle extra actions; by default they go to performAction.
     */
    protected open fun handleAction(action: Action) {
        performAction(action)
    }

    private fun observeConfirmClearField() {
        // The dialog sends an empty bundle, so only the arrival of the key matters.
        childFragmentManager.setFragmentResultListener(RESULT_CONFIRM_CLEAR_FIELD, this) { _, _ ->
            getViewModel().onClearConfirmed()
        }
    }

    private fun observeConfirmDiscardChanges() {
        childFragmentManager.setFragmentResultListener(RESULT_CONFIRM_DISCARD_CHANGES, this) { _, _ ->
            getViewModel().onDiscardChangesConfirmed()
        }
    }

}
