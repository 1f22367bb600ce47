/*
 * Immutable list row for a single page that exposes the page as its payload and never has a group.
 * Its hashCode and toString also cover properties with fixed values, which enter as constants.
 * Equality stays the data-class one over the six constructor properties, so equal items still hash
 * the same.
 */
package app.pagelist

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.Page
import app.ui.result.DecoratedItem

data class PageListItem(
    override val id: String,
    val page: Page,
    override val decoration: Decoration?,
    val title: TextValue.Chars,
    val subtitle: TextValue.Chars?,
    val icon: ImageValue
) : DecoratedItem {
    override val payload: Any get() = page
    override val group: Group? get() = null

    /**
     * Each step multiplies by 31 before adding the next field, so field order matters; a null
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + page.hashCode()
        result = result * 31 + (decoration?.hashCode() ?: 0)
        // group is always null
        result = result * 31
        result = result * 31 + title.hashCode()
        result = result * 31 + (subtitle?.hashCode() ?: 0)
        result = result * 31 + icon.hashCode()
        // titleBadge, textRight and iconRight are always null
        result = result * 31 * 31 * 31
        // isSelected is always false
        return result * 31 + false.hashCode()
    }

    /**
     * Fixed properties appear as literals, and the page appears under the name payload.
     */
    override fun toString(): String =
        "PageItemVs(id=" + id + ", payload=" + page + ", decoration=" + decoration + ", group=null, title=" + title +
            ", subtitle=" + subtitle + ", icon=" + icon +
            ", titleBadge=null, textRight=null, iconRight=null, isSelected=false)"
}
