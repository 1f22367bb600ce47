/*
 * Shows a bottom sheet whose Compose menu lets the user pause automation for a chosen interval or
 * resume it. Injection in onAttach supplies the factory used to build the view model, which is
 * scoped to the enclosing ConversationFragment. Each menu choice calls the view model and then
 * dismisses the sheet.
 */
package com.evrilin.ui.conversation.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.android.ex.findParent
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import com.evrilin.ui.livechat.conversation.base.presentation.menu.pauseautomation.PauseAutomationMenu
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import javax.inject.Inject

class PauseAutomationIntervalsDialog : BottomSheetDialogFragment() {

    /**
     * Set by the injector in onAttach; the lazy view model reads it only on first access, so that
     * access must come after attachment.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    // Shares the view model of the enclosing ConversationFragment.
    private val vm: ConversationViewModel by viewModels(ownerProducer = { findParent { it is ConversationFragment } as ViewModelStoreOwner }, factoryProducer = { factory })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed, not when the dialog
            // fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EvriLinTheme {
                    PauseAutomationMenu(
                        onIntervalClick = { interval, text -> invokeAndClose { vm.pauseAutomation(text, interval) } },
                        onResumeAutomationClick = { invokeAndClose { vm.resumeAutomation() } }
                    )
                }
            }
        }
    }

    private fun invokeAndClose(block: () -> Unit) {
        // The view model call runs before dismiss, so it happens while the sheet is still shown.
        block()
        dismiss()
    }
}
