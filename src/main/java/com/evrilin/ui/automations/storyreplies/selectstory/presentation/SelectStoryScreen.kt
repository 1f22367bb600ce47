/*
 * Shows a screen for picking one story, driven entirely by a ContentBo state and a set of
 * callbacks, with no state of its own. SelectStoryScreen puts a top bar with a back icon and a
 * Next action inside the theme and scaffold, then picks one body for the current state. Loading
 * shows a spinner, Error shows a placeholder built from the throwable, and Data hands the list to
 * SelectStoryData. SelectStoryData shows either an empty-result placeholder or a two-column grid
 * of tiles. Every click is reported upward, so the caller must send a new state for anything on
 * screen to change.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import java.io.IOException

/**
 * The Next button's enabled flag comes only from isActionEnabled and is not worked out from the
 * list, so the caller must keep it in step with the current selection.
 */
@Composable
internal fun SelectStoryScreen(
    state: ContentBo<ImmutableList<InstagramStoryItemVs>>,
    isActionEnabled: Boolean,
    onNavigationIconClick: () -> Unit,
    onStoryClick: (id: String) -> Unit,
    onActionClick: () -> Unit,
    onPlaceholderActionClick: (EmptyVsReason2) -> Unit,
    onPlaceholderSecondaryActionClick: (EmptyVsReason2) -> Unit,
) {
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.select_story_screen_title),
                    navigationIcon = painterResource(com.evrilin.design.R.drawable.ic_arrow_left),
                    onNavigationIconClick = onNavigationIconClick,
                    actions = {
                        ActionTextButton(
                            text = stringResource(R.string.action_next),
                            isEnabled = isActionEnabled,
                            onClick = onActionClick
                        )
                    }
                )
            }
        ) { paddingValues ->

            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Each branch fills the same full-size Box, so exactly one of the spinner, the
                // error placeholder or the data content is visible at a time.
                when (state) {
                    // Loading is matched by equality rather than by type, so it is a single shared
                    // value; the 24dp spinner is centred through the Box's align.
                    ContentBo.Loading -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.Center),
                            color = EvriLinTheme.colorPalettes.brandedBlue300
                        )
                    }
                    is ContentBo.Error -> {
                        // The context is read here because the reason's title, subtitle and button
                        // texts are resolved through getString(context), not stringResource.
                        val context = LocalContext.current
                        // The throwable is mapped to a reason whose icon, texts, buttons and
                        // payload are all optional; any null part reaches Placeholder as null.
                        val emptyVsReason = state.throwable.toEmptyVs2()
                        // Both click handlers forward the reason's payload only when it is
                        // non-null, so with a null payload the buttons do nothing.
                        Placeholder(
                            modifier = Modifier
                                .padding(32.dp)
                                .align(Alignment.Center),
                            imageRes = emptyVsReason.icon?.id,
                            title = emptyVsReason.title?.getString(context),
                            subtitle = emptyVsReason.subtitle?.getString(context),
                            primaryActionText = emptyVsReason.button?.value?.getString(context),
                            secondaryActionText = emptyVsReason.secondButton?.value?.getString(context),
                            primaryOnClick = {
                                emptyVsReason.payload?.let(onPlaceholderActionClick)
                            },
                            secondaryOnClick = {
                                emptyVsReason.payload?.let(onPlaceholderSecondaryActionClick)
                            }
                        )
                    }
                    is ContentBo.Data -> {
                        // The Box's own scope is passed down because align exists only inside
                        // BoxScope, and the empty-list placeholder needs it to centre itself. Only
                        // the primary placeholder callback is given, since the empty state has no
                        // second button.
                        SelectStoryData(
                            scope = this,
                            list = state.value,
                            onStoryClick = onStoryClick,
                            onPlaceholderActionClick = onPlaceholderActionClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SelectStoryData(
    scope: BoxScope,
    list: ImmutableList<InstagramStoryItemVs>,
    onStoryClick: (String) -> Unit,
    onPlaceholderActionClick: (EmptyVsReason2) -> Unit
) {
    // An empty list shows fixed resources instead of the error mapping. Its button sends
    // EmptyVsReason.NothingFound through the same callback as the error's primary action, so the
    // caller tells the two cases apart by the reason value. That value must be a subtype of
    // EmptyVsReason2 to be passed here.
    if (list.isEmpty()) {
        Placeholder(
            modifier = with(scope) {
                Modifier
                    .padding(32.dp)
                    .align(Alignment.Center)
            },
            imageRes = com.evrilin.design.R.drawable.img_search_no_results,
            title = stringResource(R.string.select_story_empty_state_title),
            subtitle = stringResource(R.string.select_story_empty_state_message),
            primaryActionText = stringResource(R.string.select_story_empty_state_action),
            primaryOnClick = {
                onPlaceholderActionClick(EmptyVsReason.NothingFound)
            }
        )
    } else {
        // The 4dp content padding plus each tile's 4dp padding gives 8dp at the outer edges (4 +
        // 4). It also gives 8dp between two neighbouring tiles (4 + 4).
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(4.dp),
        ) {
            // Tiles are produced by index with no key, so they are identified by position. Each
            // tile reads list[it] each time it recomposes.
            items(list.size) {
                InstagramStoryItem(
                    modifier = Modifier.padding(4.dp),
                    timestamp = list[it].timestamp,
                    mediaUrl = list[it].imageUrl,
                    isSelected = list[it].isSelected,
                ) {
                    // A click only reports the story id. The highlighted tile changes only when
                    // the caller supplies a list with updated isSelected flags.
                    onStoryClick(list[it].id)
                }
            }
        }
    }
}

@Preview
@Composable
fun SelectPostScreenPreview() {
    // Eight sample stories with one marked selected, so the preview shows both the normal and the
    // highlighted tile.
    val dataState = ContentBo.Data(
        immutableListOf(
            InstagramStoryItemVs(
                id = "", imageUrl = "",
                timestamp = 1683033221000,
                isSelected = false
            ),
            InstagramStoryItemVs(
                id = "", imageUrl = "",
                timestamp = 1683030221000,
                isSelected = true
            ),
            InstagramStoryItemVs(
                id = "", imageUrl = "",
                timestamp = 1683023221000,
                isSelected = false
            ),
            InstagramStoryItemVs(
                id = "", imageUrl = "",
                timestamp = 1682933221000,
                isSelected = false
            ),
            InstagramStoryItemVs(
                id = "", imageUrl = "",
                timestamp = 1682633221000,
                isSelected = false
            ),
            InstagramStoryItemVs(
                id = "", imageUrl = "",
                timestamp = 1682333221000,
                isSelected = false
            ),
            InstagramStoryItemVs(
                id = "", imageUrl = "",
                timestamp = 1682633221000,
                isSelected = false
            ),
            InstagramStoryItemVs(
                id = "", imageUrl = "",
                timestamp = 1682333221000,
                isSelected = false
            ),
        )
    )
    // Passing one of these as state instead of dataState previews the empty placeholder, the error
    // placeholder or the loading spinner.
    val emptyState = ContentBo.Data(value = immutableListOf<InstagramStoryItemVs>())
    val errorState = ContentBo.Error(IOException())
    val loadingState = ContentBo.Loading
    EvriLinTheme {
        SelectStoryScreen(
            state = dataState,
            isActionEnabled = true,
            onNavigationIconClick = {},
            onStoryClick = {},
            onActionClick = {},
            onPlaceholderActionClick = {},
            onPlaceholderSecondaryActionClick = {},
        )
    }
}
