package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evrilin.android.ex.assistedViewModel
import com.evrilin.common.presentation.delegate.ComposeDelegatableBottomSheetDialogFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware

class ManagerConversationFilterBottomSheet : ComposeDelegatableBottomSheetDialogFragment() {

    /**
     * lateinit, so reading it before onAttach has run throws. DaggerAppComponent sets it (injectFactory).
     */
    lateinit var factory: ManagerConversationFilterViewModel.Factory

    private val args by navArgs<ManagerConversationFilterBottomSheetArgs>()

    val viewModel: ManagerConversationFilterViewModel by assistedViewModel { factory.create(args.value) }

    /** The view model navigates back after a selection. */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(NavigationObserverDelegate { viewModel })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Once shown, the sheet opens at full height (STATE_EXPANDED) instead of its peek
            // height; a missing or non-FrameLayout container keeps the default state.
            setOnShowListener {
                val sheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                sheet?.let { view -> BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    /** The base class hosts this in a ComposeView (disposed with the view) inside EvriLinTheme. */
    @Composable
    override fun Content() {
        val content = viewModel.content.collectAsStateLifecycleAware(null)
        // Nothing is drawn until the menu state has arrived.
        content.value?.let {
            ManagerConversationFilterMenu(
                state = it,
                onSelectionClick = viewModel::onSelectionClick,
                onTryAgainClick = viewModel::onTryAgainClick,
            )
        }
    }
}
