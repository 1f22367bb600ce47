/*
 * Draws a clickable card that sums up one automation, with a status tag above its name, channel
 * and last-update time on the left and a chevron icon on the right. Tapping anywhere on the card
 * calls onClick.
 */
package com.evrilin.ui.automations.list2.automation.presentation.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.base.domain.AutomationBo

/**
 * status and lastUpdate default to null and go straight to AutomationStatusTag and AutomationData,
 * which decide how a missing value looks.
 */
@Composable
fun SmallAutomationCard(
    modifier: Modifier = Modifier,
    title: String,
    channel: ChannelId,
    status: AutomationBo.Status? = null,
    lastUpdate: Long? = null,
    onClick: () -> Unit,
) = Card(
    modifier = modifier,
    onClick = onClick,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column all the width the icon leaves free, so the chevron stays at
        // the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AutomationStatusTag(status = status)
            // The single channel is wrapped in a one-element list because AutomationData takes a
            // list of channels.
            AutomationData(
                name = title,
                channels = immutableListOf(channel),
                lastUpdate = lastUpdate,
            )
        }

        // The null contentDescription makes accessibility services skip the chevron. The 3dp
        // padding inside the 24dp size leaves 18dp for the drawn glyph.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(size = 24.dp)
                .padding(3.dp),
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
    }
}
