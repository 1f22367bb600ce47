package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.infobanner.ColorScheme
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.v2.group.insular.insularMiddle
import com.evrilin.design.compose.v2.group.insular.insularStart
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs

// The rows of FirstAutomationMessagesContent, drawn as FirstAutomationMessagesScreen draws its list.

/** The gap above the banner. */
@Composable
internal fun FirstAutomationMessagesHeader() {
    Spacer(Modifier.height(8.dp))
}

/** The banner hinting that the messages can be edited; it opens the insular group of the rows. */
@Composable
internal fun FirstAutomationMessagesBanner(groupColor: Color, colorScheme: ColorScheme) {
    InfoBanner(
        message = stringResource(com.evrilin.R.string.first_automation_messages_banner_subtitle),
        icon = com.evrilin.design.R.drawable.ic_edit,
        colorScheme = colorScheme,
        modifier = Modifier
            .insularStart(color = groupColor)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
    )
}

@Composable
internal fun FirstAutomationMessagesContentItem(
    item: FirstAutomationMessageVs,
    groupColor: Color,
    onEditMessageClick: (String, FirstAutomationMessageTemplateBo) -> Unit,
    businessTypeId: String,
) {
    when (item) {
        is FirstAutomationMessageVs.Incoming -> IncomingMessage(
            modifier = Modifier.insularMiddle(color = groupColor),
            text = item.text,
        )

        is FirstAutomationMessageVs.Outgoing -> EditableOutgoingMessageItem(
            modifier = Modifier.insularMiddle(color = groupColor),
            text = item.text,
            enabled = item.isEnabled,
            onEditClick = { onEditMessageClick(businessTypeId, item.payload) },
        )
    }
}
