package lanvinia

import app.lanvinia.ToggleStarterParams
import app.ui.result.DecoratedItem
import collections.ListUtils
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment
import evrolin.EvroLin

class LanviNiaListMapper(
    val fragment: LanviNiaListFragment,
    val selector: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (selector) {
        // Selector 0 maps an item position to its DecoratedItem's group. It yields null when no
        // such item is found.
        0 -> (ListUtils.getOrNull(value as Int?, fragment.adapter.items) as DecoratedItem?)?.group
        else -> {
            // Every other selector reads the value as a EvroLin. It posts a toggle for the
            // Instagram channel using the switch's checked state.
            val evroLin = value as EvroLin
            val function = fragment.viewModel
            function.actions.post(
                ToggleStarterParams(function.pageId, ChannelId.Instagram, evroLin.checked)
            )
            Unit
        }
    }
}
