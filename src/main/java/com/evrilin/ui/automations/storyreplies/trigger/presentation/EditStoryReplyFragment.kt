/*
 * Hosts the story reply editing screen in a Compose view, backed by a view model built from the
 * navigation arguments. The injected factory must be set in onAttach before the lazily created
 * view model is first read. Screen callbacks call view model methods, and the view state comes
 * back through a lifecycle-aware collection. Results from other screens (the condition menu, the
 * story picker and the discard dialog) arrive as fragment results. Each one either updates the
 * view model's state directly or navigates up.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import event.EventObserver
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as PartialPlugin
import kotlinx.coroutines.flow.update
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import app.ui.actions.EditStoryReplyFragmentArgs
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.field.edit.presentation.DiscardChangesConfirmationDialog
import com.evrilin.ui.field.edit.presentation.RESULT_CONFIRM_DISCARD_CHANGES

class EditStoryReplyFragment : BaseFragment(0) {

    /**
     * Set by userScopedInjector in onAttach. Reading viewModel before that throws, because the
     * factory below dereferences this lateinit property.
     */
    lateinit var factory: EditStoryReplyViewModel.Factory

    private val args by navArgs<EditStoryReplyFragmentArgs>()
    /**
     * Created on first access through a factory that ignores modelClass and always builds from
     * args.params. The fragment's view model store keeps the instance across configuration
     * changes, so the args only matter at first creation.
     */
    private val viewModel: EditStoryReplyViewModel by ViewModelLazy(
        EditStoryReplyViewModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    factory.create(args.params) as T
            }
        },
        { CreationExtras.Empty }
    )

    /**
     * Both delegates receive lambdas, so viewModel is read only when back is pressed or navigation
     * is observed. Reading it here, during construction, would fail because factory is not
     * injected yet.
     */
    override val lifecycleDelegates: List<PartialPlugin> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner })
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills factory; this runs before any view code touches viewModel.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle, not the fragment's, so a view recreated after a
            // back-stack return gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Nothing is drawn until the view model has combined its first view state.
                val vs = viewModel.viewState.collectAsStateLifecycleAware().value
                if (vs != null) {
                    EditStoryReplyScreen(
                        vs,
                        onConditionClick = viewModel::onConditionClicked,
                        onKeywordAddIconClick = viewModel::onKeywrodAddIconClicked,
                        onKeywordCloseIconClick = viewModel::onKeywordCloseIconClicked,
                        onActionClick = viewModel::onActionClicked,
                        onNavigationIconClick = { viewModel.onBackPressed() },
                        onStoryThumbnailClick = viewModel::onStoryThumbnailClick,
                        // The expired-story action's body is in no source (its R8 reference class
                        // is missing), so the click does nothing here.
                        onStoryExpiredActionClick = {},
                        onStoryThumbnailErrorActionClick = viewModel::onStoryThumbnailErrorActionClick,
                        onCreate = viewModel::onCreate,
                        onDestroy = viewModel::onDestroy,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The custom menu opened by onConditionClicked returns the chosen condition under this
        // key. A missing parcelable is ignored. The state is updated directly rather than through
        // a view model method, so no analytics event is sent.
        setFragmentResultListener("condition") { _, bundle ->
            val condition = bundle.getParcelable<StoryReplyConditionBo>("condition")
                ?: return@setFragmentResultListener
            viewModel.state.update { it.copy(condition = condition) }
        }
        // The dialog goes into childFragmentManager so that its result reaches the child listener
        // registered just below.
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action ->
            if (action is EditStoryReplyAction.ShowDiscardDialog) {
                DiscardChangesConfirmationDialog()
                    .show(childFragmentManager, RESULT_CONFIRM_DISCARD_CHANGES)
            }
        })
        // Any result under this key leaves the screen, whatever its bundle holds, and nothing is
        // saved.
        childFragmentManager.setFragmentResultListener("confirm_discard_changes", this) { _, _ ->
            findNavController().navigateUp()
        }
        // The picker opened by onSelectStoryClick returns a story id, and the trigger becomes a
        // SpecificStory with it. Only state changes here; selectedStory in the view model is not
        // reloaded by this listener.
        setFragmentResultListener("select_story_result") { _, bundle ->
            val storyId = bundle.getString("select_story_result")
                ?: return@setFragmentResultListener
            viewModel.state.update { it.copy(triggerSpec = StoryReplyTriggerSpec.SpecificStory(storyId)) }
        }
    }
}
