/*
 * Renders the home screen's recent-automations section: a header with a "view all" link above a
 * horizontally snapping row with one automation card per entry in the view state. The same
 * callbacks object is handed to the header link and to every card, so it has to answer both the
 * section's and the cards' events. One LazyListState is shared by the row, its snap fling behavior
 * and a scroll effect, so a programmatic scroll moves the row the user sees. A preview shows the
 * section with no automations and no-op callbacks.
 */
package com.evrilin.ui.home.presentation.item.recentautomations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.groupheader.GroupHeader
import com.evrilin.design.compose.immutableListOf
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.list2.automation.presentation.card.AutomationCard

@Composable
fun RecentAutomationsItem(
    modifier: Modifier = Modifier,
    state: RecentAutomationsItemVs,
    callbacks: RecentAutomationsCallbacks,
) {
    Column(modifier) {
        GroupHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
            title = stringResource(R.string.home_screen_title_recent_automations),
            endContent = {
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    // Remembered so the same interaction source survives recomposition. The ripple
                    // is unbounded, so its highlight can spread past the text's own bounds.
                    val interactionSource = remember { MutableInteractionSource() }
                    Text(
                        text = stringResource(R.string.home_screen_recent_automations_view_all),
                        style = EvriLinTheme.typography.subtitle1,
                        color = EvriLinTheme.colorPalettes.brandedBlue300,
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false, color = EvriLinTheme.colorPalettes.brandedBlue300),
                            onClick = callbacks::onRecentAutomationsViewAllClick,
                        ),
                        textAlign = TextAlign.End,
                    )
                }
            },
        )
        // This state has to be the one given to both the LazyRow and the snap fling behavior, and
        // it is also the one the effect below scrolls. Otherwise the snapping and the reset would
        // act on a list that is not on screen.
        val listState = rememberLazyListState()
        // Each card fills the parent's max width, and snapping to Start lines a card up with the
        // row's leading edge after a fling, so the row pages through cards one by one.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Start),
        ) {
            // Keying by id keeps each card's identity when the list is reordered, which lets
            // animateItem animate the move instead of rebinding the content. Ids must be unique
            // within the list.
            items(
                items = state.automations,
                key = { it.id },
            ) { automation ->
                AutomationCard(
                    state = automation,
                    callbacks = callbacks,
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .animateItem(),
                )
            }
        }
        // Jump back to the start whenever the first automation in the list changes
        val scrollToItemEffectKey = state.automations.firstOrNull()?.id
        // The key is null when the list is empty, and the effect also runs on first composition.
        // For example, if the list goes from [A, B] to [C, A, B], the key changes from A to C and
        // the row scrolls to index 0. If the list goes from [A, B] to [A, D], the key stays A and
        // the scroll position is kept.
        LaunchedEffect(scrollToItemEffectKey) {
            listState.scrollToItem(index = 0)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RecentAutomationsItemPreview() {
    EvriLinTheme {
        RecentAutomationsItem(
            state = stubRecentAutomationsItemVs,
            callbacks = stubRecentAutomationsItemCallbacks,
        )
    }
}

/** Preview data: no recent automations. */
private val stubRecentAutomationsItemVs = RecentAutomationsItemVs(automations = immutableListOf())

/** Preview callbacks that do nothing. */
private val stubRecentAutomationsItemCallbacks = object : RecentAutomationsCallbacks {
    // Every callback is empty, so taps in the preview do nothing.
    override fun onRecentAutomationsViewAllClick() {}
    override fun onAutomationClick(namespace: String, type: BuilderType) {}
    override fun onAutomationMenuClick(namespace: String) {}
    override fun onAutomationRenameClick() {}
    override fun onAutomationDuplicateClick() {}
    override fun onAutomationEditClick(builderType: BuilderType) {}
    override fun onAutomationDeleteClick() {}
    override fun onAutomationMenuDismissed() {}
    override fun onAutomationDeleteAccepted() {}
    override fun onAutomationDeleteDeclined() {}
    override fun onAutomationDeleteDismissed() {}
}
