/*
 * Hosts the screen for creating or editing a scheduled message. A Compose view renders the view
 * model's state and forwards each user input to a view model method. Results flow back into the
 * same view model: one-shot actions, the delete confirmation, and date and time picks. Injection
 * in onAttach must happen before viewModel is first read, because its factory lambda reads the
 * injected viewModelFactory.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.android.ex.parcelable
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.action.performAction
import com.evrilin.ui.profile.fields.edit.presentation.delegates.DatePickerResultReceiver
import com.evrilin.ui.profile.fields.edit.presentation.delegates.TimePickerResultReceiver
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver

/**
 * Receives date and time picks through the date/time picker receivers and hands them to the view
 * model, which folds them into the draft.
 */
class EditScheduledMessageFragment : DelegatableFragment(), DatePickerResultReceiver, TimePickerResultReceiver {

    /** Set in onAttach (DaggerAppComponent's injectViewModelFactory). */
    lateinit var viewModelFactory: EditScheduledMessageViewModel.Factory

    /**
     * Read from the deep link arguments as either the Create or the Edit variant, and handed
     * unchanged to the view model factory.
     */
    val params: EditScheduledMessageParams by deeplinkParams()

    /**
     * The model is built on first access and kept in this fragment's viewModelStore, so it
     * survives configuration changes. The factory lambda runs then, so an access before onAttach's
     * injection throws on the uninitialized lateinit.
     */
    val viewModel: EditScheduledMessageViewModel by ViewModelLazy(
        EditScheduledMessageViewModel::class,
        { viewModelStore },
        { createViewModelFactory { viewModelFactory.create(params) } }
    )

    /** Back and the discard-changes dialog go through the view model; its navigation is observed while the view exists. */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        DiscardChangesDialogResultHandlerDelegate(this) { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills viewModelFactory, which must be set before anything reads viewModel.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, state: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view lifecycle rather than the fragment's, so a
            // recreated view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // While the state is still null nothing is drawn; the composition recomposes and
                // renders once a non-null state arrives.
                val vs = viewModel.state.collectAsStateLifecycleAware().value ?: return@setContent
                EditScheduleMessageScreen(
                    vs = vs,
                    onMessageChange = viewModel::onMessageChange,
                    onDeleteClick = viewModel::onDeleteButtonClick,
                    onActionClick = viewModel::onActionClick,
                    onNavigationIconClick = { viewModel.onBackPressed() },
                    onDateClick = viewModel::onDateClick,
                    onTimeClick = viewModel::onTimeClick,
                    onBlockedActionClick = viewModel::onBlockedActionClick,
                )
            }
        }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Actions from the view model pass through this latch, which is bound to the fragment
        // lifecycle.
        val latch = ProgressTimeLatch(0L, 500L, lifecycleScope)
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, and
        // the next onViewCreated registers it again.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action -> performAction(action, latch) })

        // The delete dialog posts under this key, and the DeleteConfirm action is stored in the
        // result under that same key. If parcelable yields null, no deletion is confirmed.
        setFragmentResultListener("edit_dialog_delete_scheduled_message") { key, result ->
            result.parcelable<EditScheduledMessageAction.DeleteConfirm>(key)
                ?.let { viewModel.onDeleteScheduledMessageConfirmed(it.messageId) }
        }
    }

    /**
     * Called with the picked date as a Long, which is passed to the view model unchanged.
     */
    override fun onDatePicked(date: Long) {
        viewModel.onDateChange(date)
    }

    /**
     * Called with the picked time as a Long, which is likewise passed through unchanged.
     */
    override fun onTimePicked(time: Long) {
        viewModel.onTimeChange(time)
    }
}
