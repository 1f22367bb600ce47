/*
 * Holds the view state for one hint row, and only text is required. Because id defaults to a new
 * randomId() for each instance, two states with equal text are not equal unless the same id is
 * passed in.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.hint

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class AutomationStepHintVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
) : ItemVs
