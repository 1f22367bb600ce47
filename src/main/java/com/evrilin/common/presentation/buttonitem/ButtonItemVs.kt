/*
 * Holds the data for one button row in a list of ItemVs, wrapping the ButtonVs that styles it.
 */
package com.evrilin.common.presentation.buttonitem

import com.evrilin.common.presentation.button.ButtonVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId

/**
 * id falls back to randomId() when none is passed.
 */
data class ButtonItemVs (
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val button: ButtonVs
) : ItemVs
