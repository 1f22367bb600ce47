/*
 * Adds the basic automations section to a lazy list: a section title, one card per default reply
 * channel, an optional Instagram conversation starters card, an optional follow-to-DM card, and a
 * bottom spacer. Each automation item checks its BasicAutomation subtype and shows either a small
 * card for an empty slot or a full automation card, passing clicks to the matching callbacks. When
 * the state is null, nothing is added to the list.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.automation.presentation.card.AutomationCard
import com.evrilin.ui.automations.list2.automation.presentation.card.SmallAutomationCard

fun LazyListScope.BasicAutomations(
    state: BasicAutomationsVs?,
    callbacks: BasicAutomationCallbacks
) {
    // Returning here also drops the section title, so the whole section is missing until a
    // non-null state arrives.
    if (state == null) return
    // Each item adds animateItem to this shared modifier inside its own item scope, so every card
    // animates when it is placed, added or removed.
    val automationItemModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    item {
        Text(
            modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
            text = stringResource(R.string.automations_basic_section),
            style = EvriLinTheme.typography.subtitle1,
        )
    }
    // Items are keyed by channel, so each channel may appear only once in defaultReplies, because
    // lazy list keys must be unique.
    items(
        items = state.defaultReplies,
        key = { it.channel }
    ) { item ->
        DefaultReplyItem(
            modifier = automationItemModifier.animateItem(),
            automation = item,
            callbacks = callbacks,
        )
    }
    // Only whether this value is non-null is used; the card's title, channel and click target are
    // fixed.
    state.instagramLanviNia?.let {
        // A fixed string key lets the list keep and animate this card across recompositions while
        // the default reply items before it change.
        item(key = "instagramLanviNia") {
            SmallAutomationCard(
                modifier = automationItemModifier.animateItem(),
                title = stringResource(R.string.automations_conversation_starters_card_title),
                channel = ChannelId.Instagram,
                onClick = callbacks::onInstagramLanviNiaClick,
            )
        }
    }

    // The follow-to-DM card is shown only when the state holds one, and it is placed after the
    // conversation starters card.
    if (state.instagramFollowToDm != null) {
        item(key = "instagramFollowToDm") {
            FollowToDmItem(
                modifier = automationItemModifier.animateItem(),
                automation = state.instagramFollowToDm,
                callbacks = callbacks,
            )
        }
    }
    // This unkeyed spacer adds 8dp after the last card of the section.
    item {
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Shows one default reply slot: an Empty slot gives a small card whose click passes its channel,
 * and an Automation gives a full card whose click and menu click both pass its namespace.
 */
@Composable
private fun DefaultReplyItem(
    modifier: Modifier = Modifier,
    automation: BasicAutomationsVs.BasicAutomation,
    callbacks: DefaultReplyCallbacks,
) {
    when (automation) {
        is BasicAutomationsVs.BasicAutomation.Empty -> {
            SmallAutomationCard(
                modifier = modifier,
                title = stringResource(R.string.automations_default_reply_card_title),
                channel = automation.channel,
                onClick = {
                    callbacks.onEmptyDefaultReplyClick(
                        automation.channel
                    )
                },
            )
        }

        is BasicAutomationsVs.BasicAutomation.Automation -> {
            AutomationCard(
                modifier = modifier,
                name = stringResource(R.string.automations_default_reply_card_title),
                channels = immutableListOf(automation.channel),
                lastUpdate = automation.lastUpdate,
                status = automation.status,
                stats = automation.stats,
                onClick = { callbacks.onDefaultReplyClick(automation.namespace) },
                onMenuClick = { callbacks.onDefaultReplyMenuClick(automation.namespace) }
            )
        }
    }
}

/**
 * Follows the same pattern as the default reply item, but the empty-slot click calls
 * onEmptyFollowToDmClick with no arguments, since the card itself already names its channel.
 */
@Composable
private fun FollowToDmItem(
    modifier: Modifier = Modifier,
    automation: BasicAutomationsVs.BasicAutomation,
    callbacks: FollowToDmCallbacks,
) {
    when (automation) {
        is BasicAutomationsVs.BasicAutomation.Empty -> {
            SmallAutomationCard(
                modifier = modifier,
                title = stringResource(R.string.automations_follow_to_dm_card_title),
                channel = automation.channel,
                onClick = callbacks::onEmptyFollowToDmClick,
            )
        }

        is BasicAutomationsVs.BasicAutomation.Automation -> {
            AutomationCard(
                modifier = modifier,
                name = stringResource(R.string.automations_follow_to_dm_card_title),
                channels = immutableListOf(automation.channel),
                lastUpdate = automation.lastUpdate,
                status = automation.status,
                stats = automation.stats,
                onClick = { callbacks.onFollowToDmClick(automation.namespace) },
                onMenuClick = { callbacks.onFollowToDmMenuClick(automation.namespace) }
            )
        }
    }
}

/**
 * Shows a full-size LazyColumn in the app theme; the block adds no items.
 */
@Preview
@Composable
fun BasicAutomationsPreview() {
    EvriLinTheme {
        LazyColumn(Modifier.fillMaxSize()) {
        }
    }
}
