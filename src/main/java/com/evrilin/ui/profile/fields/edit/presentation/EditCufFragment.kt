/*
 * Screen for editing one custom field, built on the shared edit-field fragment. The navigation
 * arguments decide which type-specific delegate is created, and that delegate's view model becomes
 * the state holder the base class drives. setArgs copies the arguments into that view model and
 * calls init. Binding, actions, view creation and picker results are passed to the delegate,
 * either after the base behaviour or instead of it.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrilin.common.presentation.delegate.BackPressedDelegateShouldLeaveActivity
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.EditFieldFragment
import com.evrilin.ui.field.edit.presentation.EditFieldViewModel
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.base.domain.bo.CufBo
import app.cuf.edit.EditCufAction
import app.cuf.edit.SubmitCufResultAction
import androidx.navigation.fragment.navArgs
import com.evrilin.ui.profile.fields.edit.presentation.delegates.DatePickerResultReceiver
import com.evrilin.ui.profile.fields.edit.presentation.delegates.EditBooleanCufFragmentDelegate
import com.evrilin.ui.profile.fields.edit.presentation.delegates.EditCufFragmentDelegate
import com.evrilin.ui.profile.fields.edit.presentation.delegates.EditDateCufFragmentDelegate
import com.evrilin.ui.profile.fields.edit.presentation.delegates.EditDateTimeCufFragmentDelegate
import com.evrilin.ui.profile.fields.edit.presentation.delegates.EditNumberCufFragmentDelegate
import com.evrilin.ui.profile.fields.edit.presentation.delegates.EditTextCufFragmentDelegate
import com.evrilin.ui.profile.fields.edit.presentation.delegates.TimePickerResultReceiver
import kotlin.LazyThreadSafetyMode

class EditCufFragment : EditFieldFragment(), DatePickerResultReceiver, TimePickerResultReceiver {

    /**
     * Created on first access from the value type in the navigation arguments. Because it is
     * unsynchronized, it must only be touched from one thread. The when must name every
     * CufBo.Value case for this expression to compile.
     */
    val presenter: EditCufFragmentDelegate by lazy(LazyThreadSafetyMode.NONE) {
        // One delegate per value type; each builds its own view model with the injected factory.
        when (argsFlow.fieldArgs.value.value) {
            is CufBo.Value.Text -> EditTextCufFragmentDelegate(this, factory)
            is CufBo.Value.Number -> EditNumberCufFragmentDelegate(this, factory)
            is CufBo.Value.Date -> EditDateCufFragmentDelegate(this, factory)
            is CufBo.Value.DateTime -> EditDateTimeCufFragmentDelegate(this, factory)
            is CufBo.Value.Boolean -> EditBooleanCufFragmentDelegate(this, factory)
        }
    }

    /**
     * Reading this also creates the presenter, since the view model is owned by it.
     */
    private val stateHolder: EditCufViewModel<*> by lazy(LazyThreadSafetyMode.NONE) {
        presenter.viewModel
    }

    private val argsFlow by navArgs<EditCufFragmentArgs>()

    /**
     * Each lambda reads stateHolder only when it is called, so building this list at construction
     * does not yet create the presenter or read the navigation arguments.
     */
    override val lifecycleDelegates = listOf<LifecycleFragmentDelegate>(
            GlobalExceptionDialogResultHandlerDelegate { stateHolder.onGlobalActionPerform(it) },
            BackPressedDelegateShouldLeaveActivity { stateHolder.onBackPressed() },
            NavigationObserverDelegate { stateHolder }
    )

    override fun getViewModel(): EditFieldViewModel<*, *> = stateHolder

    /**
     * The base class binds the shared parts of the state first; the presenter then binds its
     * type-specific parts.
     */
    override fun bindScreenState(state: EditFieldScreenVs) {
        super.bindScreenState(state)
        presenter.bindScreenState(state)
    }

    override fun handleAction(action: Action) {
        // makes sure the presenter is created before the action is handled
        if (!presenter.handleAction(action)) super.handleAction(action)
    }

    /**
     * The base layout is used when the base class returns one; only when it returns null does the
     * presenter inflate its own view.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
                ?: presenter.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(view, savedInstanceState)
    }

    /**
     * All the fields are assigned before init runs, so it sees the page, handler, value
     * and result key from these arguments.
     */
    override fun setArgs() {
        val args = argsFlow.fieldArgs
        stateHolder.apply {
            pageId = args.pageId
            // The handler follows the cause: Single builds EditCufAction with the user id, and
            // Bulk builds SubmitCufResultAction with no id.
            handler = when (val cause = args.cause) {
                is EditCufCause.Single -> EditCufAction(this, cause.userId)
                is EditCufCause.Bulk -> SubmitCufResultAction(this)
            }
            value = args.value
            resultKey = args.resultKey
            init()
        }
    }

    /**
     * Forwarded only when the current presenter accepts picked times. Otherwise the value is
     * dropped.
     */
    override fun onTimePicked(time: Long) {
        (presenter as? TimePickerResultReceiver)?.onTimePicked(time)
    }

    /**
     * Like onTimePicked, the value is dropped unless the presenter accepts picked dates.
     */
    override fun onDatePicked(date: Long) {
        (presenter as? DatePickerResultReceiver)?.onDatePicked(date)
    }
}
