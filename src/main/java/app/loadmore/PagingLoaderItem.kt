/*
 * Wraps a ButtonItemComponent as a list item with no group or decoration and a random id for each
 * instance. Equality compares both id and payload, so two wrappers around the same payload are
 * still unequal.
 */
package app.loadmore

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group

import app.pagination.ButtonItemComponent
import app.ui.result.DecoratedItem
import app.util3.AppUtils

class PagingLoaderItem(private val payload: ButtonItemComponent) : DecoratedItem {
    override val group: Group? = null
    override val decoration: Decoration? = null
    override val id: String = AppUtils.randomUuid()
    override fun getPayload(): Any = payload

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PagingLoaderItem) {
            return false
        }
        return id == other.id && payload == other.payload
    }

    /**
     * Mixes id and payload, so an id hash of 1 and a payload hash of 2 give (31 + 2) * 961 =
     * 31713.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + payload.hashCode()) * 961

    override fun toString(): String =
        "PagingLoaderVs(id=" + id + ", payload=" + payload + ", decoration=null, group=null)"
}
