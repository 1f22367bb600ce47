/*
 * Draws a Material floating action button from a FloatingButtonVs: a 24dp icon and an optional
 * uppercased label in a padded row. The two private helpers pick the theme background and content
 * colors from the enabled flag. The same content color tints both the icon and the text. The
 * preview lays out several combinations of enabled state and label presence in a column.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.component.floatingbutton.FloatingButtonVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.TextVs
import com.evrilin.design.value.toImageInput
import com.evrilin.design.value.toTextInput

@Composable
fun FloatingButton(
    modifier: Modifier = Modifier,
    vs: FloatingButtonVs,
    onClick: () -> Unit
) {
    // Here vs.enabled only chooses colors; onClick is passed through either way.
    FloatingActionButton(
        modifier = modifier,
        backgroundColor = backgroundColor(vs.enabled),
        contentColor = contentColor(vs.enabled),
        onClick = { onClick() },
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so the icon has no accessibility label of its own. The
            // tint repeats the button's content color so the icon matches the label.
            Icon(
                painter = painterResource(id = vs.icon.id),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = contentColor(vs.enabled)
            )
            // With no text, no spacers are added, so the row is 16 + 24 + 16 = 56dp wide. With
            // text, it is 16 + 24 + 8 + the text width + 8 + 16.
            vs.text?.let { text ->
                Spacer(Modifier.width(8.dp))
                // The label is read through LocalContext and uppercased with Kotlin's
                // locale-invariant uppercase().
                Text(
                    text = text.getString(LocalContext.current).uppercase(),
                    style = MaterialTheme.typography.button
                )
                // The trailing spacer leaves 24dp between the text and the button edge, against
                // 16dp before the icon.
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}

/**
 * Enabled buttons draw the icon and text in neutral, and disabled ones in neutral300.
 */
@Composable
private fun contentColor(enabled: Boolean) = when {
    enabled -> EvriLinTheme.colorPalettes.neutral
    else -> EvriLinTheme.colorPalettes.neutral300
}

/**
 * Enabled buttons get the brandedBlue300 background, and disabled ones neutral100.
 */
@Composable
private fun backgroundColor(enabled: Boolean) = when {
    enabled -> EvriLinTheme.colorPalettes.brandedBlue300
    else -> EvriLinTheme.colorPalettes.neutral100
}

/**
 * Wraps the samples in EvriLinTheme so the EvriLinTheme.colorPalettes lookups inside the color
 * helpers have a theme to read from.
 */
@Composable
@Preview
fun FloatingButtonPreview() {
    EvriLinTheme {
        Column {
            // First sample: labelled and disabled; the third sample repeats it exactly.
            FloatingButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                vs = FloatingButtonVs(
                    text = TextVs("Hello").toTextInput(),
                    icon = R.drawable.mc_ic_instagram.toImageInput(),
                    enabled = false
                ),
                onClick = {}
            )
            // Only enabled sample, showing the brandedBlue300 background with neutral content.
            FloatingButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                vs = FloatingButtonVs(
                    text = TextVs("Hello").toTextInput(),
                    icon = R.drawable.mc_ic_instagram.toImageInput(),
                    enabled = true
                ),
                onClick = {}
            )
            FloatingButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                vs = FloatingButtonVs(
                    text = TextVs("Hello").toTextInput(),
                    icon = R.drawable.mc_ic_instagram.toImageInput(),
                    enabled = false
                ),
                onClick = {}
            )
            // Icon-only sample: text is null, so the let block is skipped and no spacers are
            // drawn.
            FloatingButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                vs = FloatingButtonVs(
                    text = null,
                    icon = R.drawable.mc_ic_instagram.toImageInput(),
                    enabled = false
                ),
                onClick = {}
            )
        }
    }
}
