/*
 * Lays out the first-automation screen body as a Column inside the scaffold padding. The Column
 * holds a lazily composed list above a fixed footer button. The list shows a header, a banner
 * tinted by groupColor and bannerColorScheme, then one row per element of vs. Edit clicks and the
 * footer click are forwarded up through the callbacks, so the caller owns all state and this
 * function only arranges and passes values on.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.infobanner.ColorScheme
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs

// Scaffold content: the scrollable message list above a pinned action button.
@Composable
internal fun FirstAutomationMessagesContent(
    paddingValues: PaddingValues,
    groupColor: Color,
    bannerColorScheme: ColorScheme,
    vs: ImmutableList<FirstAutomationMessageVs>,
    onEditMessageClick: (String, FirstAutomationMessageTemplateBo) -> Unit,
    businessTypeId: String,
    actionButtonState: TextButtonState,
    onActionButtonClick: (String, String, String?) -> Unit,
    flowName: String,
    flowNs: String?,
) {
    Column(
        modifier = Modifier.padding(paddingValues),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives the list only the height left after the footer Box is measured, so the
        // button stays visible at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Header and banner are list items, so they scroll away with the messages instead of
            // staying pinned.
            item {
                FirstAutomationMessagesHeader()
            }
            item {
                FirstAutomationMessagesBanner(
                    groupColor = groupColor,
                    colorScheme = bannerColorScheme,
                )
            }
            // The index is ignored and no key is given, so rows are tracked by position; an empty
            // vs leaves only the header and banner.
            itemsIndexed(vs) { _, item ->
                FirstAutomationMessagesContentItem(
                    item = item,
                    groupColor = groupColor,
                    onEditMessageClick = onEditMessageClick,
                    businessTypeId = businessTypeId,
                )
            }
        }
        // The neutral0 background and 16dp padding set the footer apart from the list area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(EvriLinTheme.colorPalettes.neutral0)
                .padding(16.dp),
        ) {
            // The click passes businessTypeId, flowName and flowNs as last composed; a null flowNs
            // is forwarded unchanged.
            TextButton2(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.first_automation_action_button),
                state = actionButtonState,
                onClick = {
                    onActionButtonClick(
                        businessTypeId,
                        flowName,
                        flowNs,
                    )
                },
            )
        }
    }
}
