/*
 * Supplies a value or side effect for EditCufsFragment's empty-state handling, chosen by type: 0
 * gives the fragment's factory, 1 shows only the loading view, 2 builds an EmptyViewAdapter wired
 * to the view model's two button handlers, and any other type gives the view model; callers
 * receive Any? and must cast.
 */
package app.cuf.edit

import android.view.View
import app.ui.util2.UiUtils
import app.emptystate.EmptyViewAdapter
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment

class CufsEmptyStateAction(
    private val fragment: EditCufsFragment,
    private val type: Int,
) : () -> Any? {
    override fun invoke() = when (type) {
        0 -> {
            fragment.factory
        }
        1 -> with(fragment) {
            UiUtils.setVisibleAnimated(loadingView, animate = false)
            UiUtils.setVisibilityAnimated(recyclerView, View.GONE, animate = false)
            UiUtils.setVisibilityAnimated(emptyView, View.GONE, animate = false)
            Unit
        }
        2 -> EmptyViewAdapter(
            onButtonClick = fragment.viewModel::onEmptyViewButtonClick,
            onSmallButtonClick = fragment.viewModel::onEmptyViewSmallButtonClick
        )
        else -> {
            fragment.viewModel
        }
    }

}
