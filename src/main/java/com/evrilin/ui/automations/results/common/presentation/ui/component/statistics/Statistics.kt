/*
 * Draws one metric card as a column: the title on top, then a row holding the value, an optional
 * difference and an optional avatar stack pushed to the row's end. Optional parts are skipped
 * rather than drawn empty. The card's shape, background and touch target all come from one
 * modifier chain whose order matters.
 */
package com.evrilin.ui.automations.results.common.presentation.ui.component.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.results.common.presentation.ui.component.avatarsstack.AvatarsStack
import com.evrilin.ui.automations.results.common.presentation.ui.component.avatarsstack.AvatarsStackVs

/**
 * One metric card of the automation results: the title, the formatted value with its difference
 * (drawn in [color]) and, when given, the stack of the contacts' avatars. A card without [onClick]
 * is not clickable.
 */
@Composable
fun Statistics(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    avatars: AvatarsStackVs? = null,
    difference: String? = null,
    color: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    // Clip comes before background so the fill follows the 12 dp corners. Clickable comes before
    // padding so the whole card, padding included, reacts to taps.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(16.dp)
    ) {
        Text(
            text = title,
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.body2
        )
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.h2
            )
            // With no difference there is neither text nor the 8 dp gap, so the value stands
            // alone.
            difference?.let {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = it,
                    color = color,
                    style = EvriLinTheme.typography.body2
                )
            }
            // The weighted Spacer takes the row's free width and pushes the avatars to the end
            // edge. Without avatars no spacer is added.
            avatars?.let {
                Spacer(Modifier.weight(1f))
                AvatarsStack(state = it)
            }
        }
    }
}
