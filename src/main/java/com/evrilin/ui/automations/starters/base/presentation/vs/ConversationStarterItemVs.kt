/*
 * Immutable view state for one conversation starter row, carrying its icon, title and counter text
 * and an index next to the shared ItemVs fields.
 */
package com.evrilin.ui.automations.starters.base.presentation.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class ConversationStarterItemVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val icon: ImageValue,
    val title: TextValue,
    val counter: TextValue,
    val index: Int,
) : ItemVs
