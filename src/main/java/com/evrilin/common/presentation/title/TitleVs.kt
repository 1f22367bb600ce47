/*
 * Describes a title row holding one TextValue, with defaults for the item id, payload, decoration
 * and group, so only the title must be given.
 */
package com.evrilin.common.presentation.title

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class TitleVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue
) : ItemVs
