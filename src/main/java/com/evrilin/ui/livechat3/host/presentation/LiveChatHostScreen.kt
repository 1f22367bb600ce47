/*
 * Shows a live chat host screen with an app bar over a two-page horizontal pager of conversation
 * lists. One pager state is shared by the app bar and the pager. A tab tap scrolls the pager, and
 * the pager's current page sets the selected tab and the index passed to the filter callback. Each
 * page gets its key, state holder and callbacks from index-based providers given by the caller.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.ui.livechat3.conversationlist.base.presentation.ConversationListCallbacks
import com.evrilin.ui.livechat3.conversationlist.base.presentation.ConversationListScreen
import com.evrilin.ui.livechat3.conversationlist.base.presentation.ConversationListStateHolder

import kotlinx.coroutines.launch

@Composable
internal fun LiveChatHostScreen(
    appBarState: AccountAppBarVs,
    openThreadCount: Int,
    filtersActivated: Boolean,
    keyProvider: (Int) -> String,
    stateProvider: (Int) -> ConversationListStateHolder,
    callbacksProvider: (Int) -> ConversationListCallbacks,
    onNavigationIconClick: () -> Unit,
    onSearchClick: () -> Unit,
    onFilterClick: (Int) -> Unit,
    onMenuShareBotLinkClick: () -> Unit,
    onMenuSettingsClick: () -> Unit,
    onMenuDevSettingsClick: () -> Unit,
    onCreate: () -> Unit,
) {
    LifecycleEffects(onCreate = onCreate)

    EvriLinTheme {
        // The page count is fixed at 2 and the pager starts on page 0, so only indices 0 and 1
        // ever reach the providers and onFilterClick.
        val pagerState = rememberPagerState(0) { 2 }
        // The tab handler is not a suspend function, so it needs this composition-bound scope to
        // run the suspending animateScrollToPage.
        val coroutineScope = rememberCoroutineScope()

        // The filter action reads pagerState.currentPage when clicked, not when composed, so after
        // swiping to page 1 a click reports 1; it is remembered on onFilterClick and pagerState to
        // keep the lambda stable.
        TransparentScaffold(
            topBar = {
                val onFilterClickAction = remember(onFilterClick, pagerState) { { onFilterClick(pagerState.currentPage)  } }

                LiveChatHostAppBar(
                    appBarState = appBarState,
                    openThreadCount = openThreadCount,
                    filtersActivated = filtersActivated,

                    selectedTabIndex = pagerState.currentPage,

                    onNavigationIconClick = onNavigationIconClick,
                    onSearchClick = onSearchClick,
                    onFilterClick = onFilterClickAction,

                    onMenuShareBotLinkClick = onMenuShareBotLinkClick,
                    onMenuSettingsClick = onMenuSettingsClick,
                    onMenuDevSettingsClick = onMenuDevSettingsClick,

                    onTabSelected = { tabIndex ->
                        coroutineScope.launch {
                            // The scroll is animated, and the selected tab follows
                            // pagerState.currentPage as the pager moves.
                            pagerState.animateScrollToPage(tabIndex)
                        }
                    },
                )
            }
        ) {
            ConversationsPager(
                pagerState = pagerState,
                keyProvider = keyProvider,
                stateProvider = stateProvider,
                callbacksProvider = callbacksProvider
            )
        }
    }
}

/**
 * Renders one ConversationListScreen per page, looking up that page's state holder and callbacks
 * by page index.
 */
@Composable
internal fun ConversationsPager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    keyProvider: (Int) -> String,
    stateProvider: (Int) -> ConversationListStateHolder,
    callbacksProvider: (Int) -> ConversationListCallbacks,
) {
    // The key lambda is remembered on keyProvider so it stays stable across recompositions;
    // keyProvider should return a distinct key for each page.
    HorizontalPager(
        modifier = modifier,
        state = pagerState,
        flingBehavior = PagerDefaults.flingBehavior(pagerState),
        key = remember(keyProvider) { { page: Int -> keyProvider(page) } },

        ) { page ->
        ConversationListScreen(
            state = stateProvider(page).state.collectAsStateLifecycleAware().value,
            callbacks = callbacksProvider(page),
        )
    }
}
