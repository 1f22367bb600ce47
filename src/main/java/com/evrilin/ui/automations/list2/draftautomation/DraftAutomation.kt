/*
 * Adds the draft automation section to a lazy list as three items: a group header, a small card
 * and a bottom spacer. The card always shows the Instagram channel and Draft status. It takes only
 * `lastUpdate` from the state.
 */
package com.evrilin.ui.automations.list2.draftautomation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.groupheader.GroupHeader
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.automation.presentation.card.SmallAutomationCard
import com.evrilin.ui.automations.list2.base.domain.AutomationBo

fun LazyListScope.DraftAutomation(
    state: DraftAutomationVs?,
    callbacks: DraftAutomationCallbacks,
) {
    // A null state adds no items, so the whole section disappears.
    if (state == null) return
    // `animateItem` on each item animates the section in and out of the list.
    item {
        GroupHeader(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .animateItem(),
            text = stringResource(R.string.automation_list_draft_title),
        )
    }
    item {
        SmallAutomationCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .animateItem(),
            title = stringResource(R.string.automation_list_draft_card_title),
            channel = ChannelId.Instagram,
            status = AutomationBo.Status.Draft,
            lastUpdate = state.lastUpdate,
            onClick = callbacks::onDraftAutomationClick,
        )
    }
    // An empty spacer with 16dp bottom padding leaves a 16dp gap below the card.
    item {
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}
