/*
 * Renders a rounded, clickable row with an optional popular lozenge, a label and a switch. Tapping
 * the row calls onClick. Toggling the switch passes the new value to onCheckedChange and then
 * fires a vibration tick. The caller owns the checked state, so the switch shows only what is
 * passed in.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.android.ex.vibrateTick
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.component.lozenge.subtleYellow

@Composable
fun TextWithSwitch(
    text: String,
    checked: Boolean,
    isPopular: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // Context is read during composition so that the switch callback, which runs later outside
    // composition, can still trigger the vibration.
    val context = LocalContext.current
    // Modifier order matters here: clip comes before clickable so the ripple stays inside the 12dp
    // corners, and padding comes after clickable so the side padding is still tappable.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontal = 16.dp)
    ) {
        // The top and bottom spacers give 16dp of vertical space inside the clickable area, in
        // place of vertical padding.
        Spacer(modifier = Modifier.height(16.dp))
        if (isPopular) {
            Lozenge(
                text = stringResource(R.string.easy_builder_step_other_actions_lozenge_popular),
                colors = LozengeColors.subtleYellow,
                size = LozengeSize.MEDIUM
            )
            // This 4dp gap exists only when the lozenge is shown, so plain rows have no extra
            // space above the text.
            Spacer(Modifier.height(4.dp))
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all width left over after the spacer and switch, so long
            // text wraps instead of pushing the switch out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1
            )

            Spacer(modifier = Modifier.width(16.dp))
            // Turning off minimum touch-target enforcement stops the switch from padding itself to
            // a larger size, so the row height comes only from its content and spacers.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides false
            ) {
                Switch(
                    checked = checked,
                    onCheckedChange = {
                        onCheckedChange(it)
                        context.vibrateTick()
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
