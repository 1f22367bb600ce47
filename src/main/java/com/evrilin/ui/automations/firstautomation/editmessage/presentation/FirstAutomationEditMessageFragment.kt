/*
 * Hosts a Compose screen for editing one message, backed by a view model built from the navigation
 * argument `params`. Dependencies are injected in `onAttach` from the logged-in user's component,
 * and the factory that builds the view model comes from that injection. The delegates pass back
 * presses and discard-changes dialog results to the view model and watch it for navigation. The
 * screen's events go straight to view model methods, and its text and enabled state come back as
 * LiveData.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.navArgs
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject

const val RESULT_FIRST_AUTOMATION_EDIT_MESSAGE = "first_automation_edit_message"

class FirstAutomationEditMessageFragment : DelegatableFragment() {

    @Inject
    lateinit var factory: FirstAutomationEditMessageViewModel.Factory

    /**
     * Each delegate reaches the view model through a lambda, so building this list while the
     * fragment is constructed does not create the view model before the factory is injected.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(
            this,
            { viewModel.onBackPressed() }
        ),
        DiscardChangesDialogResultHandlerDelegate(
            this,
            { viewModel.onDiscardChangesResult(it) }
        ),
        NavigationObserverDelegate { viewModel }
    )

    /**
     * The view model is created lazily in this fragment's own store. The first access must happen
     * after `onAttach`, because touching `factory` earlier throws an uninitialized-property
     * exception. Later accesses reuse the stored instance and do not call `factory.create` again.
     */
    private val viewModel by ViewModelLazy(
        FirstAutomationEditMessageViewModel::class,
        { viewModelStore },
        { createViewModelFactory { factory.create(args.params) } }
    )
    private val args: FirstAutomationEditMessageFragmentArgs by navArgs()

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than a
     * `LoggedUserScopedActivity`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as LoggedUserScopedActivity)
            .userScopedInjector<UserComponent>()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so it is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The screen shows an empty text and a disabled state until each LiveData emits
                // its first value.
                val text by viewModel.text.observeAsState("")
                val isEnabled by viewModel.isEnabled.observeAsState(false)
                FirstAutomationEditMessageScreen(
                    isEnabled = isEnabled,
                    title = args.params.message.title,
                    text = text,
                    onEnabledChange = viewModel::onIsEnabledChange,
                    onTextChange = viewModel::onTextChange,
                    onNavigationIconClick = viewModel::onBackPressed,
                    onSaveClick = viewModel::onSaveClick,
                    onCreate = viewModel::onCreate
                )
            }
        }
    }
}
