/*
 * Holds the button's text and right icon, plus a payload that the button composable never reads.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body

import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class AutomationBlockButtonVs(
    val payload: AutomationBlockButtonPayloadAction,
    val text: TextValue,
    val rightIcon: ImageValue.Resource,
)
