/*
 * Describes a list item that shows resource text, with spacing decoration and an optional card
 * group, as a DecoratedItem.
 */
package app.ui.textitem

import app.ui.result.DecoratedItem
import app.util.randomUuid
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.value.TextValue

data class TextItemVs(
    override val id: String = randomUuid(),
    override val payload: Any? = null,
    override val decoration: SpaceDecoration?,
    override val group: NestedCardGroup? = null,
    val text: TextValue.Resource,
) : DecoratedItem
