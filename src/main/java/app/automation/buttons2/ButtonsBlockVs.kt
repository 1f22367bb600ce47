/*
 * Holds the view state for a buttons block: an id, an optional nested card group and an optional
 * list of states, with payload and decoration fixed at null. Equality compares id, group and
 * states, and the hash also mixes in payload and decoration, which always add zero here.
 */
package app.automation.buttons2

import app.ui.result.DecoratedItem
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.card.NestedCardGroup

class ButtonsBlockVs(
    override val id: String,
    override val group: NestedCardGroup?,
    val states: ArrayList<*>?
) : DecoratedItem {
    override val payload: Any? get() = null
    override val decoration: Decoration? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonsBlockVs) return false

        if (id != other.id) return false
        if (group != other.group) return false
        return states == other.states
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (decoration?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (states?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed name is AutomationBlockButtonsVs rather than the class name, so logs show
        // that label.
        return "AutomationBlockButtonsVs(id=$id, payload=$payload, decoration=$decoration," +
                " group=$group, states=$states)"
    }
}
