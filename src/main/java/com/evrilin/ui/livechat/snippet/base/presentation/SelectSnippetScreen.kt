/*
 * Shows a screen for picking a snippet, wrapped in the app theme and a transparent scaffold with a
 * titled top bar. The content depends on the state passed in: a centered spinner while loading, a
 * scrollable list once data arrives, and an empty view with two buttons on error. The list always
 * starts with a row for creating a new snippet, followed by one row per snippet. Every user action
 * is passed back to the caller through callbacks, and the screen keeps no state of its own.
 */
package com.evrilin.ui.livechat.snippet.base.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.component.listitem.ButtonItem
import com.evrilin.design.compose.component.listitem.ListItem
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource

/**
 * Entry point for the screen. Only the Data branch applies the scaffold's inner paddings. The
 * loading spinner and the error view are placed without them.
 */
@Composable
fun SelectSnippetScreen(
    vs: ContentVs2<List<SnippetItemVs>>,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    onSnippetItemClick: (Int, SnippetItemVs) -> Unit,
    onCreateNewSnippetClick: () -> Unit,
    onContextMenuItemClick: (ContextMenuItemVs) -> Unit,
    onNavigationIconClick: () -> Unit,
) = EvriLinTheme {
    TransparentScaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.select_snippet_toolbar_title),
                onNavigationIconClick = onNavigationIconClick,
            )
        }
    ) { paddings ->
        when (vs) {
            // Loading is matched by value, while Data and Error are matched by type because they
            // carry a payload: the snippet list or the empty view state.
            ContentVs2.Loading -> ProgressContent()
            is ContentVs2.Data -> ListContent(
                Modifier.padding(paddings),
                vs.value,
                onSnippetItemClick,
                onCreateNewSnippetClick,
                onContextMenuItemClick,
            )
            is ContentVs2.Error -> EmptyView(
                state = vs.data,
                callbacks = EmptyViewCallbacks2(
                    onButtonClick = onEmptyViewButtonClick,
                    onSecondButtonClick = onEmptyViewSecondButtonClick,
                )
            )
        }
    }
}

/**
 * Fills the whole area so that the spinner sits in the middle of the screen.
 */
@Composable
private fun ProgressContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = EvriLinTheme.colorPalettes.neutral300
        )
    }
}

@Composable
private fun ListContent(
    modifier: Modifier = Modifier,
    list: List<SnippetItemVs>,
    onSnippetItemClick: (Int, SnippetItemVs) -> Unit,
    onCreateNewSnippetClick: () -> Unit,
    onContextMenuItemClick: (ContextMenuItemVs) -> Unit,
) {
    // The 8.dp vertical content padding adds space above the first row and below the last row, not
    // between rows.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        // The create button and its divider share one lazy item, so they scroll together and stay
        // the first row even when the snippet list is empty.
        item {
            ButtonItem(
                text = R.string.action_create_snippet.toTextValueResource(
                    style = TextStyle(color = DesignR.color.branded_blue_300.toColorValueResource())
                ),
                icon = DesignR.drawable.ic_plus.toImageValue(DesignR.color.branded_blue_300.toColorValueResource()),
                background = IconColorBackground(
                    color = DesignR.color.branded_blue_100.toColorValueResource(),
                    shape = Shape.ROUNDED,
                ),
                onClick = onCreateNewSnippetClick,
            )
            // The divider starts 72.dp from the start edge and is 1.dp high, so it sits under the
            // button text rather than its icon.
            Divider(
                modifier = Modifier
                    .padding(start = 72.dp)
                    .fillMaxWidth()
                    .height(1.dp),
                color = EvriLinTheme.colorPalettes.neutral200
            )
        }
        // Each snippet becomes its own lazy item with no key. The index passed to the click
        // callback is the position in the snippet list, not the row position. For example, the
        // third snippet reports index 2 even though it is the fourth row, because the create row
        // comes first.
        list.forEachIndexed { index, item ->
            item {
                SnippetItem(
                    vs = item, onClick = {
                        onSnippetItemClick(index, item)
                    },
                    onContextMenuItemClick = onContextMenuItemClick,
                )
            }
        }
    }
}

/**
 * Forwards only the snippet's list item state to ListItem. The click lambda already holds the
 * index and item from ListContent.
 */
@Composable
private fun SnippetItem(
    vs: SnippetItemVs,
    onClick: () -> Unit,
    onContextMenuItemClick: (ContextMenuItemVs) -> Unit,
) {
    ListItem(
        vs = vs.listItemVs,
        onClick = onClick,
        onContextMenuItemClick = onContextMenuItemClick
    )
}
