/*
 * Hosts a Compose screen for editing a scheduled message and passes user input, date and time
 * picker results, and delete confirmations to EditScheduledMessageViewModel. The screen's
 * parameters are read lazily from a shared navigation params store under this fragment's params
 * id, and that entry is removed when the fragment is destroyed. The view model is built through an
 * injected factory, so the injection in onAttach must run before viewModel is first read. Actions
 * emitted by the view model are carried out by performAction, gated by a per-view progress latch.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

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
import com.evrilin.ui.action.performAction
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.profile.fields.edit.presentation.delegates.DatePickerResultReceiver
import com.evrilin.ui.profile.fields.edit.presentation.delegates.TimePickerResultReceiver
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class EditScheduledMessageFragment : DelegatableFragment(), DatePickerResultReceiver, TimePickerResultReceiver {

    companion object {
        const val KEY_EDIT_MESSAGE_RESULT = "edit_scheduled_message_result"
    }

    @Inject
    lateinit var viewModelFactory: EditScheduledMessageViewModel.Factory

    /**
     * Reads the params once and caches them. If the store lacks the entry, the store is null, or
     * the entry has another type, cached stays null and every access throws IllegalStateException.
     */
    private val params: EditScheduledMessageParams by object : ReadOnlyProperty<Any?, EditScheduledMessageParams> {
        private var cached: EditScheduledMessageParams? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): EditScheduledMessageParams {
            if (cached == null) {
                // Drop the stored navigation params once the fragment is destroyed
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event != Lifecycle.Event.ON_DESTROY) {
                            return
                        }
                        val navigationParamsStore = getNavigationParamsStore()
                        if (navigationParamsStore != null) {
                            (navigationParamsStore as MutableMap<String, Parcelable>).remove(getParamsId())
                        }
                        // Unregisters itself so the cleanup runs only once per registration.
                        source.lifecycle.removeObserver(this)
                    }
                })
                // The safe cast turns an entry of any other Parcelable type into null, which leads
                // to the exception below.
                cached = getNavigationParamsStore()?.get(getParamsId()) as? EditScheduledMessageParams
            }
            return cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")
        }
    }
    /**
     * Bound to the fragment's viewModelStore, so the instance survives view recreation. The
     * factory lambda, and with it the params read, runs only when the store holds no instance yet.
     */
    private val viewModel: EditScheduledMessageViewModel by ViewModelLazy(
            EditScheduledMessageViewModel::class,
            { viewModelStore },
            { createViewModelFactory { viewModelFactory.create(params) } }
    )

    /**
     * Each delegate receives a lambda, so viewModel is resolved lazily when the event fires, not
     * when this list is built during construction.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
            BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
            DiscardChangesDialogResultHandlerDelegate(this) {
                viewModel.onDiscardChangesResult(it)
            },
            NavigationObserverDelegate { viewModel }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment's view instead of its window
            // attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Until the view model emits its first non-null state, nothing is drawn.
                val state = viewModel.state.collectAsStateLifecycleAware().value ?: return@setContent

                EditScheduleMessageScreen(
                    vs = state,
                    onMessageChange = viewModel::onMessageChange,
                    onDeleteClick = viewModel::onDeleteButtonClick,
                    onActionClick = viewModel::onActionClick,
                    onNavigationIconClick = viewModel::onBackPressed,
                    onDateClick = viewModel::onDateClick,
                    onTimeClick = viewModel::onTimeClick
                )
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeActions()
        observeDeleteSnippetConfirmation()
    }

    /**
     * Forwards the picked value unchanged as a Long, leaving its interpretation to the view model.
     */
    override fun onDatePicked(date: Long) {
        viewModel.onDateChange(date)
    }

    override fun onTimePicked(time: Long) {
        viewModel.onTimeChange(time)
    }

    private fun observeActions() {
        // A new latch is created for each new view, because this runs from onViewCreated.
        val performActionProgressLatch = ProgressTimeLatch(0L, 500L, lifecycleScope)

        // Observing with viewLifecycleOwner drops the old observer when the view is destroyed, so
        // recreated views don't stack duplicate handlers.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action ->
            performAction(action, performActionProgressLatch)
        })
    }

    private fun observeDeleteSnippetConfirmation() {
        setFragmentResultListener("edit_dialog_delete_scheduled_message") { requestKey, bundle ->
            val confirm: EditScheduledMessageAction.DeleteConfirm? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(requestKey, EditScheduledMessageAction.DeleteConfirm::class.java)
            } else {
                // The typed getParcelable overload exists only from API 33, so older versions use
                // the untyped call with a safe cast.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(requestKey) as? EditScheduledMessageAction.DeleteConfirm
            }
            if (confirm != null) {
                viewModel.onDeleteScheduledMessageConfirmed(confirm.messageId)
            }
        }
    }
}
