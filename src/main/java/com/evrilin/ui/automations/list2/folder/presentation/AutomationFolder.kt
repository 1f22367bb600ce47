/*
 * Renders one automation folder as a tappable card row showing a folder icon, the folder name, its
 * item count and a chevron, all drawn from an AutomationFolderVs. Tapping the card passes the
 * state's path, not its id, to AutomationFolderCallbacks.onAutomationFolderClick. The preview
 * shows two cards inside the app theme, one of them with a long name and a large count.
 */
package com.evrilin.ui.automations.list2.folder.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R as EvriLinDesign
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun AutomationFolder(
    modifier: Modifier = Modifier,
    state: AutomationFolderVs,
    callbacks: AutomationFolderCallbacks,
) {
    // The click lambda captures the state from this composition, so a tap reports the path that
    // the card currently shows.
    Card(modifier = modifier, onClick = { callbacks.onAutomationFolderClick(state.path) }) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both icons have a null contentDescription, so screen readers skip them and read only
            // the name and the count.
            Icon(
                painter = painterResource(id = EvriLinDesign.drawable.ic_folder),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = EvriLinTheme.colorPalettes.neutral400
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the name all the width left after the fixed-size icons, spacers and
            // count, so one line with an ellipsis cuts a long name while the count and chevron
            // stay visible.
            Text(
                text = state.name,
                modifier = Modifier.weight(1f),
                style = EvriLinTheme.typography.subtitle2,
                color = EvriLinTheme.colorPalettes.neutral500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The 32dp gap keeps the count apart from the end of a cut-off name.
            Spacer(modifier = Modifier.width(32.dp))
            // The count is shown without grouping, so 1500 appears as "1500".
            Text(
                text = state.itemsCount.toString(),
                style = EvriLinTheme.typography.body2,
                color = EvriLinTheme.colorPalettes.neutral400,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Padding applied after size insets the chevron inside its 24dp box, so the glyph is
            // drawn in 18dp.
            Icon(
                painter = painterResource(id = EvriLinDesign.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(3.dp),
                tint = EvriLinTheme.colorPalettes.neutral400
            )
        }
    }
}

@Preview
@Composable
fun AutomationFolderPreview() {
    // No-op callbacks let the preview render without any click handling.
    val callbacks = object : AutomationFolderCallbacks {
        override fun onAutomationFolderClick(path: String) = Unit
    }
    EvriLinTheme {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            AutomationFolder(
                state = AutomationFolderVs(
                    id = "1",
                    path = "path",
                    name = "Folder name",
                    itemsCount = 5
                ),
                callbacks = callbacks
            )
            // This card exercises the ellipsis on the name and a four-digit count.
            AutomationFolder(
                state = AutomationFolderVs(
                    id = "2",
                    path = "path",
                    name = "Very very very very very very long folder name",
                    itemsCount = 1500
                ),
                callbacks = callbacks
            )
        }
    }
}
