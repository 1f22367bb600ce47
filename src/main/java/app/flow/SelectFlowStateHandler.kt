/*
 * Routes values from the select-flow screen to its fragment, choosing a branch by the mode fixed
 * at construction: 0 renders list states, 1 sets the toolbar title, and any other mode handles a
 * dialog result bundle. Modes 0 and 1 ignore a null value.
 */
package app.flow

import android.os.Bundle

import app.bundle.parcelable
import app.latch.LatchSlot
import logging.ForestLogTree
import app.paging.PageError
import app.resources.string
import com.evrilin.R
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.SelectFlowFragment

class SelectFlowStateHandler(
    private val fragment: SelectFlowFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // List state
            0 -> {
                // Empty, EmptyErrorState and FlowsLoaded are shown through the latch in this slot
                // with false, while Default uses the latch's plain overload.
                val slot = LatchSlot.SECONDARY
                if (value != null) {
                    when (val state = value as FlowState) {
                        // None is the scan seed in SelectFlowViewModel, so the first emitted state
                        // leaves the screen as it is.
                        EmptyStateKind.None -> {}
                        EmptyStateKind.Empty -> fragment.emptyStateLatch.show(slot, false) { fragment.noFlows() }
                        EmptyStateKind.Default -> fragment.emptyStateLatch.show { fragment.defaultLoading() }
                        is EmptyErrorState -> {
                            val error = state.error
                            fragment.emptyStateLatch.show(slot, false) { fragment.errorState(error) }
                        }
                        is LoadingState -> fragment.recyclerView.post { fragment.defaultLoading() }
                        is NextPageErrorState -> {
                            val error = state.error
                            val loadMoreListener = fragment.loadMoreListener
                            // Both listener flags are cleared before the adapter receives the
                            // PageError. The lists kept in the state are not re-rendered here.
                            loadMoreListener.isLoading = false
                            loadMoreListener.hasMore = false
                            ForestLogTree.logger.warn(
                                error,
                                "Flows next page error",
                                "pageId" to fragment.params.pageId.asStringId()
                            )
                            fragment.flowAdapter.applyState(PageError(error))
                        }
                        is FlowsLoaded -> {
                            val loadedItems = state.loadedItems
                            val pages = state.pages
                            fragment.emptyStateLatch.show(slot, false) { fragment.flowsLoaded(pages, loadedItems) }
                        }
                    }
                }
            }
            // Toolbar title
            1 -> if (value != null) {
                val folderTitle = value as FolderTitle
                // loaded is false only for ROOT and for the initial FolderTitle(null, false), so
                // back navigation is enabled in any other folder.
                fragment.canGoBack = folderTitle.loaded
                val toolbarTitle = fragment.toolbarTitle
                val title = folderTitle.title
                // A null title, as in the initial FolderTitle, falls back to the default toolbar
                // string.
                toolbarTitle.text = title ?: fragment.string(R.string.select_flow_toolbar_title)
            }
            // Result of the global exception dialog
            else -> {
                // In this mode value must be a Bundle; a null or any other value makes the cast
                // throw.
                val bundle = value as Bundle
                val action = bundle.parcelable(GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?
                if (action != null) {
                    fragment.globalActionViewModel.actions.handle(action)
                }
            }
        }
    }
}
