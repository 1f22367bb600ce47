/*
 * Renders one design-time preview that stacks four FloatingButton variants in a Column, pairing
 * enabled and disabled states with and without a text label. Each variant uses the same ic_plus
 * image, so any visual difference comes only from the text and enabled values. Every click handler
 * is an empty trailing lambda, so tapping in the preview does nothing.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.evrilin.design.R
import com.evrilin.design.component.floatingbutton.FloatingButtonVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars

@Preview
@Composable
private fun FloatingButtonPreviews() {
    EvriLinTheme {
        Column {
            // Enabled, with both image and text.
            FloatingButton(
                vs = FloatingButtonVs(
                    image = R.drawable.ic_plus.toImageValue(),
                    text = "Button".toTextValueChars(),
                    enabled = true,
                ),
            ) {
            }

            // The 16dp spacers only add vertical gaps between the buttons; they carry no state.
            Spacer(Modifier.height(16.dp))

            // Text is omitted here, so FloatingButtonVs falls back to its default for text and
            // this shows the image-only enabled form.
            FloatingButton(
                vs = FloatingButtonVs(
                    image = R.drawable.ic_plus.toImageValue(),
                    enabled = true,
                ),
            ) {
            }

            Spacer(Modifier.height(16.dp))

            // Same content as the first button with enabled set to false, giving the disabled
            // counterpart to compare against it.
            FloatingButton(
                vs = FloatingButtonVs(
                    image = R.drawable.ic_plus.toImageValue(),
                    text = "Button".toTextValueChars(),
                    enabled = false,
                ),
            ) {
            }

            Spacer(Modifier.height(16.dp))

            // Disabled image-only form, mirroring the second button.
            FloatingButton(
                vs = FloatingButtonVs(
                    image = R.drawable.ic_plus.toImageValue(),
                    enabled = false,
                ),
            ) {
            }
        }
    }
}
