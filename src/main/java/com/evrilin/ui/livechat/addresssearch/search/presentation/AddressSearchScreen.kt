/*
 * Draws the send-location address search screen as stateless Compose UI and forwards every user
 * action to the caller's lambdas. AddressSearchScreen lays out an app bar with back and proceed
 * actions, a query field, a find-on-map row and a list area. RecentsWithSuggestionsContent picks
 * what fills that list area from the recent locations and the ContentBo state of the suggestions;
 * it shows a spinner or a placeholder only when there are no recents. RecentsWithSuggestionsItems
 * then puts recents above suggestions in a single LazyColumn. The only state kept here is the
 * remembered interaction sources; the caller owns the query, the suggestions and the proceed flag.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo

/**
 * The caller decides whether Proceed can be tapped through proceedEnabled, which is kept apart
 * from state; when it is false, the button is drawn with TextButtonState.Disabled.
 */
@Composable
fun AddressSearchScreen(
    state: AddressSearchVs,
    proceedEnabled: Boolean,
    onQueryChange: (String) -> Unit,
    onQueryClear: () -> Unit,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
    onRecentClick: (RecentLocationBo) -> Unit,
    onRecentDeleteClick: (RecentLocationBo) -> Unit,
    onFindOnMapClick: () -> Unit,
    onProceedClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The scaffold's content padding is ignored, so the Column starts straight under the app bar
    // area.
    TransparentScaffold(
        topBar = {
            AppBar(
                modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
                centered = false,
                startAction = { startModifier ->
                    AppBarDefaults.ContentStart.BackIcon(startModifier, onClick = { onBackClick() })
                },
                title = {
                    Text(
                        text = stringResource(R.string.header_title_send_location),
                        style = EvriLinTheme.typography.h6,
                        color = EvriLinTheme.colorPalettes.neutral400
                    )
                },
                endAction = {
                    TextButton2(
                        text = stringResource(R.string.action_proceed),
                        variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                        onClick = onProceedClick,
                        state = if (proceedEnabled) TextButtonState.Enabled else TextButtonState.Disabled
                    )
                }
            )
        }
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Hairline dividers frame the field and the find-on-map row, separating them from the
            // app bar and the list below.
            Divider(color = EvriLinTheme.colorPalettes.neutral200, thickness = 1.dp)

            // Every edit is passed to onQueryChange, and the field shows state.query. What the
            // user sees changes only after the caller feeds the new query back through state.
            // ImeAction.None puts no action key on the keyboard.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = state.query,
                onTextChange = { onQueryChange(it) },
                placeholder = stringResource(R.string.livechat_send_location_field_hint),
                trailingIcon = {
                    if (state.query.isNotEmpty()) {
                        // The trailing icon appears only when the query is not empty. While
                        // suggestions are Loading it is a spinner in place of the clear button, so
                        // the clear button can't be tapped during a load. With Data or Error it
                        // becomes the clear button.
                        when (state.suggests) {
                            is ContentBo.Data, is ContentBo.Error -> {
                                ClearQueryIcon(onClick = onQueryClear)
                            }

                            ContentBo.Loading -> {
                                LoadingIcon()
                            }
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.None
                )
            )

            // The find-on-map row is always shown, whatever the query or the suggestion state.
            FindOnMapButtonContent(modifier = Modifier.fillMaxWidth(), onFindOnMapClick)

            Divider(color = EvriLinTheme.colorPalettes.neutral200, thickness = 1.dp)

            // The list area gets the raw recents and the suggestion state, and it alone decides
            // between a spinner, a placeholder and the list.
            RecentsWithSuggestionsContent(
                list = state.recents,
                bo = state.suggests,
                onSuggestionClick = onSuggestionClick,
                onRecentClick = onRecentClick,
                onRecentDeleteClick = onRecentDeleteClick
            )
        }
    }
}

/**
 * A full-width tappable row with a marker tile on the left and a chevron on the right. It uses the
 * same branded ripple and tile styling as the rows in the list.
 */
@Composable
private fun FindOnMapButtonContent(
    modifier: Modifier,
    onClick: () -> Unit
) {
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300
                ),
                onClick = { onClick() }
            ),
        contentLeft = {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = EvriLinTheme.colorPalettes.neutral200
            ) {
                Box(modifier = Modifier.padding(8.dp)) {
                    Icon(
                        painter = painterResource(id = DesignR.drawable.ic_marker),
                        tint = EvriLinTheme.colorPalettes.neutral400,
                        contentDescription = null
                    )
                }
            }
        },
        contentRight = {
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_chevron_right),
                tint = EvriLinTheme.colorPalettes.neutral300,
                modifier = it,
                contentDescription = null
            )
        },
        title = R.string.livechat_send_location_screen_find_on_map_title.toTextValueResource()
    )
}

/**
 * The ripple is unbounded, so it spreads past the small icon instead of being clipped to it.
 */
@Composable
private fun ClearQueryIcon(onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = DesignR.drawable.ic_close),
        tint = EvriLinTheme.colorPalettes.neutral400,
        contentDescription = null,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            onClick = { onClick() }
        )
    )
}

/**
 * A 24dp spinner sized to fit the text field's trailing slot. Loader, by contrast, fills and
 * centers in the whole list area.
 */
@Composable
private fun LoadingIcon() {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = EvriLinTheme.colorPalettes.neutral400
    )
}

@Composable
private fun Loader() {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            color = EvriLinTheme.colorPalettes.brandedBlue300
        )
    }
}

/**
 * Chooses the list area's content. If the recents list is empty, each suggestion state gets its
 * own view. Loading shows Loader. Error shows the Error placeholder. Data(null) draws nothing.
 * Data(empty) shows NoResults. Data with items lists the suggestions. If there are recents, the
 * list is always drawn, and suggestions are added only when they are present as Data.
 */
@Composable
private fun RecentsWithSuggestionsContent(
    list: ImmutableList<RecentLocationBo>,
    bo: ContentBo<ImmutableList<LocationSuggestionBo>?>,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
    onRecentClick: (RecentLocationBo) -> Unit,
    onRecentDeleteClick: (RecentLocationBo) -> Unit,
) {
    if (list.isEmpty()) {
        when (bo) {
            is ContentBo.Data -> {
                when (val value = bo.value) {
                    // A Data with a null value leaves the area blank, below the divider; this is
                    // not the same as an empty result.
                    null -> Unit
                    else -> {
                        // A non-null empty list means the search came back with nothing, so the
                        // not-found placeholder is shown.
                        if (value.isEmpty()) {
                            NoResults()
                        } else {
                            // list is known to be empty here, so only suggestion rows are
                            // produced.
                            RecentsWithSuggestionsItems(
                                list = list,
                                suggestions = value,
                                onSuggestionClick = onSuggestionClick,
                                onRecentClick = onRecentClick,
                                onRecentDeleteClick = onRecentDeleteClick
                            )
                        }
                    }
                }
            }

            is ContentBo.Error -> Error()
            // With no recents, a pending search fills the area with a centered spinner.
            ContentBo.Loading -> Loader()
        }
    } else {
        // Recents stay visible while suggestions are loading or failed
        val suggestions = when (bo) {
            is ContentBo.Data -> {
                // A null Data value is treated the same as no suggestions, so only the recents are
                // shown.
                bo.value ?: immutableListOf()
            }

            is ContentBo.Error, ContentBo.Loading -> immutableListOf()
        }

        // Placeholders are never drawn in this branch. For example, with 2 recents and Data(empty
        // list) the user sees just the 2 recent rows and no not-found message. With Error they
        // also see just the recents.
        RecentsWithSuggestionsItems(
            list = list,
            suggestions = suggestions,
            onSuggestionClick = onSuggestionClick,
            onRecentClick = onRecentClick,
            onRecentDeleteClick = onRecentDeleteClick
        )
    }
}

@Composable
private fun NoResults() {
    Placeholder(
        imageRes = DesignR.drawable.img_search_no_results,
        title = stringResource(R.string.title_not_found),
        subtitle = stringResource(R.string.subtitle_not_found)
    )
}

/**
 * Same-package declarations win over Kotlin's default imports, so inside this package the name
 * Error resolves to this composable and not to kotlin.Error.
 */
@Composable
private fun Error() {
    Placeholder(
        imageRes = DesignR.drawable.img_tech_work,
        title = stringResource(R.string.title_empty_view_oops),
        subtitle = stringResource(R.string.subtitle_empty_view_oops)
    )
}

/**
 * Both sections share one LazyColumn, so together they scroll as a single list, with recents
 * always above suggestions.
 */
@Composable
private fun RecentsWithSuggestionsItems(
    list: ImmutableList<RecentLocationBo>,
    suggestions: ImmutableList<LocationSuggestionBo>,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
    onRecentClick: (RecentLocationBo) -> Unit,
    onRecentDeleteClick: (RecentLocationBo) -> Unit,
) {
    // Lazy list keys must be unique across the whole column, and Compose throws if a key is used
    // twice. Two recents with equal coordinates, or two suggestions with the same placeId, would
    // break the list. Stable keys also keep each row's remembered state tied to its item when the
    // list changes.
    LazyColumn {
        items(
            count = list.size,
            key = { list[it].coordinates }
        ) { index ->
            val item = list[index]
            // The clip comes before the row's clickable in the modifier chain, which keeps the
            // bounded ripple inside the 12dp rounded corners.
            RecentLocationItem(
                modifier = Modifier.clip(RoundedCornerShape(12.dp)),
                bo = item,
                onClick = { onRecentClick(item) },
                onDeleteClick = { onRecentDeleteClick(item) }
            )
        }

        items(
            count = suggestions.size,
            key = { suggestions[it].placeId }
        ) { index ->
            val item = suggestions[index]
            // Each suggestion row hands its own item to onSuggestionClick. The row does not know
            // its index.
            LocationSuggestionItem(
                modifier = Modifier.clip(RoundedCornerShape(12.dp)),
                bo = item,
                onClick = { onSuggestionClick(item) }
            )
        }
    }
}

/**
 * Builds a suggestion row: a marker tile on the left, the address as title and the region as
 * subtitle, with no trailing content.
 */
@Composable
private fun LocationSuggestionItem(
    modifier: Modifier,
    bo: LocationSuggestionBo,
    onClick: () -> Unit
) {
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300
                ),
                onClick = { onClick() }
            ),
        contentLeft = {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = EvriLinTheme.colorPalettes.neutral200
            ) {
                Box(modifier = Modifier.padding(8.dp)) {
                    Icon(
                        painter = painterResource(id = DesignR.drawable.ic_marker),
                        tint = EvriLinTheme.colorPalettes.neutral400,
                        contentDescription = null
                    )
                }
            }
        },
        title = bo.address.toTextValueChars(),
        subtitle = bo.region.toTextValueChars()
    )
}

/**
 * Builds a recent-location row with a clock tile on the left. The close icon has its own
 * clickable, which consumes the tap, so tapping it runs only onDeleteClick and not the row's
 * onClick. Its unbounded 24dp ripple makes the small icon look like a larger touch target. The
 * address may be null and is passed on as a null subtitle.
 */
@Composable
private fun RecentLocationItem(
    modifier: Modifier,
    bo: RecentLocationBo,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300
                ),
                onClick = { onClick() }
            ),
        contentLeft = {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = EvriLinTheme.colorPalettes.neutral200
            ) {
                Box(modifier = Modifier.padding(8.dp)) {
                    Icon(
                        painter = painterResource(id = DesignR.drawable.ic_clock),
                        tint = EvriLinTheme.colorPalettes.neutral400,
                        contentDescription = null
                    )
                }
            }
        },
        contentRight = {
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_close),
                tint = EvriLinTheme.colorPalettes.neutral300,
                modifier = it.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = 24.dp
                    ),
                    onClick = { onDeleteClick() }
                ),
                contentDescription = null
            )
        },
        title = bo.name.toTextValueChars(),
        subtitle = bo.address?.toTextValueChars()
    )
}

/**
 * Shows the screen in light and dark themes and at several font scales. It uses an empty query, no
 * recents and Loading suggestions, so the trailing icon is hidden, Proceed is disabled and the
 * list area shows the centered spinner.
 */
@Composable
@PreviewLightDark
@PreviewFontScale
fun AddressSearchScreenPreview() {
    EvriLinTheme {
        AddressSearchScreen(
            state = AddressSearchVs(query = "", chosenLocation = null, recents = immutableListOf(), suggests = ContentBo.Loading),
            proceedEnabled = false,
            onQueryChange = {},
            onQueryClear = {},
            onSuggestionClick = {},
            onRecentClick = {},
            onRecentDeleteClick = {},
            onFindOnMapClick = {},
            onProceedClick = {},
            onBackClick = {}
        )
    }
}
