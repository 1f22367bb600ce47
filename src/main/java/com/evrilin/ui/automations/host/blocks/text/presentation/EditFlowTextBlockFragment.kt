/*
 * Shows the text-block editor as a Compose screen backed by the view model: injection on attach,
 * navigation arguments copied into the view model on create, then fragment results for delete
 * confirmation and button settings forwarded to it. Back presses, discard-changes answers and
 * navigation events reach the view model through the lifecycle delegates.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.evrilin.di.app.ViewModelFactory
import com.mobile.analytics.Analytics
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.analytics.analyticsPageId
import com.mobile.analytics.generated.SendMessageNode
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.DiscardChangesDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate

class EditFlowTextBlockFragment : DelegatableFragment(0) {

    lateinit var analytics: Analytics

    lateinit var factory: ViewModelFactory

    private val navArgs: EditFlowTextBlockFragmentArgs by navArgs()
    /**
     * factory is set in onAttach, which runs before this lazy delegate is first read in
     * onCreate.
     */
    private val viewModel: EditFlowTextBlockViewModel by viewModels { factory }

    /**
     * Built at construction, before injection, so the delegates reach the view model and the view
     * lifecycle owner only through lambdas that run later.
     */
    private val fragmentPlugins: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        DiscardChangesDialogResultHandlerDelegate { viewModel.onDiscardChangesResult(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    override val lifecycleDelegates: List<LifecycleFragmentDelegate> get() = fragmentPlugins

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        val args = navArgs.params
        // Copied on every create, also when a retained view model is reused, so its lateinit
        // fields are set before the screen reads them.
        viewModel.block = args.block
        viewModel.pageId = args.pageId
        viewModel.editMode = args.editMode
        viewModel.keyboardEnabled = args.keyboardEnabled
        viewModel.analytics.track(SendMessageNode.OpenedEvent(analyticsPageId(viewModel.pageId)))
        // Seeds the edit state only once, so a view model that survives re-creation keeps its
        // in-progress edits instead of resetting to the argument block.
        if (viewModel.pendingEvents.value == null) viewModel.pendingEvents.value = args.block
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view rather than with the fragment
        // itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            EditFlowTextBlockRoute()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same key as the view model's delete dialog; any result under it counts as confirmation,
        // and the bundle is ignored.
        setFragmentResultListener("delete_text_block") { _, _ ->
            viewModel.onDeleteTextBlock()
        }
        // The whole bundle is passed on; the view model extracts the button settings result and
        // does nothing if it is absent.
        setFragmentResultListener("result_button_settings") { _, bundle ->
            viewModel.onEditTextButtonSettings(bundle)
        }
    }
}
