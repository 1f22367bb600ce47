/*
 * Returns one value per call, picked by the tag: tag 0 gives the fragment's factory, 2 gives an
 * empty-view adapter wired to the view model's two button handlers, and any other tag gives the
 * view model.
 */
package app.ui.misc

import app.emptystate.EmptyViewAdapter
import app.ui.util2.UiUtils
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment

class EditSequencesFunction0(
    private val fragment: EditSequencesFragment,
    private val tag: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (tag) {
        0 -> fragment.factory
        1 -> {
            // The observer passes tag 1 to the debouncer for a loading result, so loading, list
            // and empty views are all hidden together.
            UiUtils.setVisibleAnimated(fragment.loadingView, false)
            UiUtils.setVisibilityAnimated(fragment.recyclerView, 8, false)
            UiUtils.setVisibilityAnimated(fragment.emptyView, 8, false)
            Unit
        }
        2 -> {
            EmptyViewAdapter(
                fragment.viewModel::onEmptyViewButtonClick,
                fragment.viewModel::onEmptyViewSmallButtonClick,
            )
        }
        else -> fragment.viewModel
    }
}
