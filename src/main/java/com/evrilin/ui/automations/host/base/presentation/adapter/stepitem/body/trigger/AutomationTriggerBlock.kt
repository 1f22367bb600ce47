/*
 * Draws a tappable card for an automation trigger step: a fixed-size icon on the left, and a
 * one-line title and subtitle stacked on the right, all read from an AutomationTriggerBlockVs. A
 * tap anywhere on the card calls onTriggerClick. Text values are turned into strings with the
 * current Android context. A preview function builds a sample state so the card can be seen
 * without real data.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.trigger

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars

@Composable
fun AutomationTriggerBlock(state: AutomationTriggerBlockVs, onTriggerClick: () -> Unit) {
    // The 16dp padding comes before clip and clickable, so the ripple and tap area sit inside the
    // padding and take the 12dp rounded corners. Of the 96dp height, 32dp goes to padding, which
    // leaves 64dp for the card content.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .padding(16.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onTriggerClick
            ),
        color = EvriLinTheme.colorPalettes.brandedGreen100
    ) {
        // The 8dp vertical padding takes the 64dp content height down to 48dp, which equals the
        // icon height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon has no content description. ContentScale.None draws it at its own size
            // inside the 56×48dp box, without scaling it to fit.
            Image(
                painter = painterResource(id = state.icon.id),
                contentDescription = null,
                modifier = Modifier.size(width = 56.dp, height = 48.dp),
                contentScale = ContentScale.None
            )
            // fillMaxHeight stretches the column over the row's 48dp, so Arrangement.Center can
            // center the two text lines vertically. fillMaxWidth then takes the rest of the row
            // after the icon.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The context is needed because title and subtitle are text values that are turned
                // into strings with getString(context).
                val context = LocalContext.current
                // One line with an ellipsis keeps a long title from growing the fixed-height card.
                Text(
                    text = state.title.getString(context),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.body1,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The subtitle is cut to one line in the same way, as the sample text in the
                // preview shows.
                Text(
                    text = state.subtitle.getString(context),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.caption,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewAutomationTriggerNode() {
    val vs = AutomationTriggerBlockVs(
        icon = R.drawable.ic_instagram_channel.toImageValue(),
        title = "Instagram keyword".toTextValueChars(),
        subtitle = "Message is leads, ebook, hello\u2026".toTextValueChars()
    )
    val onClick: () -> Unit = remember { {} }
    AutomationTriggerBlock(vs, onClick)
}
