/*
 * Holds what a step header displays and implements ItemVs, so the header can be passed around like
 * any other item.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.header

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * The id defaults to randomId() unless one is passed in.
 */
internal data class AutomationStepHeaderVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val icon: ImageValue.Resource,
    val title: TextValue,
) : ItemVs
