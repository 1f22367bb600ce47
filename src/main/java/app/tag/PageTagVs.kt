/*
 * Holds display state for one tag row that wraps a PageTagDto payload, with a resource icon and
 * chars text; decoration and group default to null.
 */
package app.tag

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem

data class PageTagVs(
    override val id: String,
    override val decoration: Decoration? = null,
    override val payload: PageTagDto,
    override val group: Group? = null,
    val icon: ImageValue.Resource,
    val text: TextValue.Chars,
) : DecoratedItem
