/*
 * Renders an address search screen: a top bar with back and proceed actions, a query field, a
 * "find on map" row, and a list of recent locations followed by place suggestions. All content
 * comes from AddressSearchVs and the proceedEnabled flag, and every user action goes out through a
 * callback, so the caller owns all state and must feed each change back in. The list area picks a
 * loader, error placeholder, empty-result placeholder or item list from whether recents exist and
 * which ContentBo case suggests holds. The file-wide suppression lets these calls compile where
 * the library marks an API as deprecated at error level.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.addresssearch.search.presentation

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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo

/**
 * Stateless entry point: query text, recents and suggestions are read from state, and
 * proceedEnabled is passed separately to the end slot of the app bar.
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
    onBackClick: () -> Unit,
) {
    // The app bar and the content column share the neutral background.
    TransparentScaffold(
        topBar = {
            AppBar(
                modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
                contentStart = { AppBarStartContent(onBackClick)(it) },
                contentCenter = {},
                contentEnd = { AppBarEndContent(proceedEnabled, onProceedClick)(this) },
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(EvriLinTheme.colorPalettes.neutral),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Top divider separating the app bar from the search field.
                Divider(
                    color = EvriLinTheme.colorPalettes.neutral200,
                    thickness = 1.dp,
                )

                // The field is controlled: it shows state.query, and each edit is only forwarded
                // to onQueryChange, so typed text appears only after the caller writes it back
                // into state. The trailing slot is whatever QueryClearIconSlot builds for the
                // current state.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    hint = stringResource(R.string.livechat_send_location_field_hint),
                    singleLine = false,
                    text = state.query,
                    keyboard = KeyboardOptions(
                        imeAction = ImeAction.None,
                        capitalization = KeyboardCapitalization.Sentences,
                    ),
                    trailingIcon = { QueryClearIconSlot(state, onQueryClear)() },
                    onTextChange = { onQueryChange(it) },
                )

                // Always shown, whatever the query or result state.
                FindOnMapButtonContent(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onFindOnMapClick,
                )

                Divider(
                    color = EvriLinTheme.colorPalettes.neutral200,
                    thickness = 1.dp,
                )

                // Takes the remaining space below the fixed header rows.
                RecentsWithSuggestionsContent(
                    recents = state.recents,
                    suggests = state.suggests,
                    onSuggestionClick = onSuggestionClick,
                    onRecentClick = onRecentClick,
                    onRecentDeleteClick = onRecentDeleteClick,
                )
            }
        },
    )
}

/**
 * The row is clickable over its full width with a bounded branded ripple, and it has no subtitle.
 */
@Composable
private fun FindOnMapButtonContent(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                ),
            ) { onClick() },
        contentLeft = {
            Icon(
                painter = painterResource(R.drawable.ic_location_16),
                contentDescription = null,
                modifier = it,
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        contentRight = {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_24),
                contentDescription = null,
                modifier = it,
                tint = EvriLinTheme.colorPalettes.neutral300,
            )
        },
        title = R.string.livechat_send_location_screen_find_on_map_title.toTextValueResource(),
    )
}

/**
 * Public close icon with an unbounded ripple; the click area is just the icon itself.
 */
@Composable
fun ClearQueryIcon(onClick: () -> Unit) {
    Icon(
        painter = painterResource(R.drawable.ic_close_24),
        contentDescription = null,
        tint = EvriLinTheme.colorPalettes.neutral400,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    bounded = false,
                )
            ) { onClick() },
    )
}

/**
 * A 24dp spinner tinted like the other neutral icons, sized to sit in an icon slot.
 */
@Composable
fun LoadingIcon() {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = EvriLinTheme.colorPalettes.neutral400,
    )
}

/**
 * Spinner for the whole list area while suggestions load and there are no recents to show.
 */
@Composable
private fun Loader() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Explicit Center alignment overrides the Box's TopStart default, so the spinner sits
        // centred in the space below the header.
        CircularProgressIndicator(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            color = EvriLinTheme.colorPalettes.brandedBlue300,
        )
    }
}

/**
 * Decides what the list area shows. With no recents, suggests alone picks the view: Loading gives
 * Loader, Error gives the error placeholder, and Data picks nothing, NoResults or the list. With
 * recents, the list is always shown and only the suggestion rows vary.
 */
@Composable
private fun RecentsWithSuggestionsContent(
    recents: ImmutableList<RecentLocationBo>,
    suggests: ContentBo<ImmutableList<LocationSuggestionBo>?>,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
    onRecentClick: (RecentLocationBo) -> Unit,
    onRecentDeleteClick: (RecentLocationBo) -> Unit,
) {

    // Placeholders are used only in this branch, so an empty or failed search never hides existing
    // recents.
    if (recents.isEmpty()) {
        when (suggests) {
            ContentBo.Loading -> Loader()
            is ContentBo.Error -> Error()
            is ContentBo.Data -> {
                // Null data means no search result to show, which is different from an empty
                // result list.
                val suggestions = suggests.value
                // Data(null) leaves the area blank, with no placeholder and no list.
                if (suggestions == null) {
                    // nothing to show
                } else if (suggestions.isEmpty()) {
                    // Example: recents empty and Data(emptyList) gives the "not found"
                    // placeholder.
                    NoResults()
                } else {
                    // Here recents is empty, so the list holds suggestion rows only.
                    RecentsWithSuggestionsItems(
                        recents = recents,
                        suggestions = suggestions,
                        onSuggestionClick = onSuggestionClick,
                        onRecentClick = onRecentClick,
                        onRecentDeleteClick = onRecentDeleteClick,
                    )
                }
            }
            else -> {}
        }
    } else {
        // Recents stay visible while suggestions are loading or have failed
        RecentsWithSuggestionsItems(
            recents = recents,
            suggestions = when (suggests) {
                // Loading, Error and Data(null) all become an empty suggestion list. Example: two
                // recents plus Error gives just two recent rows and no error placeholder.
                ContentBo.Loading,
                is ContentBo.Error,
                    -> immutableListOf()
                is ContentBo.Data -> suggests.value ?: immutableListOf()
            },
            onSuggestionClick = onSuggestionClick,
            onRecentClick = onRecentClick,
            onRecentDeleteClick = onRecentDeleteClick,
        )
    }
}

/**
 * Placeholder for a search that finished with zero suggestions.
 */
@Composable
private fun NoResults() {
    Placeholder(
        imageRes = com.evrilin.design.R.drawable.img_search_no_results,
        title = stringResource(R.string.title_not_found),
        subtitle = stringResource(R.string.subtitle_not_found),
    )
}

/**
 * Placeholder for a failed suggestion request when there are no recents.
 */
@Composable
private fun Error() {
    Placeholder(
        imageRes = com.evrilin.design.R.drawable.img_tech_work,
        title = stringResource(R.string.title_empty_view_oops),
        subtitle = stringResource(R.string.subtitle_empty_view_oops),
    )
}


/**
 * One lazy list holding recents first, then suggestions. Keys must be unique across the whole
 * list, so two equal recents or two suggestions with the same placeId would clash.
 */
@Composable
private fun RecentsWithSuggestionsItems(
    recents: ImmutableList<RecentLocationBo>,
    suggestions: ImmutableList<LocationSuggestionBo>,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
    onRecentClick: (RecentLocationBo) -> Unit,
    onRecentDeleteClick: (RecentLocationBo) -> Unit,
) {
    // Only rows on screen are composed, so long suggestion lists do not build every item up front.
    LazyColumn {

        // Each recent is keyed by the object itself, so equality of RecentLocationBo decides row
        // identity across recompositions.
        items(
            count = recents.size,
            key = { index -> recents[index] },
            itemContent = { index ->
                RecentLocationItem(
                    modifier = Modifier,
                    state = recents[index],
                    onClick = { onRecentClick(recents[index]) },
                    onDeleteClick = { onRecentDeleteClick(recents[index]) },
                )
            },
        )

        // Suggestions are keyed by placeId; these string keys follow the recent rows in the same
        // list.
        items(
            count = suggestions.size,
            key = { index -> suggestions[index].placeId },
            itemContent = { index ->
                LocationSuggestionItem(
                    modifier = Modifier,
                    state = suggestions[index],
                    onClick = { onSuggestionClick(suggestions[index]) },
                )
            },
        )
    }
}

/**
 * Public suggestion row: address as the title and region as the subtitle, the whole row clickable.
 */
@Composable
fun LocationSuggestionItem(
    modifier: Modifier,
    state: LocationSuggestionBo,
    onClick: () -> Unit,
) {
    // A remembered interaction source per row keeps ripple state stable across recompositions of
    // that item.
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                ),
            ) { onClick() },
        contentLeft = {
            Icon(
                painter = painterResource(R.drawable.ic_list_location_24),
                contentDescription = null,
                modifier = it,
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        title = state.address.toTextValueChars(),
        subtitle = state.region.toTextValueChars(),
    )
}

/**
 * Recent row with two actions: tapping the row selects it, and the trailing close icon, which has
 * its own clickable, deletes it.
 */
@Composable
internal fun RecentLocationItem(
    modifier: Modifier,
    state: RecentLocationBo,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Title is the saved name; a null address is passed on as a null subtitle.
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                ),
            ) { onClick() },
        contentLeft = {
            Icon(
                painter = painterResource(R.drawable.ic_history_24),
                contentDescription = null,
                modifier = it,
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        contentRight = { rightModifier ->
            Icon(
                painter = painterResource(R.drawable.ic_close_24),
                contentDescription = null,
                modifier = rightModifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        bounded = false,
                        radius = 24.dp,
                    )
                ) { onDeleteClick() },
                tint = EvriLinTheme.colorPalettes.neutral300,
            )
        },
        title = state.name.toTextValueChars(),
        subtitle = state.address?.toTextValueChars(),
    )
}

/**
 * Preview with one recent and four Data suggestions, which takes the non-empty-recents branch and
 * shows five rows.
 */
@Preview
@Composable
fun AddressSearchScreenPreview() {
    // The theme wrapper is needed because every component reads colours from
    // EvriLinTheme.colorPalettes.
    EvriLinTheme {
        // Every callback is a no-op, so the preview stays static: typing and clicks do not change
        // the shown state.
        AddressSearchScreen(
            state = AddressSearchVs(
                query = "query",
                chosenLocation = null,
                recents = immutableListOf(
                    RecentLocationBo(
                        coordinates = LatitudeLongitude(18.75, 45.36),
                        name = "name",
                        address = "address",
                    )
                ),
                suggests = ContentBo.Data(
                    immutableListOf(
                        LocationSuggestionBo(
                            placeId = "1",
                            address = "addr1",
                            region = "some region",
                        ),
                        LocationSuggestionBo(
                            placeId = "2",
                            address = "addr2",
                            region = "some region",
                        ),
                        LocationSuggestionBo(
                            placeId = "3",
                            address = "addr3",
                            region = "some region",
                        ),
                        LocationSuggestionBo(
                            placeId = "4",
                            address = "addr4",
                            region = "some region",
                        ),
                    )
                ),
            ),
            proceedEnabled = true,
            onQueryChange = {},
            onQueryClear = {},
            onSuggestionClick = {},
            onRecentClick = {},
            onRecentDeleteClick = {},
            onProceedClick = {},
            onBackClick = {},
            onFindOnMapClick = {},
        )
    }
}
