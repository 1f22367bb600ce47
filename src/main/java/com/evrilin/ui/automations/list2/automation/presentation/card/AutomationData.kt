/*
 * Draws the text part of an automation card inside a caller's Column. It shows the automation's
 * name on one ellipsized line, then a row with the channel legend, a dot separator and a relative
 * last-update time. Because it extends ColumnScope, it can only be called within a Column, which
 * stacks the name above the row.
 */
package com.evrilin.ui.automations.list2.automation.presentation.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.common.presentation.legend.ChannelLegendRow
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ex.formatAsMomentInPast

@Composable
internal fun ColumnScope.AutomationData(
    name: String,
    channels: ImmutableList<ChannelId>,
    lastUpdate: Long?
) {
    // Read during composition because the relative time below needs a Context to be turned into a
    // string.
    val context = LocalContext.current

    Text(
        text = name,
        modifier = Modifier.fillMaxWidth(),
        color = EvriLinTheme.colorPalettes.neutral500,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = EvriLinTheme.typography.subtitle1
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (channels.isNotEmpty()) {
            ChannelLegendRow(channels = channels)
        }

        // The dot appears only when the items on both sides of it appear, so the row never starts
        // or ends with a separator. For example, empty channels with a lastUpdate show just the
        // time, and channels with a null lastUpdate show just the legend.
        if (channels.isNotEmpty() && lastUpdate != null) {
            Text(
                text = stringResource(id = R.string.separator_dot),
                modifier = Modifier.padding(horizontal = 4.dp),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.body2
            )
        }

        if (lastUpdate != null) {
            Text(
                text = lastUpdate.formatAsMomentInPast().getString(context),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.body2
            )
        }
    }
}
