/*
 * Supplies an object chosen by `mode`: 0 gives the fragment's factory, 1 gives an empty-view
 * adapter bound to the view model's two empty-view click handlers, and any other mode gives the
 * view model itself.
 */
package app.sequences.select

import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment
import app.emptystate.EmptyViewAdapter

class SequenceFragmentProvider(
    private val fragment: SelectUserSequenceFragment,
    private val mode: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (mode) {
        0 -> fragment.factory
        1 -> EmptyViewAdapter(fragment.viewModel()::onEmptyViewButtonClick, fragment.viewModel()::onEmptyViewSmallButtonClick)
        else -> fragment.viewModel()
    }
}
