/*
 * Describes one radio row: its text and description, plus a mutable state that
 * TextWithRadioDelegate branches on. id defaults to randomId(), and the other ItemVs fields
 * default to null.
 */
package com.evrilin.common.presentation.textwithradio

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.design.base.randomId

data class TextWithRadioVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
    val description: TextValue,
    var state: TextWithRadioState
) : ItemVs
