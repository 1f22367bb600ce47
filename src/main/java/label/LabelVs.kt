package label

import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem

data class LabelVs(override val id: String, override val decoration: SpaceDecoration?, val text: TextValue.Resource) : DecoratedItem {
    override val payload: Any? = null
    override val group: Group? = null

    // payload and group are always null; they still take their slots in the hash
    override fun hashCode(): Int {
        // Multiplier 961 is 31 squared, stepping over the null payload and group slots; e.g. id
        // hash 1, others 0 gives 923521.
        return (id.hashCode() * 961 + (decoration?.hashCode() ?: 0)) * 961 + text.hashCode()
    }

    override fun toString(): String {
        return "LabelVs(id=$id, payload=null, decoration=$decoration, group=null, text=$text)"
    }
}
