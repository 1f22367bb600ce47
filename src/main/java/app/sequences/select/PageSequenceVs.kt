/*
 * A selectable sequence row that carries a sequence spec payload, an icon, a label and a count
 * text. It never has a decoration or group. Equality and hashing cover the five stored fields, so
 * two rows built from the same values compare equal.
 */
package app.sequences.select

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem

class PageSequenceVs(
    override val id: String,
    override val payload: SequenceSpecDto,
    val icon: ImageValue.Resource,
    val text: TextValue.Chars,
    val count: TextValue.Chars
) : DecoratedItem {

    override val decoration: Decoration?
        get() = null

    override val group: Group?
        get() = null

    /**
     * Compares exactly the fields that `hashCode` mixes in, which keeps equal rows hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageSequenceVs) return false
        return id == other.id && payload == other.payload && icon == other.icon && text == other.text && count == other.count
    }

    /**
     * Each 961 is 31 squared, standing for the null field skipped right after that step. The
     * result is ((id·961 + payload)·961 + icon)·31 + text)·31 + count, the same value the usual
     * field-by-field 31 multiplier would give.
     */
    override fun hashCode(): Int {
        // decoration and group are always null and contribute 0
        var result = id.hashCode() * 961
        result = (payload.hashCode() + result) * 961
        result = (icon.hashCode() + result) * 31
        result = (text.hashCode() + result) * 31
        return count.hashCode() + result
    }

    override fun toString(): String =
        "PageSequenceVs(id=$id, decoration=null, payload=$payload, group=null, icon=$icon, text=$text, count=$count)"
}
