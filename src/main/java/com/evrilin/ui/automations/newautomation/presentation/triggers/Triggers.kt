/*
 * Adds a trigger section to a lazy list: a header item, then one item holding a horizontal,
 * snapping carousel of trigger cards. The caller passes in the LazyListState, so the carousel's
 * scroll position is kept outside this function. Each card click is passed to TriggersCallbacks
 * with that card's kind and channel.
 */
package com.evrilin.ui.automations.newautomation.presentation.triggers

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.ui.automations.base.presentation.trigger.TriggerCard
import com.evrilin.ui.automations.newautomation.presentation.SectionHeader

fun LazyListScope.Triggers(
    state: ImmutableList<TriggerObraVio>,
    listState: LazyListState,
    callbacks: TriggersCallbacks,
) {
    // With no triggers, neither the header nor the carousel is added.
    if (state.isEmpty()) return

    item(key = "triggers_section_header") {
        SectionHeader(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(R.string.new_automation_trigger_section_title),
            subtitle = stringResource(R.string.new_automation_trigger_section_subtitle),
        )
    }

    item(key = "triggers_carousel") {
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Start),
        ) {
            items(
                items = state,
                key = { "triggers_${it.getKey()}" }
            ) {
                TriggerCard(
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f),
                    iconRes = it.type.iconResId,
                    title = it.title,
                    subtitle = it.subtitle,
                    channels = listOfNotNull(it.channel).asImmutable(),
                    onClick = { callbacks.onTriggerClicked(it.type, it.channel) },
                )
            }
        }
    }
}

private fun TriggerObraVio.getKey(): String {
    return type.name + "_" + channel?.name
}
