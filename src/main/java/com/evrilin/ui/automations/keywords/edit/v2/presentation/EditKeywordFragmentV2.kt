/*
 * Hosts the Compose screen that creates or edits one keyword rule. The view model is scoped to
 * this fragment and built on first use from the navigation args by the injected navigator factory,
 * so onAttach must inject before anything reads viewModel. State flows from viewModel.state into
 * EditKeywordScreen, and the screen's callbacks go straight back to view model methods. One-off
 * commands come back through viewModel.actions. The discard dialog and the condition picker return
 * through fragment results that end in onDiscardChangesConfirmed and onConditionSelected.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import com.evrilin.android.ex.parcelable
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as FragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.design.base.ContentVs2
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.action.performAction
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordAction
import com.evrilin.ui.field.edit.presentation.DiscardChangesConfirmationDialog
import com.evrilin.ui.field.edit.presentation.RESULT_CONFIRM_DISCARD_CHANGES
import com.evrilin.util.EventObserver

class EditKeywordFragmentV2 : BaseFragment(0) {

    /**
     * Set by userScopedInjector in onAttach; the view model initializer calls create on it, so
     * reading viewModel any earlier throws for an uninitialized lateinit.
     */
    lateinit var navigator: EditKeywordViewModelV2.Factory

    private val args by navArgs<EditKeywordFragmentV2Args>()

    /**
     * Uses this fragment's own viewModelStore, so the view model lives as long as this fragment;
     * the factory below runs only on first access and takes nothing from the creation extras.
     */
    val viewModel: EditKeywordViewModelV2 by ViewModelLazy(
        EditKeywordViewModelV2::class,
        { viewModelStore },
        {
            viewModelFactory {
                initializer {
                    // An existing rule (non-null ruleId) opens in EDIT mode, a new one in CREATION.
                    val fieldArgs = args.fieldArgs
                    navigator.create(
                        fieldArgs.pageId,
                        fieldArgs.ruleId,
                        fieldArgs.channelId,
                        if (fieldArgs.ruleId != null) EditMode.EDIT else EditMode.CREATION,
                    )
                }
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * Built with the fragment, before injection and before any view exists; the view model and
     * view lifecycle owner are passed as lambdas so they are read only later, when the delegates
     * need them.
     */
    override val lifecycleDelegates = listOf<FragmentDelegate>(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment's, so it is
            // disposed when the view is torn down, for example on the back stack, and rebuilt with
            // the next view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val state by viewModel.state.observeAsState(ContentVs2.Loading)
                EditKeywordScreen(
                    state,
                    onConditionClick = viewModel::onConditionClicked,
                    onKeywordAddIconClick = viewModel::onKeywordAddIconClicked,
                    onKeywordCloseIconClick = viewModel::onKeywordCloseIconClicked,
                    onActionClick = viewModel::onActionClicked,
                    onNavigationIconClick = { viewModel.onBackPressed() },
                    onCreate = viewModel::onCreate,
                    onDestroy = viewModel::onDestroy,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on childFragmentManager because the discard dialog below is shown on that
        // manager; the result bundle is not read.
        childFragmentManager.setFragmentResultListener(RESULT_CONFIRM_DISCARD_CHANGES, this) { _, _ ->
            viewModel.onDiscardChangesConfirmed()
        }
        // Each command runs against this fragment, and only while its view lifecycle is active.
        // The discard dialog reports back under "confirm_discard_changes" (listener above); any other
        // action is performed on this fragment.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                EditKeywordAction.ShowDiscardDialog ->
                    DiscardChangesConfirmationDialog().show(childFragmentManager, RESULT_CONFIRM_DISCARD_CHANGES)
                else -> performAction(action)
            }
        })

        // Registered on the parent manager; the picked condition is read from the bundle under the
        // same key the result was sent with, and a missing one is ignored.
        setFragmentResultListener(EditKeywordViewModelV2.RESULT_KEY_CONDITION) { key, bundle ->
            bundle.parcelable<KeywordConditionBo>(key)?.let(viewModel::onConditionSelected)
        }
    }
}
