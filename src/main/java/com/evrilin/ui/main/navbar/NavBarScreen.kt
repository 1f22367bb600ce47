/*
 * Renders the navigation list of pages as a scrolling Compose column: a title row, then one row
 * per entry of the given list, in list order. Each entry is a view state, and a `when` on its type
 * sends group headers and account entries to their own composables. The screen holds no state of
 * its own; an account click passes that account's Page.Id up through the callback. A sample
 * function builds two groups, each a header followed by its accounts, and renders them inside the
 * theme.
 */
package com.evrilin.ui.main.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.navbar.account.AccountItemVs
import com.evrilin.ui.main.navbar.account.NavBarAccountItem
import com.evrilin.ui.main.navbar.groupheader.GroupHeaderItem
import com.evrilin.ui.main.navbar.groupheader.GroupHeaderItemVs

/**
 * Builds fixed sample data with a varied set of flags. The third account sets no
 * subscribersQuantity, so it uses the AccountItemVs default.
 */
@Composable
fun NavBarScreenPreview() {
    // Grouping is only positional: a header applies to the accounts that follow it, until the next
    // header.
    val items: List<ItemVs2> = listOf(
        GroupHeaderItemVs(label = R.string.pages_label_pinned.toTextValueResource()),
        AccountItemVs(
            id = Page.Id("1"),
            title = "Account one", avatar = DesignR.drawable.ic_avatar_placeholder.toImageValue(),
            subscribersQuantity = 100,
        ),
        AccountItemVs(
            id = Page.Id("2"), title = "Account two",
            avatar = DesignR.drawable.ic_avatar_placeholder.toImageValue(),
            subscribersQuantity = 1,
            nonRespondedCommentWithKeyword = true, isVerifiedUser = true,
        ),
        AccountItemVs(
            id = Page.Id("3"), title = "Account three",
            avatar = DesignR.drawable.ic_avatar_placeholder.toImageValue(),
            isVerifiedThread = true,
        ),

        GroupHeaderItemVs(label = R.string.pages_label_other.toTextValueResource()),
        AccountItemVs(
            id = Page.Id("11"), title = "Other account one",
            avatar = DesignR.drawable.ic_avatar_placeholder.toImageValue(),
            subscribersQuantity = 123,
            isSelected = true,
        ),
        AccountItemVs(
            id = Page.Id("12"), title = "Other account two",
            avatar = DesignR.drawable.ic_avatar_placeholder.toImageValue(),
            subscribersQuantity = 1,
            isVerifiedThread = true,
            isSelected = true,
        ),
    )
    // NavBarScreen reads EvriLinTheme colours and typography, so it must run inside the theme.
    EvriLinTheme {
        // The click handler is empty, so tapping an account in this sample does nothing.
        NavBarScreen(items = items, onAccountClick = {})
    }
}

/**
 * The caller's modifier is applied only to the outer column, and it comes before the size and
 * background set here.
 */
@Composable
internal fun NavBarScreen(
    modifier: Modifier = Modifier,
    items: List<ItemVs2>,
    onAccountClick: (Page.Id) -> Unit,
) {
    // fillMaxSize makes the neutral background fill the whole area, including empty space below a
    // short list.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(EvriLinTheme.colorPalettes.neutral),
    ) {
        // The title is its own lazy item, so it scrolls away with the list instead of staying
        // pinned. It also takes index 0, which shifts every entry's index by one.
        item {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                text = stringResource(R.string.title_navigation_pages),
                textAlign = TextAlign.Start,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.h6,
            )
        }

        // No keys are given, so rows are identified by position. An item of any other ItemVs2 type
        // emits no content, and only headers get vertical padding here.
        items(items = items) { item ->
            when (item) {
                is GroupHeaderItemVs -> GroupHeaderItem(Modifier.padding(vertical = 8.dp), item)
                is AccountItemVs -> NavBarAccountItem(item = item, onAccountClick = onAccountClick)
            }
        }
    }
}
