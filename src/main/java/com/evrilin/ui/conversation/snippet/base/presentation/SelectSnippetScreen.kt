/*
 * Renders a snippet picker from a three-state content value: a centered spinner while loading, a
 * scrolling list headed by a create-snippet button when data is present, and an empty view when in
 * error. SelectSnippetScreen applies the theme and scaffold and picks the branch. ListContent and
 * SnippetItem turn each snippet into a list row. Nothing here holds state; every click goes back
 * to the caller through the callbacks passed in, and snippet clicks carry the item's position.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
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

@Composable
fun SelectSnippetScreen(
    vs: ContentVs2<List<SnippetItemVs>>,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
    onSnippetItemClick: (Int, SnippetItemVs) -> Unit,
    onCreateNewSnippetClick: () -> Unit,
    onContextMenuItemClick: (ContextMenuItemVs) -> Unit,
    onNavigationIconClick: () -> Unit
) {
    EvriLinTheme {
        TransparentScaffold(topBar = {
            TopAppBar(
                title = stringResource(id = R.string.select_snippet_toolbar_title),
                onNavigationIconClick = onNavigationIconClick
            )
        }, content = { paddings ->
            when (vs) {
                // Unlike the data branch, the scaffold paddings are not applied here, so the
                // spinner is centered in the whole content area rather than below the top bar.
                ContentVs2.Loading -> {
                    ProgressContent()
                }

                is ContentVs2.Data -> {
                    ListContent(
                        modifier = Modifier.padding(paddings),
                        items = vs.value,
                        onItemClick = onSnippetItemClick,
                        onCreateNewSnippetClick = onCreateNewSnippetClick,
                        onContextMenuItemClick = onContextMenuItemClick
                    )
                }

                is ContentVs2.Error -> {
                    // The error value's data decides what the empty view shows, and both buttons
                    // report an EmptyVsReason2 back to the caller. Any other ContentVs2 state
                    // falls through to the empty else branch and draws nothing.
                    EmptyView(
                        data = vs.data, callbacks = EmptyViewCallbacks2(
                            buttonClick = onEmptyViewButtonClick,
                            secondButtonClick = onEmptyViewSecondButtonClick
                        )
                    )
                }

                else -> {}
            }
        })
    }
}

@Composable
private fun ProgressContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = EvriLinTheme.colorPalettes.neutral300)
    }
}

@Composable
private fun ListContent(
    modifier: Modifier = Modifier,
    items: List<SnippetItemVs>,
    onItemClick: (Int, SnippetItemVs) -> Unit,
    onCreateNewSnippetClick: () -> Unit,
    onContextMenuItemClick: (ContextMenuItemVs) -> Unit
) {
    LazyColumn(modifier = modifier, contentPadding = PaddingValues(vertical = 8.dp)) {
        // The create button is always the first row, even when items is empty, so a user with no
        // snippets still sees the button and divider.
        item {
            ButtonItem(text = R.string.action_create_snippet.toTextValueResource(
                style = TextStyle(
                    color = R.color.branded_blue_600.toColorValueResource()
                )
            ),
                icon = R.drawable.ic_plus.toImageValue(
                    color = R.color.branded_blue_600.toColorValueResource()
                ),
                iconBackground = IconColorBackground(
                    color = com.evrilin.design.R.color.branded_blue_100.toColorValueResource(),
                    shape = Shape.ROUNDED
                ),
                onClick = onCreateNewSnippetClick
            )
            // A 1dp line separates the create button from the snippets, inset 72dp from the start
            // and full width after that.
            Divider(
                modifier = Modifier
                    .padding(start = 72.dp)
                    .fillMaxWidth()
                    .height(1.dp), color = EvriLinTheme.colorPalettes.neutral200
            )
        }

        // Each snippet gets its own lazy item with no key, so rows are tracked by position. The
        // index passed out is the position in items, not in the column. For example, the third
        // snippet reports index 2 even though it is the fourth row after the button.
        items.forEachIndexed { index, vs ->
            item {
                // The click lambda captures this row's index and value, so the caller receives
                // both without a lookup.
                SnippetItem(
                    vs = vs,
                    onClick = { onItemClick(index, vs) },
                    onContextMenuItemClick = onContextMenuItemClick
                )
            }
        }
    }
}

@Composable
private fun SnippetItem(
    vs: SnippetItemVs,
    onClick: () -> Unit,
    onContextMenuItemClick: (ContextMenuItemVs) -> Unit
) {
    // Horizontal padding is set to zero here, leaving row spacing to whatever ListItem draws from
    // listItemVs.
    ListItem(
        horizontalPadding = 0.dp,
        item = vs.listItemVs,
        onClick = onClick,
        onContextMenuItemClick = onContextMenuItemClick
    )
}
