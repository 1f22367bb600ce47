/*
 * Builds the navigation drawer as one lazy column: a fixed pages title, then the caller's item
 * states, then a fixed footer of about, privacy, terms, a divider and log-out entries. Each item
 * state is sent by its runtime type to an account row or a group header. Nothing is handled here:
 * every click leaves through one of the four callbacks, and account clicks carry the page id. The
 * preview builds sample data with two headers and five accounts to show the screen inside the
 * theme.
 */
package com.evrilin.ui.livechat.navbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.navbar.account.AccountItemVs
import com.evrilin.ui.livechat.navbar.account.NavBarAccountItem
import com.evrilin.ui.livechat.navbar.groupheader.GroupHeaderItem
import com.evrilin.ui.livechat.navbar.groupheader.GroupHeaderItemVs
import com.evrilin.ui.livechat.navbar.menu.NavBarMenuItem

/**
 * Pages title used as the first lazy item; its type is a LazyItemScope lambda so it can be passed
 * straight to item(content = ...). It is padded 16dp on the start, top and end, and 12dp on the
 * bottom, in neutral500 h6 text.
 */
internal val PageSectionTitle: @Composable() (LazyItemScope.() -> Unit) = {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        text = stringResource(R.string.title_navigation_pages),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.h6,
        textAlign = TextAlign.Start
    )
}

/**
 * Renders the screen with fixed sample data and no-op callbacks inside the theme.
 */
@Composable
fun NavBarScreenPreview() {
    // List order is display order: each header is followed by its accounts. "Account three" is
    // selected but keeps the default conversationCount of 0, so asAccountBadge returns null and
    // the row shows no count. "Other account two" is selected with a count of 1, so it shows "1"
    // as blue text.
    val items = buildList {
        this += GroupHeaderItemVs(textStart = R.string.pages_label_pinned.toTextValueResource())
        this += AccountItemVs(
            pageId = Page.Id("1"),
            name = "Account one",
            avatar = R.drawable.ic_avatar.toImageValue(),
            badgeText = R.string.account_label_pro,
            badgeColor = R.color.evrilin_pro,
            conversationCount = 100
        )
        this += AccountItemVs(
            pageId = Page.Id("2"),
            name = "Account two",
            avatar = R.drawable.ic_avatar.toImageValue(),
            badgeText = R.string.account_label_free,
            badgeColor = R.color.evrilin_free,
            conversationCount = 1,
        )
        this += AccountItemVs(
            pageId = Page.Id("3"),
            name = "Account three",
            avatar = R.drawable.ic_avatar.toImageValue(),
            badgeText = R.string.account_label_pro,
            badgeColor = R.color.evrilin_pro,
            isSelected = true
        )
        this += GroupHeaderItemVs(textStart = R.string.pages_label_other.toTextValueResource())
        this += AccountItemVs(
            pageId = Page.Id("11"),
            name = "Other account one",
            avatar = R.drawable.ic_avatar.toImageValue(),
            badgeText = R.string.account_label_free,
            badgeColor = R.color.evrilin_free,
            conversationCount = 123,
        )
        this += AccountItemVs(
            pageId = Page.Id("12"),
            name = "Other account two",
            avatar = R.drawable.ic_avatar.toImageValue(),
            badgeText = R.string.account_label_pro,
            badgeColor = R.color.evrilin_pro,
            conversationCount = 1,
            isSelected = true,
        )
    }

    EvriLinTheme {
        NavBarScreen(
            items = items,
            onAccountClick = {},
            onPrivacyPolicyClicked = {},
            onTermsOfServiceClicked = {},
            onLogOutClicked = {}
        )
    }
}

/**
 * Stateless screen: the caller owns the list contents and the selection, and receives every click
 * through the callbacks.
 */
@Composable
fun NavBarScreen(
    modifier: Modifier = Modifier,
    items: List<ItemVs2>,
    onAccountClick: (Page.Id) -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onTermsOfServiceClicked: () -> Unit,
    onLogOutClicked: () -> Unit
) {
    // fillMaxSize comes before background, so the neutral colour fills the whole area even when
    // the list is shorter than the screen.
    LazyColumn(
        modifier = modifier.fillMaxSize().background(EvriLinTheme.colorPalettes.neutral)
    ) {
        item(content = PageSectionTitle)
        // Any ItemVs2 that is neither an account nor a group header reaches else -> Unit, so it
        // takes a lazy slot but draws nothing.
        items(items) { item ->
            when (item) {
                is AccountItemVs -> NavBarAccountItem(
                    state = item,
                    onClick = onAccountClick
                )

                is GroupHeaderItemVs -> GroupHeaderItem(
                    modifier = Modifier.padding(vertical = 8.dp),
                    state = item
                )

                else -> Unit
            }
        }
        // All footer entries sit in one lazy item, so they compose and scroll together as one
        // block after the last list item.
        item {
            AboutItem()
            PrivacyPolicyItem(onClick = onPrivacyPolicyClicked)
            TermsOfServiceItem(onClick = onTermsOfServiceClicked)
            DividerItem()
            LogOutItem(onClick = onLogOutClicked)
        }
    }
}

/**
 * Reuses GroupHeaderItem with the same 8dp vertical padding as the headers in the list, so the
 * About heading matches them.
 */
@Composable
private fun AboutItem() {
    GroupHeaderItem(
        modifier = Modifier.padding(vertical = 8.dp),
        state = GroupHeaderItemVs(
            textStart = R.string.settings_label_about.toTextValueResource()
        )
    )
}

@Composable
private fun PrivacyPolicyItem(onClick: () -> Unit) {
    NavBarMenuItem(
        iconRes = DesignR.drawable.ic_text,
        text = R.string.settings_item_privacy_policy.toTextValueResource(),
        onClick = onClick
    )
}

@Composable
private fun TermsOfServiceItem(onClick: () -> Unit) {
    NavBarMenuItem(
        iconRes = DesignR.drawable.ic_text,
        text = R.string.settings_item_terms_of_service.toTextValueResource(),
        onClick = onClick
    )
}

/**
 * The line starts 72dp in from the start edge instead of spanning the full width, and it separates
 * the legal links from log-out.
 */
@Composable
private fun DividerItem() {
    Divider(
        color = EvriLinTheme.colorPalettes.neutral200,
        startIndent = 72.dp
    )
}

@Composable
private fun LogOutItem(onClick: () -> Unit) {
    NavBarMenuItem(
        iconRes = DesignR.drawable.ic_logout,
        text = R.string.title_logout.toTextValueResource(),
        onClick = onClick
    )
}
