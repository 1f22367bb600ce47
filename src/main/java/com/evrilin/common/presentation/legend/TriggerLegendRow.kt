/*
 * Shows a legend for trigger types by passing each TriggerTypeVs's icon and title ids to
 * LegendRow, so one trigger shows icon and title while several show icons only.
 */
package com.evrilin.common.presentation.legend

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.automations.newautomation.presentation.triggers.TriggerTypeVs

@Composable
fun TriggerLegendRow(
    modifier: Modifier = Modifier,
    triggers:  ImmutableList<TriggerTypeVs>
) {
    LegendRow(
        modifier = modifier,
        items = triggers,
        iconOf = { it.iconResId },
        textOf = { it.titleResId },
    )
}
