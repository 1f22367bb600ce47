/*
 * A DecoratedItem that carries only a title and an id, with the id defaulting to randomUuid(). Its
 * payload, decoration and group are always null.
 */
package app.title

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem
import app.util.randomUuid

class TitleVs(
    override val id: String = randomUuid(),
    val title: TextValue
) : DecoratedItem {

    override val payload: Any?
        get() = null

    override val decoration: Decoration?
        get() = null

    override val group: Group?
        get() = null

    /**
     * Equality uses only id and title, the same two values that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is TitleVs && id == other.id && title == other.title
    }

    override fun hashCode(): Int {
        // 923521 = 31^4; payload, decoration and group are always null and add nothing
        return id.hashCode() * 923521 + title.hashCode()
    }

    /**
     * The string still lists payload, decoration and group, which are always printed as null.
     */
    override fun toString(): String = "TitleVs(id=$id, payload=$payload, decoration=$decoration, group=$group, title=$title)"
}
