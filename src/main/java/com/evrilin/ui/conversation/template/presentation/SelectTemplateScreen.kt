/*
 * Draws a searchable list of templates and reports user actions back to the caller through
 * callbacks, holding no template data of its own. SelectTemplateScreen reads two parts of one
 * screen state: its search part drives the top bar, and its content part goes to ContentWrapper,
 * which shows either an empty view or the list of rows. The search query is owned by the caller,
 * who gets each edit through onQueryChange and sends the new query back in the next state. Only
 * the bar's open or closed look is kept locally. Each row's click hands its TemplateDto payload
 * upward.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.conversation.template.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.SearchBarTextField
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.conversation.template.presentation.vs.TemplateItemVs
import com.evrilin.ui.conversation.template.presentation.vs.TemplateScreenSearchVs
import com.evrilin.ui.conversation.template.presentation.vs.TemplateScreenVs

/**
 * Stateless entry point: every change the user makes is forwarded through a callback and shows up
 * only after the caller passes in a new state.
 */
@Composable
fun SelectTemplateScreen(
    modifier: Modifier = Modifier,
    state: TemplateScreenVs,
    onNavigationIconClick: () -> Unit,
    onTemplateItemClick: (TemplateDto) -> Unit,
    onQueryChange: (String) -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onEmptyViewSecondButtonClick: (EmptyVsReason2) -> Unit,
) {
    TransparentScaffold(
        modifier = modifier,
        topBar = {
            SearchTopAppBar(
                searchAvailable = state.search is TemplateScreenSearchVs.Available,
                query = state.search.query,
                onQueryChange = onQueryChange,
                onNavigationIconClick = onNavigationIconClick,
            )
        },
    ) {
        // The empty-view callbacks get the EmptyVsReason2 from ContentWrapper, so the caller can
        // react differently to each empty reason.
        ContentWrapper(vs = state.content, callbacks = EmptyViewCallbacks2(
            onButtonClick = { onEmptyViewButtonClick(it) },
            onSecondButtonClick = { onEmptyViewSecondButtonClick(it) },
        )) { templateItems ->
            LazyColumn(
                modifier = Modifier,
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                // LazyColumn needs unique keys, so the templates in one list must have distinct
                // payload hash codes. Keying by payload lets a row keep its remembered state when
                // filtering moves it to a new position.
                items(items = templateItems, key = { it.payload.hashCode() }) { vs ->
                    TemplateItem(vs = vs, onClick = { onTemplateItemClick(vs.payload) })
                }
            }
        }
    }
}

@Composable
private fun SearchTopAppBar(
    searchAvailable: Boolean,
    query: String,
    onQueryChange: (String) -> Unit,
    onNavigationIconClick: () -> Unit,
) {
    // Kept with rememberSaveable so an open search bar stays open after a configuration change; it
    // starts collapsed.
    var searchBarState by rememberSaveable { mutableStateOf(SearchBarState.Collapsed) }
    when (searchBarState) {
        SearchBarState.Collapsed -> TopAppBar(
            title = stringResource(R.string.select_whatsapp_template_toolbar_title),
            onNavigationIconClick = onNavigationIconClick,
            actions = {
                if (searchAvailable) {
                    // The search icon is the only way to open the bar and appears only when the
                    // search state is Available. Opening the bar leaves the query as it is.
                    IconButton(onClick = { searchBarState = SearchBarState.Expanded }) {
                        Icon(
                            imageVector = Icons.Outlined.Search,
                            tint = EvriLinTheme.colorPalettes.neutral400,
                            contentDescription = null,
                        )
                    }
                }
            },
        )
        // The expanded bar replaces the whole app bar, so the screen's navigation icon is not
        // shown while searching.
        SearchBarState.Expanded -> Column(modifier = Modifier.fillMaxWidth()) {
            // The field is always active, and its search and active-change callbacks do nothing:
            // filtering depends only on onQueryChange.
            SearchBarTextField(
                query = query,
                onQueryChange = onQueryChange,
                onSearch = {},
                active = true,
                onActiveChange = {},
                placeholder = { Text(text = stringResource(R.string.search_hint)) },
                leadingIcon = {
                    IconButton(onClick = {
                        searchBarState = SearchBarState.Collapsed
                        onQueryChange("")
                    }) {
                        Icon(
                            imageVector = Icons.Rounded.ArrowBack,
                            tint = EvriLinTheme.colorPalettes.neutral400,
                            contentDescription = null,
                        )
                    }
                },
                trailingIcon = if (query.isEmpty()) null else {
                    {
                        // Clears the text but keeps the bar open. The clear button exists only
                        // while the query is non-empty, for example after typing "a".
                        IconButton(onClick = { onQueryChange("") }) {
                            Icon(
                                imageVector = Icons.Rounded.Close,
                                tint = EvriLinTheme.colorPalettes.neutral400,
                                contentDescription = null,
                            )
                        }
                    }
                },
            )
            // Separates the search field from the list, standing in for the edge the collapsed app
            // bar would draw.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = EvriLinTheme.colorPalettes.neutral200,
            )
        }
    }
}

/**
 * Draws one template row with a title, an optional language label and up to three lines of body
 * text. The whole row is clickable.
 */
@Composable
internal fun TemplateItem(
    vs: TemplateItemVs,
    onClick: () -> Unit,
) {
    // Read here during composition because the language label is turned into a String further
    // down, inside the title lambda.
    val context = LocalContext.current

    // Remembered so the same interaction source, and with it the ripple's pressed state, lasts
    // across recompositions of the row.
    val interactionSource = remember { MutableInteractionSource() }

    // A bounded ripple stays inside the row's bounds instead of spreading past them.
    val ripple = rememberRipple(bounded = true)

    val modifier = Modifier
        .clickable(
            indication = ripple,
            interactionSource = interactionSource,
            onClick = onClick,
        )
        .fillMaxWidth()
        .wrapContentHeight()

    com.evrilin.design.compose.v2.component.listItem.ListItem(
        modifier = modifier,
        titleContent = { titleModifier ->
            Row(
                modifier = titleModifier.width(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Because this title has weight 1f, the Row measures the language label first and
                // gives the title only the width left over. With a long title, the title is cut
                // off with an ellipsis while the whole label stays visible.
                Text(
                    text = vs.title,
                    modifier = Modifier.weight(1f),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Copied into a local val so the null check below smart-casts it to non-null.
                val languageTitle = vs.languageTitle
                if (languageTitle != null) {
                    // Puts " - " before the language title and resolves the result to plain text
                    // using the captured context. For a language title "English" the label shows "
                    // - English".
                    val languageText = remember { (" - ".toTextValueChars() + languageTitle).getString(context) }
                    Text(
                        text = languageText,
                        color = EvriLinTheme.colorPalettes.neutral300,
                        style = EvriLinTheme.typography.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        },
        subtitleContent = { subtitleModifier ->
            com.evrilin.design.compose.v2.ex.Text(
                modifier = subtitleModifier,
                value = vs.body.toTextValueChars(),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        },
    )
}

@Preview(showBackground = true)
@Composable
fun SelectTemplateScreenPreivew() {
    EvriLinTheme {
    }
}
