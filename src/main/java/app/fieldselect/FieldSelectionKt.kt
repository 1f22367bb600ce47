/*
 * Renders the field-selection screen in Compose. FieldSelectionContent fades between a skeleton
 * while loading and the loaded content. The loaded content shows a search field above either
 * tabbed pages or a flat list of search results, and both are drawn with FieldList, whose rows
 * send the clicked field id to the view model. In tab mode the pager state drives the tab bar, and
 * each settled page index is reported to onTabSelected. The skeleton copies this layout with
 * placeholder boxes for the search field, three tabs and ten rows.
 */
package app.fieldselect

import android.support.v4.media.session.c_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import collection.StableList
import fieldmodel.FieldId
import filterfield.FilterMode
import app.filter.condition.FilterValueField
import kotlin.random.Random
import kotlinx.coroutines.launch
import skeleton.placeholder
import tabbar.TabBar
import tabbar.TabItem
import theme.LocalAppColors
import uistate.FieldSelectionUiState
import uitext.toUiText

@Composable
fun FieldSelectionLoadedContent(
    state: FieldSelectionState,
    contentPadding: PaddingValues,
    viewModel: FieldSelectionViewModel,
) {
    Column {
        // The search field is shown in both content modes, so query edits reach the view model
        // whether tabs or results are on screen.
        FilterValueField(state.query, viewModel::onSearchQueryChange, FilterMode.Search, null)

        // Tabs gives the pager with one list per tab; SearchResults gives one flat list that uses
        // the same click handler.
        when (val content = state.content) {
            is Tabs -> {
                TabsContent(content, contentPadding, viewModel)
            }

            is SearchResults -> {
                FieldList(content.fields, contentPadding, viewModel::onFieldClick)
            }
        }
    }
}

/** Skeleton row shown while a field entry is loading; the text bar gets a random width. */
@Composable
fun LoadingPlaceholder(
    index: Int,
    modifier: Modifier = Modifier,
) {
    // Keyed on index, so a row keeps its width across recompositions and picks a new one only when
    // its index changes; nextInt(0, 40) yields 0..39, so the width falls in 120..159 dp.
    val textWidth by remember(index) {
        mutableStateOf((120 + Random.nextInt(0, 40)).dp)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon-sized square on the left, text bar in the middle and a square on the right,
        // mirroring a FieldChip row.
        Box(
            modifier = Modifier
                .size(24.dp)
                .placeholder(index = index),
        )
        Spacer(
            modifier = Modifier.width(16.dp),
        )
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(textWidth)
                .placeholder(index = index),
        )
        // Weight 1f takes all remaining row width, which pushes the last box to the right edge.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        Box(
            modifier = Modifier
                .size(24.dp)
                .placeholder(index = index),
        )
    }
}

@Composable
fun FieldChip(
    field: Field,
    onClick: () -> Unit,
) {
    val modifier = Modifier.clickable(onClick = onClick)
    // Stays null when the field has no icon resource, so the slot gets no composable at all rather
    // than an empty one.
    val leadingIcon: (@Composable () -> Unit)? = field.iconRes?.let { iconRes ->
        {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
        }
    }
    // Passes the click modifier, the optional leading icon, a trailing Add icon and the caption as
    // UiText.
    c_2.c(
        modifier,
        leadingIcon,
        {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
            )
        },
        field.caption.toUiText(),
    )
}

@Composable
fun FieldSelectionContent(
    uiState: FieldSelectionUiState,
    contentPadding: PaddingValues,
    viewModel: FieldSelectionViewModel,
    modifier: Modifier = Modifier,
) {
    // Because contentKey is the state's class, a new Loaded value with different data updates in
    // place; only a switch between Loading and Loaded crossfades.
    AnimatedContent(
        targetState = uiState,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "field-selection-content",
        contentKey = { it::class },
    ) { targetState ->
        when (targetState) {
            is FieldSelectionUiState.Loading -> {
                FieldSelectionContentSkeleton(contentPadding)
            }

            is FieldSelectionUiState.Loaded -> {
                FieldSelectionLoadedContent(targetState.state, contentPadding, viewModel)
            }
        }
    }
}

@Composable
fun FieldList(
    fields: StableList<Field>,
    contentPadding: PaddingValues,
    onFieldClick: (FieldId) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = contentPadding,
    ) {
        // Each row's click passes only the field id upward, not the whole Field.
        items(fields) { field ->
            FieldChip(
                field = field,
                onClick = { onFieldClick(field.id) },
            )
        }
    }
}

@Composable
fun FieldListPlaceholder(contentPadding: PaddingValues) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = contentPadding,
    ) {
        // A fixed ten rows; the index varies each row's text width and is passed to placeholder.
        items(count = 10) { index ->
            LoadingPlaceholder(index = index)
        }
    }
}

@Composable
fun FieldSelectionContentSkeleton(contentPadding: PaddingValues) {
    Column {
        SearchFieldPlaceholder()
        TabsPlaceholder()
        // The divider sits between the tab row and the list, the same as in TabsContent.
        HorizontalDivider(
            thickness = 1.dp,
            color = LocalAppColors.current.divider,
        )
        FieldListPlaceholder(contentPadding)
    }
}

@Composable
fun SearchFieldPlaceholder() {
    Box(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
            .fillMaxWidth()
            .height(40.dp)
            .placeholder(cornerRadius = 12.dp),
    )
}

@Composable
fun TabsContent(
    tabs: Tabs,
    contentPadding: PaddingValues,
    viewModel: FieldSelectionViewModel,
) {
    // initialPage only applies when the state is first created, so later changes to selectedIndex
    // do not move the pager. pageCount reads tabs.tabs.size each time, so it follows the current
    // list.
    val pagerState = rememberPagerState(
        initialPage = tabs.selectedIndex,
        pageCount = { tabs.tabs.size },
    )
    // Needed because animateScrollToPage suspends and the tab-click callback does not.
    val scope = rememberCoroutineScope()

    // Reports every settled page change back to the view model.
    LaunchedEffect(pagerState.currentPage) {
        // The effect also runs on first composition, so the starting page is reported once even
        // without any user action.
        viewModel.onTabSelected(pagerState.currentPage)
    }

    Column {
        // With no tabs the bar is skipped, but the divider and a pager with zero pages are still
        // composed.
        if (tabs.tabs.isNotEmpty()) {
            // A tab click only scrolls the pager; the view model learns the new index through the
            // currentPage effect above, not from this callback.
            TabBar(
                Modifier.height(48.dp),
                pagerState.currentPage,
                { index -> scope.launch { pagerState.animateScrollToPage(index) } },
                StableList(tabs.tabs.map { TabItem(stringResource(it.titleRes)) }),
            )
        }

        HorizontalDivider(
            thickness = 1.dp,
            color = LocalAppColors.current.divider,
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            key = { page -> tabs.tabs[page].id },
        ) { page ->
            FieldList(tabs.tabs[page].fields, contentPadding, viewModel::onFieldClick)
        }
    }
}

@Composable
fun TabsPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The three tab placeholders are 80, 90 and 100 dp wide for indices 0, 1 and 2.
        repeat(3) { index ->
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .width((80 + index * 10).dp)
                    .placeholder(index = index, cornerRadius = 16.dp),
            )
        }
    }
}
