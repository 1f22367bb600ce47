/*
 * Holds a title and optional icon as a decorated list item, with fixed null decoration, group and
 * payload. Each instance takes its id from AppUtils.generateUid when constructed, and equals
 * compares that id along with title and icon.
 */
package menu

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

import app.util.AppUtils

import app.ui.result.DecoratedItem

class InfoItemVs(
    val title: TextValue,
    val icon: ImageValue.Resource?
) : DecoratedItem {

    override val id: String = AppUtils.generateUid()
    override val decoration: Decoration? = null
    override val group: Group? = null
    override val payload: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoItemVs) return false

        return id == other.id &&
                title == other.title && icon == other.icon
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Hashing the always-null fields adds constants, so hashCode stays consistent with equals,
        // which compares id, title and icon.
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (decoration?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InfoItemVs(id=$id, payload=$payload, decoration=$decoration, group=$group, title=$title, icon=$icon)"
    }
}
