/*
 * Immutable list item for a conversation starter row, holding an icon, a title, a counter text and
 * a position index, with an optional model payload, decoration and group.
 */
package automations.starter.items

import com.evrilin.ui.automations.starters.base.domain.ConversationStarterBo as ConversationStarterModel
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import app.ui.result.DecoratedItem
import app.util3.AppUtils

/**
 * Because id is part of data class equality and defaults to a new random UUID, two otherwise
 * identical items are unequal unless the same id is passed.
 */
data class ConversationStarterItemVs(
    override val id: String = AppUtils.randomUuid(),
    override val payload: ConversationStarterModel?,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val icon: ImageValue.Resource,
    val title: TextValue.Chars,
    val counter: TextValue.Chars,
    val index: Int
) : DecoratedItem
