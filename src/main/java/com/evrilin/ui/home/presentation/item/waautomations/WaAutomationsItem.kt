/*
 * Renders a horizontally scrolling row of automation cards, one WaAutomationItem per entry in the
 * state's automationTypes, and hands each card the caller's callback so a click reports that
 * card's LocalAutomationType. The preview wraps a one-entry state in EvriLinTheme on a padded
 * surface background, so the row shows in both light and dark modes.
 */
package com.evrilin.ui.home.presentation.item.waautomations

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.common.domain.LocalAutomationType

@Composable
fun WaAutomationsItem(
    modifier: Modifier = Modifier,
    state: WaAutomationsItemVs,
    onClickCallback: (LocalAutomationType) -> Unit = {}
) {
    // The row fills the parent's width and wraps its height. animateContentSize animates the
    // change when the list's contents alter the row's size.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // fillParentMaxWidth makes each card as wide as the row's viewport, so one card shows at a
        // time; with three types the user scrolls through three full-width cards.
        items(state.automationTypes) { automationType ->
            WaAutomationItem(
                modifier = Modifier
                    .fillParentMaxHeight()
                    .fillParentMaxWidth(),
                automationType = automationType,
                onClick = onClickCallback
            )
        }
    }
}

@PreviewLightDark
@Composable
fun WaAutomationsItemPreview() {
    // remember keeps the same list instance across recompositions of the preview.
    val automations = remember {
        immutableListOf(LocalAutomationType.WHATSAPP_KEYWORDS)
    }
    EvriLinTheme {
        Box(
            modifier = Modifier
                .background(color = EvriLinTheme.colors.surface)
                .padding(8.dp)
        ) {
            WaAutomationsItem(
                state = WaAutomationsItemVs(automationTypes = automations),
                onClickCallback = {}
            )
        }
    }
}
