/*
 * Models one context-menu entry: an id, an optional decoration and payload, a text resource and an
 * optional icon, with the group always null. Equality and hashing are written by hand over those
 * five properties.
 */
package app.contextmenu2

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem

class ContextMenuItem(
    override val id: String,
    override val decoration: Decoration? = null,
    override val payload: Any? = null,
    val text: TextValue.Resource,
    val icon: ImageValue.Resource? = null,
) : DecoratedItem {

    override val group: Group?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuItem) return false
        return id == other.id &&
            decoration == other.decoration &&
            payload == other.payload &&
            text == other.text &&
            icon == other.icon
    }

    /**
     * The hash starts from the id hash, then for each later property multiplies by 31 and adds
     * that property's hash, using 0 for null. With every optional field null the result is
     * id.hashCode() * 31^5 + text.hashCode() * 31, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (decoration?.hashCode() ?: 0)
        result = result * 31 + (payload?.hashCode() ?: 0)
        // slot of the group, which is always null
        result = result * 31
        result = result * 31 + text.hashCode()
        result = result * 31 + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ContextMenuItemVs(id=$id, decoration=$decoration, payload=$payload, group=null, text=$text, icon=$icon)"
}
