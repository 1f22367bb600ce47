/*
 * Renders one header row for an automation step, made of a fixed-width icon followed by a
 * single-line title, both read from an AutomationStepHeaderVs. The icon is resolved from its
 * resource id through painterResource, and the title text is resolved with the current Android
 * Context. The preview builds a sample state so the header can be shown in the IDE.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

@Composable
internal fun FlowStepHeader(state: AutomationStepHeaderVs) {
    // The 48dp height includes 8dp of vertical padding on each side, which leaves 32dp for
    // content, and the children are centered vertically inside it.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ContentScale.None draws the drawable at its own size inside the 24dp-wide slot instead
        // of scaling it, and the null content description leaves the icon out of accessibility
        // output.
        Image(
            modifier = Modifier.width(24.dp),
            painter = painterResource(id = state.icon.id),
            contentDescription = null,
            contentScale = ContentScale.None,
        )

        // A single line with an ellipsis cuts off long titles so they cannot grow past the fixed
        // row height.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = state.title.getString(LocalContext.current),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
@Preview
private fun PreviewStepHeader() {
    FlowStepHeader(
        state = AutomationStepHeaderVs(
            icon = R.drawable.ic_instagram_channel.toImageValue(),
            title = com.evrilin.R.string.title_audience.toTextValueResource(),
        )
    )
}
