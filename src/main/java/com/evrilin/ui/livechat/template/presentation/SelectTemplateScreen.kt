/*
 * Builds the template picker screen: a scaffold whose top bar toggles between a titled app bar and
 * a search field, and whose body lists template items or an empty state. SelectTemplateScreen
 * reads a TemplateScreenVs and passes search data to SearchTopAppBar and the content state to
 * ContentWrapper, which renders each TemplateItem in a lazy list. User actions flow back out
 * through callbacks: query edits go through onQueryChange, taps on a row through
 * onTemplateItemClick with that row's TemplateDto, and empty-view buttons through the two
 * empty-view callbacks with their EmptyVsReason2. The screen holds no data state; only the bar's
 * collapsed or expanded mode is kept locally.
 */
package com.evrilin.ui.livechat.template.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.saveable.rememberSaveable
import com.evrilin.R
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.SearchBarTextField
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.ex.Text
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat.template.presentation.vs.TemplateItemVs
import com.evrilin.ui.livechat.template.presentation.vs.TemplateScreenSearchVs
import com.evrilin.ui.livechat.template.presentation.vs.TemplateScreenVs

/**
 * Stateless screen entry point: all data comes from state and every interaction is forwarded to
 * the caller. The search icon appears only when state.search is TemplateScreenSearchVs.Available,
 * while the query text is read from state.search whatever its subtype. ContentWrapper decides
 * between the list and the empty view, and the list lambda receives the items to show.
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
) = TransparentScaffold(
    modifier = modifier,
    topBar = {
        SearchTopAppBar(
            searchAvailable = state.search is TemplateScreenSearchVs.Available,
            query = state.search.query,
            onQueryChange = onQueryChange,
            onNavigationIconClick = onNavigationIconClick
        )
    },
    content = {
        ContentWrapper(
            vs = state.content,
            callbacks = EmptyViewCallbacks2(
                onButtonClick = { onEmptyViewButtonClick(it) },
                onSecondButtonClick = { onEmptyViewSecondButtonClick(it) }
            ),
            content = { content ->
                LazyColumn(
                    modifier = Modifier,
                    contentPadding = PaddingValues(vertical = 8.dp)
                ) {
                    // Item keys come from the payload's hash code, and LazyColumn needs keys that
                    // are distinct within the list, so two payloads with equal hashes would make
                    // it throw. Each row's click hands the caller that row's payload rather than
                    // the view-state wrapper.
                    items(
                        items = content,
                        key = { it.payload.hashCode() },
                        itemContent = {
                            TemplateItem(
                                vs = it,
                                onClick = { onTemplateItemClick(it.payload) }
                            )
                        }
                    )
                }
            }
        )
    }
)

/**
 * Switches between a plain app bar and an inline search field. Only the expanded or collapsed mode
 * lives here; the query itself is owned by the caller and arrives through query.
 */
@Composable
private fun SearchTopAppBar(
    searchAvailable: Boolean,
    query: String,
    onQueryChange: (String) -> Unit,
    onNavigationIconClick: () -> Unit,
) {
    // rememberSaveable keeps the bar's mode across configuration changes, so an open search stays
    // open after rotation. It starts collapsed.
    var searchBarState by rememberSaveable { mutableStateOf(SearchBarState.Collapsed) }
    when (searchBarState) {
        SearchBarState.Collapsed ->
            TopAppBar(
                title = stringResource(R.string.select_whatsapp_template_toolbar_title),
                onNavigationIconClick = onNavigationIconClick,
                actions = {
                    if (searchAvailable) {
                        // Tapping the search icon only expands the bar; it does not change the
                        // query.
                        IconButton(
                            onClick = { searchBarState = SearchBarState.Expanded },
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_ds_search_16),
                                    contentDescription = "",
                                    tint = EvriLinTheme.colorPalettes.neutral400,
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        )
                    }
                }
            )

        // Expanded mode shows a focused search field above a full-width divider. Typing calls
        // onQueryChange on every edit, and the Done action and focus changes are ignored.
        SearchBarState.Expanded -> Column(
            modifier = Modifier.fillMaxWidth(),
            content = {
                SearchBarTextField(
                    query = query,
                    onValueChange = onQueryChange,
                    onDoneClick = {},
                    focus = true,
                    onFocusChanged = {},
                    placeholder = {
                        Text(text = stringResource(R.string.search))
                    },
                    leadingIcon = {
                        IconButton(
                            onClick = {
                                searchBarState = SearchBarState.Collapsed
                                onQueryChange("")
                            },
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_ds_close_24),
                                    contentDescription = "close",
                                    tint = EvriLinTheme.colorPalettes.neutral400,
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        )
                    },
                    trailingIcon = if (query.isEmpty()) null else {
                        {
                            IconButton(
                                onClick = { onQueryChange("") },
                                content = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_ds_close_24),
                                        contentDescription = "",
                                        tint = EvriLinTheme.colorPalettes.neutral400,
                                        modifier = Modifier.size(24.dp)
                                    )
                                }
                            )
                        }
                    }
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = EvriLinTheme.colorPalettes.neutral200,
                )
            }
        )
    }
}

/**
 * Renders one template as a clickable list row: a single-line title with an optional language
 * suffix, and up to three lines of body text below it.
 */
@Composable
private fun TemplateItem(
    vs: TemplateItemVs,
    onClick: () -> Unit,
) {
    // The context is captured here because getString runs inside a remember block, which is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current
    ListItem(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        titleContent = { titleModifier ->
            Row(
                modifier = titleModifier.width(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    Text(
                        text = vs.title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = EvriLinTheme.typography.body1,
                        color = EvriLinTheme.colorPalettes.neutral500,
                        modifier = Modifier.weight(1f),
                    )
                    vs.languageTitle?.let { languageTitle ->
                        val subtitleStr = remember {
                            (" - ".toTextValueChars() + languageTitle).getString(context)
                        }
                        // Drawn in a lighter neutral colour than the title so the language reads
                        // as secondary.
                        Text(
                            text = subtitleStr,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = EvriLinTheme.typography.body1,
                            color = EvriLinTheme.colorPalettes.neutral300,
                        )
                    }
                }
            )
        },
        subtitleContent = { subtitleModifier ->
            Text(
                modifier = subtitleModifier,
                value = vs.body.toTextValueChars(),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = EvriLinTheme.typography.caption,
                color = EvriLinTheme.colorPalettes.neutral400
            )
        }
    )
}

/**
 * Preview entry for the IDE, wrapped in the app theme so theme values resolve.
 */
@Composable
@Preview
fun SelectTemplateScreenPreview() {
    EvriLinTheme {
    }
}
