/*
 * A list row for one sequence: it holds the sequence payload, title and count text, and checked
 * and clickable flags, and it reports no decoration or group. Equality, hashing and the text form
 * are written out by hand over the six constructor values, so two rows are equal exactly when all
 * six match.
 */
package app.ui.misc

import app.profile2.SequenceWithState
import app.ui.lambdas.HashUtils
import app.ui.result.DecoratedItem
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue

class SequenceListItem(
    override val id: String,
    override val payload: SequenceWithState,
    val title: TextValue.Chars,
    val count: TextValue.Chars,
    val checked: Boolean,
    val clickable: Boolean,
) : DecoratedItem {

    override val decoration: Decoration?
        get() = null

    override val group: Group?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SequenceListItem) return false
        return id == other.id && payload == other.payload && title == other.title &&
            count == other.count && checked == other.checked && clickable == other.clickable
    }

    /**
     * The hash uses only the fields that equals compares, so equal rows always hash alike. A field
     * added to one method must also be added to the other.
     */
    override fun hashCode(): Int {
        val idHash = id.hashCode() * 31
        // 29791 == 31 * 31 * 31: the always-null decoration and group still take their places
        val payloadHash = (payload.hashCode() + idHash) * 29791
        val titleHash = (title.hashCode() + payloadHash) * 31
        val checkedHash = HashUtils.combine((count.hashCode() + titleHash) * 31, 31, checked)
        return clickable.hashCode() + checkedHash
    }

    override fun toString(): String =
        "SequenceVs(id=$id, payload=$payload, decoration=null, group=null, title=$title, count=$count, checked=$checked, clickable=$clickable)"
}
