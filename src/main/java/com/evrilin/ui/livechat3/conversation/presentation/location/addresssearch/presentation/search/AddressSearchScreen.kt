/*
 * Renders an address search screen with a back button and a Proceed action in the top bar, a query
 * field, and a result area below that follows the state's suggestions content. The screen holds no
 * state of its own. Each edit, clear, suggestion tap, proceed and back press goes out through a
 * callback, and the view changes only when the caller passes in a new AddressSearchVs. The result
 * area shows a spinner, an error placeholder, a no-results placeholder, or a lazy list of tappable
 * suggestion rows, depending on that content.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo

/**
 * The caller passes proceedEnabled separately from state, so the Proceed button does not read
 * chosenLocation or the suggestions. It only shows whichever flag it is given.
 */
@Composable
fun AddressSearchScreen(
    state: AddressSearchVs,
    proceedEnabled: Boolean,
    onQueryChange: (String) -> Unit,
    onQueryClear: () -> Unit,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
    onProceedClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The top bar and the content column both paint neutral_0 on a transparent scaffold, so the
    // screen stays opaque while the scaffold itself draws no background.
    TransparentScaffold(
        topBar = {
            AppBar(
                modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral_0),
                navigationIcon = { startModifier ->
                    AppBarDefaults.ContentStart.BackIcon(
                        modifier = startModifier,
                        onClick = { onBackClick() }
                    )
                },
                title = {},
                endIcon = {
                    TextButton2(
                        text = stringResource(com.evrilin.R.string.action_proceed),
                        state = if (proceedEnabled) TextButtonState.Enabled else TextButtonState.Disabled,
                        variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                        onClick = onProceedClick
                    )
                }
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(EvriLinTheme.colorPalettes.neutral_0)
        ) {
            // The divider sits directly under the app bar and separates it from the search field.
            Divider()
            // The field shows only state.query, so a keystroke appears only after onQueryChange
            // leads the caller to return an updated query. The unlimited maxLines lets long
            // addresses wrap instead of scrolling sideways. ImeAction.None means the keyboard has
            // no search action, so any search can only follow the text changes. The clear icon
            // does not empty the field itself; it calls onQueryClear.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = state.query,
                placeholder = stringResource(com.evrilin.R.string.livechat_send_location_field_hint),
                trailingIcon = {
                    Icon(
                        painter = painterResource(com.evrilin.R.drawable.arg_icon_close_circle),
                        contentDescription = null,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = false),
                            onClick = { onQueryClear() }
                        ),
                        tint = EvriLinTheme.colorPalettes.neutral400,
                    )
                },
                maxLines = Int.MAX_VALUE,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.None,
                ),
                onTextChange = { onQueryChange(it) },
            )

            // Binding to a local val lets the Data branch read suggestions.value through a smart
            // cast. Any ContentBo case not listed here falls to else and leaves the area under the
            // field blank.
            when (val suggestions = state.suggestions) {
                // Loading is matched by equality rather than with is, so it is a single value. The
                // preview starts in this case and shows the spinner.
                ContentBo.Loading -> Loader()
                is ContentBo.Data -> Suggestions(suggestions.value, onSuggestionClick)
                is ContentBo.Error -> Error()
                else -> Unit
            }
        }
    }
}

/**
 * The box fills the rest of the column, so the 24 dp spinner is centred in the free space below
 * the field.
 */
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

@Composable
private fun ColumnScope.Suggestions(
    suggestions: ImmutableList<LocationSuggestionBo>?,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
) {
    // The three cases are handled separately. A null list draws nothing, an empty list shows the
    // not-found placeholder, and a non-empty list shows the rows. For example, Data(emptyList)
    // shows NoResults, while Data(null) leaves the area blank.
    if (suggestions == null) {
    } else if (suggestions.isEmpty()) {
        NoResults()
    } else {
        LocationSuggestions(suggestions, onSuggestionClick)
    }
}

/**
 * This placeholder is drawn only for an empty suggestion list, never for a null one.
 */
@Composable
private fun ColumnScope.NoResults() {
    Placeholder(
        imageRes = com.evrilin.design.R.drawable.img_search_no_results,
        title = stringResource(com.evrilin.R.string.title_not_found),
        subtitle = stringResource(com.evrilin.R.string.subtitle_not_found),
    )
}

/**
 * This placeholder is drawn for every ContentBo.Error, whatever the error holds.
 */
@Composable
private fun ColumnScope.Error() {
    Placeholder(
        imageRes = com.evrilin.design.R.drawable.img_tech_work,
        title = stringResource(com.evrilin.R.string.title_empty_view_oops),
        subtitle = stringResource(com.evrilin.R.string.subtitle_empty_view_oops),
    )
}

@Composable
private fun ColumnScope.LocationSuggestions(
    suggestions: ImmutableList<LocationSuggestionBo>,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
) {
    // Each row's key is its placeId, so placeIds must be unique within one list. Compose rejects
    // duplicate keys in a lazy list, and stable keys keep each row's remembered state attached to
    // the same suggestion when the list changes.
    LazyColumn {
        items(
            count = suggestions.size,
            key = { i -> suggestions[i].placeId }
        ) { index ->
            val suggestion = suggestions[index]
            // The clip comes before the clickable that LocationSuggestion appends, so the bounded
            // ripple is cut to the 12 dp rounded corners.
            LocationSuggestion(
                modifier = Modifier.clip(RoundedCornerShape(12.dp)),
                state = suggestion,
                onClick = { onSuggestionClick(suggestion) }
            )

        }
    }
}


/**
 * The row spans the full width and shows address as the title and region as the subtitle. Each row
 * remembers its own interaction source for the ripple.
 */
@Composable
private fun LocationSuggestion(
    modifier: Modifier,
    state: LocationSuggestionBo,
    onClick: () -> Unit,
) {
    ListItem(
        modifier = modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(bounded = true, color = EvriLinTheme.colorPalettes.brandedBlue300),
            onClick = { onClick() }
        ),
        title = state.address.toTextValueChars(),
        subtitle = state.region.toTextValueChars(),
    )
}

/**
 * The preview shows an empty query, no chosen location, Loading content and a disabled Proceed
 * button. All callbacks are no-ops.
 */
@Preview
@Composable
fun AddressSearchScreenPreview() {
    EvriLinTheme {
        AddressSearchScreen(
            state = AddressSearchVs(query = "", chosenLocation = null, suggestions = ContentBo.Loading),
            proceedEnabled = false,
            onQueryChange = {},
            onQueryClear = {},
            onSuggestionClick = {},
            onProceedClick = {},
            onBackClick = {},
        )
    }
}
