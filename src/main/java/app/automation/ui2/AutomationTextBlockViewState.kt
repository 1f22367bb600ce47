/*
 * Holds the state of a text block item: id, optional payload, card group and text, an error flag,
 * buttons and a decoration factory, while decoration is always null. equals and hashCode cover
 * every property except the factory, so two states that differ only in factory are equal and must
 * hash alike.
 */
package app.automation.ui2

import app.ui.result.DecoratedItem
import app.ui.lambdas.HashUtils
import com.braze.b1_2
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.value.TextValue
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo

class AutomationTextBlockViewState(
    override val id: String,
    override val payload: FlowTextBlockBo?,
    override val group: NestedCardGroup?,
    val text: TextValue?,
    val isError: Boolean,
    buttons: ArrayList<*>,
    decorationFactory: b1_2,
) : DecoratedItem {
    /**
     * Exposed through the read-only List type rather than as the ArrayList that was passed in.
     */
    val buttons: List<*> = buttons
    val decorationFactory: () -> Any? = decorationFactory

    override val decoration: Decoration?
        get() = null

    // decorationFactory takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutomationTextBlockViewState) return false
        return id == other.id && payload == other.payload && group == other.group && text == other.text &&
            isError == other.isError && buttons == other.buttons
    }

    override fun hashCode(): Int {
        // Fields are folded in a fixed order, multiplying by 31 between them, and null fields add
        // 0.
        var result = id.hashCode() * 31
        // The always-null decoration hashes to 0, hence the extra factor of 31
        result = (result + (payload?.hashCode() ?: 0)) * 961
        result = (result + (group?.hashCode() ?: 0)) * 31
        result = HashUtils.combineHash((result + (text?.hashCode() ?: 0)) * 31, 31, isError)
        return buttons.hashCode() + result
    }

    override fun toString(): String {
        return "AutomationTextBlockVs(id=$id, payload=$payload, decoration=null, group=$group, text=$text" +
            ", isError=$isError, buttons=$buttons)"
    }
}
