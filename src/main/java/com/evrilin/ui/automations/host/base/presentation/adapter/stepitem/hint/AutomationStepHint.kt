/*
 * Draws one hint line: a 16dp info icon, then the hint text 8dp to its right. Both use the theme's
 * neutral400 colour, and the text uses body2 typography. The caller's modifier comes first and
 * fillMaxWidth is added after it, so the row takes the full width even when the caller passes no
 * modifier. The preview renders a long sample sentence.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.hint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun AutomationStepHint(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Vertical centring keeps the icon level with the middle of the text block when a long hint
    // wraps onto several lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the hint text.
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
        // No maxLines or overflow is set, so long hints wrap instead of being cut off.
        Text(
            text = text,
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.body2,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

@Composable
@Preview
private fun AutomationStepHintPreview() {
    AutomationStepHint(
        text = "This is a hint for the automation step. It provides additional information to help users understand the step better."
    )
}
