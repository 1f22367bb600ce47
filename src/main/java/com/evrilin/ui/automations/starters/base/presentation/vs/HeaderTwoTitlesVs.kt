/*
 * Immutable view state for a header row with two text values, one for the left side and one for
 * the right, plus the shared ItemVs fields.
 */
package com.evrilin.ui.automations.starters.base.presentation.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class HeaderTwoTitlesVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val textRight: TextValue,
    val textLeft: TextValue
) : ItemVs
