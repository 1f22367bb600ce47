/*
 * Draws a full-width section header as a column: a title kept to one line, which ends in an
 * ellipsis when too long, above a subtitle that can wrap. Both texts take their typography and
 * colours from the app theme. A preview renders the header inside that theme.
 */
package com.evrilin.ui.automations.newautomation.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.withCenteredLineHeightStyle

@Composable
internal fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // maxLines = 1 with Ellipsis truncates a long title instead of letting it push the
        // subtitle down.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = EvriLinTheme.typography.subtitle1.withCenteredLineHeightStyle(),
            color = EvriLinTheme.colorPalettes.neutral500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // With no maxLines set, the subtitle wraps onto as many lines as its text needs.
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            style = EvriLinTheme.typography.body1.withCenteredLineHeightStyle(),
            color = EvriLinTheme.colorPalettes.neutral400,
        )
    }
}

@Preview
@Composable
private fun SectionHeaderPreview() {
    // The preview needs the theme because SectionHeader reads its typography and colours from
    // EvriLinTheme.
    EvriLinTheme{
        SectionHeader(
            title = "Triggers",
            subtitle = "Automation types you can create"
        )
    }
}
