/*
 * Shows conversation lists as pages of a horizontal pager, under an app bar with search, filter,
 * menu and optional tabs. The number of pages follows the lists held in state. Each change of the
 * current page is reported through the callbacks. Tab clicks animate the pager, and a clamped
 * index keeps the tab and the page in step. Each page builds its list screen from the view model
 * factory, using that list's alias.
 */
package com.evrilin.ui.livechat.host.base.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment

import com.evrilin.design.base.getValueOrNull
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.buttontabs.ButtonTabVs
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListScreen
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel
import com.evrilin.ui.livechat.host.base.presentation.menu.status.LiveChatConversationsStatusPicker

import kotlinx.coroutines.launch

@Composable
fun LiveChatHostScreen(
    state: LiveChatHostVs,
    callbacks: LiveChatHostCallbacks,
    conversationListViewModel: (alias: ConversationListAliasBo) -> ConversationListViewModel
) {
    // With no value in state.lists this is null, so the pager gets zero pages.
    val data = state.lists.getValueOrNull()

    val pagerState = rememberPagerState { data?.size ?: 0 }
    val scope = rememberCoroutineScope()

    // Restarts for each new currentPage, so onLabelSelected also receives page 0 on first
    // composition.
    LaunchedEffect(pagerState.currentPage) {
        callbacks.onLabelSelected(pagerState.currentPage)
    }

    // Null when showTabs is false or no lists are loaded; disabled lists still get a tab, shown
    // dimmed.
    val buttonTabs = data
        ?.takeIf { state.showTabs }
        ?.map { ButtonTabVs(title = it.title.getString(), isDimmed = !it.isEnabled) }
        ?.asImmutable()

    // Keep the pager on a page that has a matching tab
    val selectedTabIndex = pagerState.currentPage.coerceIn(0, (buttonTabs?.lastIndex ?: 0))

    // Example: with 3 tabs and currentPage 4, selectedTabIndex is 2 and the effect scrolls back to
    // page 2. When buttonTabs is null the upper bound is 0, so any other page is scrolled to 0.
    if (pagerState.currentPage != selectedTabIndex) {
        LaunchedEffect(selectedTabIndex) {
            pagerState.animateScrollToPage(selectedTabIndex)
        }
    }

    TransparentScaffold(
        topBar = {
            LiveChatHostAppBar(
                filtersActivated = state.areFiltersActivated,
                tabs = buttonTabs,
                selectedTabIndex = selectedTabIndex,
                onSearchClick = { callbacks.onSearchClick() },
                onFilterClick = { callbacks.onFilterClick() },
                onMenuClick = { callbacks.onMenuClick() },
                onTabSelected = { index ->
                    scope.launch {
                        // Launched in the remembered scope because this callback runs outside
                        // composition; the resulting page change then reaches onLabelSelected
                        // through the effect above.
                        pagerState.animateScrollToPage(index)
                    }
                }
            )
        }
    ) {
        // Empty-view button clicks go to the host callbacks, and the content lambda receives the
        // lists.
        ContentWrapper(
            vs = state.lists,
            callbacks = EmptyViewCallbacks2(
                onButtonClick = { callbacks.onEmptyActionClick(it) },
                onSecondButtonClick = { callbacks.onEmptySecondaryActionClick(it) }
            )
        ) { lists ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LiveChatConversationsStatusPicker(
                    state = state.conversationsStatus,
                    onClick = { callbacks.onConversationsStatusPickerClick() }
                )
                // Pages are keyed by list id so their state follows the list rather than its
                // position; an index past the end gets a stub key and renders nothing.
                HorizontalPager(
                    state = pagerState,
                    flingBehavior = PagerDefaults.flingBehavior(pagerState),
                    key = { listIndex -> lists.getOrNull(listIndex)?.id ?: "stub-$listIndex" }
                ) { listIndex ->
                    lists.getOrNull(listIndex)?.let { list ->
                        ConversationListScreen(
                            viewModel = conversationListViewModel(list.alias)
                        )
                    }
                }
            }
        }
    }
}
