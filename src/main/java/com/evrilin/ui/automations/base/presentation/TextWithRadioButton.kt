/*
 * Draws a label beside a radio button. Tapping the button plays a haptic tick and then calls
 * onClick. The caller owns isSelected and must change it inside onClick, because this function
 * keeps no selection state.
 */
package com.evrilin.ui.automations.base.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.evrilin.android.ex.vibrateTick
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun TextWithRadioButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The context is read here during composition, because the click lambda runs later, outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Giving the label weight(1f) lets it fill the free width, which pushes the radio button
        // to the end of the row.
        Text(
            text = text,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
            modifier = Modifier.weight(1f),
        )
        // Turning off minimum touch-target enforcement stops the radio button from being padded
        // out, which keeps the row compact.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            RadioButton(
                selected = isSelected,
                onClick = {
                    context.vibrateTick()
                    onClick()
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = EvriLinTheme.colorPalettes.neutral500,
                ),
            )
        }
    }
}
