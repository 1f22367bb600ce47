/*
 * Supplies fragment-owned objects on request as an untyped Function0, with the constructor's
 * integer choosing which one; callers cast the Any result to the type their selector yields.
 */
package app.page.flow

import app.emptystate.EmptyViewAdapter
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment

class SelectUserTagProvider(
    private val fragment: SelectUserTagFragment,
    private val emptyState: Int,
) : Function0<Any> {

    // 0: view model factory, 1: empty view click adapter, otherwise the view model
    override fun invoke(): Any {
        when (emptyState) {
            0 -> return fragment.factory
            // Bound method references route both empty-view buttons to view-model methods.
            1 -> return EmptyViewAdapter(
                fragment.viewModel::onEmptyViewButtonClick,
                fragment.viewModel::onEmptyViewSmallButtonClick,
            )
            else -> return fragment.viewModel
        }
    }
}
