/*
 * Supplies one of three objects chosen by kind: 0 returns the fragment's factory, 1 builds an
 * empty-view adapter wired to the view model's two button handlers, and any other value returns
 * the view model.
 */
package app.dialog.args

import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment
import app.emptystate.EmptyViewAdapter

class EditTagsProviderFunction(
    val fragment: EditTagsFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.factory
            }
            1 -> {
                return EmptyViewAdapter(
                    fragment.viewModel::onEmptyViewButtonClick,
                    fragment.viewModel::onEmptyViewSmallButtonClick
                )
            }
            else -> {
                return fragment.viewModel
            }
        }
    }
}
