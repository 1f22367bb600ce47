/*
 * Immutable list item for a header row with left and right text resources.
 */
package automations.starter.items

import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem
import app.util.AppUtils

/**
 * The decoration must always be passed explicitly, even though it may be null; id still defaults
 * to a random UUID.
 */
data class HeaderTwoTitlesVs(
    override val id: String = AppUtils.randomUuid(),
    override val payload: Any? = null,
    override val decoration: SpaceDecoration?,
    override val group: Group? = null,
    val textRight: TextValue.Resource,
    val textLeft: TextValue.Resource
) : DecoratedItem
