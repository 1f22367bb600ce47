/*
 * Supplies objects for the list fragment, chosen by selector. Selector 0 returns the fragment's
 * factory, 1 builds the item list adapter and 2 builds the empty-view adapter wired to the view
 * model's button handlers. Selector 3 reports that the screen was closed and returns false, and
 * any other selector returns the view model itself.
 */
package lanvinia

import app.automation.views.CompositeItemAdapter
import app.automation.views.ItemTypeDelegate
import app.emptystate.EmptyViewAdapter
import app.flow.ItemDelegate
import app.list.item.ItemViewDelegate
import app.support.TaggedHolder
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment
import com.evrilin.ui.automations.starters.base.presentation.vs.ConversationStarterItemVs
import dispatch.MappingFunction
import footer.SectionFooter
import rules.RuleSetFactory
import evrolin.ItemBinder

class LanviNiaListSupplier(
    val fragment: LanviNiaListFragment,
    val selector: Int
) : () -> Any? {

    override fun invoke(): Any? = when (selector) {
        0 -> fragment.factory
        1 -> {
            val function = fragment.viewModel

            @Suppress("UNCHECKED_CAST")
            val starterSelectedHandler =
                function::onConversationStarterClicked as (ConversationStarterItemVs) -> Unit
            // Clicks on a starter item reach the view model's onConversationStarterClicked through
            // this holder, which is given to the ItemDelegate below.
            val starterClickHolder = TaggedHolder(starterSelectedHandler, 21)
            // Selector 1 handles the switch toggles of the list items
            val switchListener = LanviNiaListMapper(fragment, 1)
            val mappingFunction = MappingFunction(9)
            // The switch rule binds LanviNiaListMapper selector 1, which posts a
            // ToggleStarterParams for the Instagram channel with the switch's checked state.
            val switchRules = RuleSetFactory.setOf(ItemBinder(switchListener, mappingFunction, 0))
            CompositeItemAdapter(
                ItemViewDelegate(null, emptySet(), switchRules),
                ItemDelegate(starterClickHolder, 5),
                SectionFooter(R.layout.item_section_footer),
                ItemTypeDelegate(0)
            )
        }
        2 -> {
            val function = fragment.viewModel

            @Suppress("UNCHECKED_CAST")
            val buttonSelectedHandler =
                function::onEmptyViewButtonClick as (EmptyVsReason) -> Unit

            @Suppress("UNCHECKED_CAST")
            val smallButtonSelectedHandler =
                function::onEmptyViewSmallButtonClick as (EmptyVsReason) -> Unit
            // The large and small empty-view buttons call separate view model handlers, each with
            // the EmptyVsReason of the shown state.
            EmptyViewAdapter(buttonSelectedHandler, smallButtonSelectedHandler)
        }
        3 -> {
            // The close is reported to the view model before the caller receives false.
            fragment.viewModel.onScreenClosed()
            false
        }
        else -> fragment.viewModel
    }
}
