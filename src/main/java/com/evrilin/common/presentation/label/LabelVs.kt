/*
 * Describes a list item whose only required field is its text, shown by LabelDelegate; an id from
 * randomId() is used when none is passed.
 */
package com.evrilin.common.presentation.label

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class LabelVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue
) : ItemVs
