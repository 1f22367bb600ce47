/*
 * Shows a bottom sheet whose Compose content renders filter menu state from a view model built
 * from the navigation argument's value. Dependencies are injected in onAttach, before the view is
 * created. The sheet is forced fully open on show, menu clicks go straight to view model
 * callbacks, and view model navigation events are passed to navigate while the view is alive.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.android.ex.assistedViewModel
import com.evrilin.common.navigation.navigate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.util.EventObserver
import javax.inject.Inject

class ManagerConversationFilterBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onAttach; any read before then throws UninitializedPropertyAccessException, so
     * the view model must not be created before attach.
     */
    @Inject
    lateinit var factory: ManagerConversationFilterViewModel.Factory

    private val args by navArgs<ManagerConversationFilterBottomSheetArgs>()

    private val viewModel: ManagerConversationFilterViewModel by assistedViewModel { factory.create(args.value) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The user component is cached per application and created on first access
        (requireActivity() as LoggedUserScopedActivity).userScopedInjector().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs once the dialog is showing, when the sheet container can be found; if it is
            // missing or not a FrameLayout, the sheet keeps its default state.
            setOnShowListener {
                val bottomSheetB = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                bottomSheetB?.let { bsb ->
                    BottomSheetBehavior.from(bsb).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view is destroyed, even if the fragment instance is
        // kept.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            // Starts as null, so nothing is drawn until the view model emits its first content.
            val content = viewModel.content.collectAsStateLifecycleAware(null)
            EvriLinTheme {
                content.value?.let {
                    ManagerConversationFilterMenu(
                        state = it,
                        onSelectionClick = viewModel::onSelectionClick,
                        onTryAgainClick = viewModel::onTryAgainClick,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
    }

    /**
     * Must run once the view exists, because viewLifecycleOwner throws before then; the observer
     * is removed when the view is destroyed.
     */
    fun observeNavigation() {
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navigate(it) })
    }
}
