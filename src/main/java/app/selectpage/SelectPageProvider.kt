/*
 * Supplies one of three objects for the select-page fragment, chosen by kind: 0 gives its factory,
 * 1 gives a CompositeAdapter whose single delegate sends page clicks to the view model, and any
 * other kind gives the view model.
 */
package app.selectpage

import app.flow.ItemDelegate
import com.evrilin.ui.selectpage.presentation.SelectPageFragment
import kotlin.jvm.functions.Function0

class SelectPageProvider(
    private val kind: Int,
    private val fragment: SelectPageFragment,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.factory
            1 -> fragment.viewModel.let { viewModel ->
                CompositeAdapter(
                    arrayOf(ItemDelegate(viewModel::onPageClicked, 3))
                )
            }
            else -> fragment.viewModel
        }
    }
}
