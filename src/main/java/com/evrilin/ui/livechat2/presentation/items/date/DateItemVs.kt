/*
 * Holds the state of one date row in the chat list. Only text must be given; id defaults to a new
 * randomId() per instance, and the other fields default to null.
 */
package com.evrilin.ui.livechat2.presentation.items.date

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class DateItemVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
) : ItemVs
