/*
 * Draws a flat, text-only button whose label can be replaced by a small spinner. The state-based
 * overload only turns its state into two flags and passes them to the flag-based overload, which
 * does all the layout. That overload clips a Box to a rounded shape and makes it clickable only
 * when enabled. It then shows either the spinner or the label.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.theme.EvriLinTheme

@Deprecated("Use TextButton2 instead")
@Composable
fun ActionTextButton(
    text: String,
    state: TextButtonState,
    onClick: () -> Unit
) {
    // Loading gives isEnabled false and isLoading true, so a loading button shows the spinner and
    // ignores taps; Enabled gives a clickable label; any other state gives a grey label that
    // cannot be tapped.
    ActionTextButton(
        text = text,
        isEnabled = state == TextButtonState.Enabled,
        isLoading = state == TextButtonState.Loading,
        onClick = onClick
    )
}

@Deprecated("Use TextButton2 instead")
@Composable
fun ActionTextButton(
    text: String,
    isEnabled: Boolean,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .then(
                if (isEnabled) {
                    // Clickable comes after clip, so the unbounded ripple is still cut to the 12
                    // dp corners; it comes before padding, so the padding area also takes taps.
                    Modifier.clickable(
                        indication = ripple(bounded = false),
                        interactionSource = remember { MutableInteractionSource() },
                        role = Role.Button,
                        onClick = onClick
                    )
                } else {
                    // A disabled button gets no click handling and no button role.
                    Modifier
                }
            )
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (isLoading) {
            ProgressAction()
        } else {
            TextAction(text, isEnabled)
        }
    }
}

@Composable
private fun ProgressAction() {
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = EvriLinTheme.colorPalettes.brandedBlue300,
        strokeWidth = 2.dp
    )
}

@Composable
private fun TextAction(text: String, isEnabled: Boolean) {
    Text(
        text = text.uppercase(),
        color = if (isEnabled) EvriLinTheme.colorPalettes.brandedBlue400 else EvriLinTheme.colorPalettes.neutral300,
        style = EvriLinTheme.typography.button
    )
}
