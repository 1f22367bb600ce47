/*
 * Lazily supplies a fragment dependency chosen by pos: 0 gives the fragment's factory, 1 an
 * EmptyViewAdapter wired to the view model's empty-button handler, and any other value the view
 * model.
 */
package app.keywords

import app.emptystate.EmptyViewAdapter
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment

class KeywordEditLazyProvider(
    private val fragment: EditKeywordFragment,
    val pos: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (pos) {
            0 -> fragment.factory
            1 -> EmptyViewAdapter(fragment.viewModel::onEmptyViewButtonClick, null)
            else -> fragment.viewModel
        }
    }
}
