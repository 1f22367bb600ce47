/*
 * Composables for the Instagram account-selection screen: a header box, a column of selectable
 * account rows, an action button and a footer whose link re-triggers a click handler. AccountList
 * draws one AccountListItem per account, keyed by igBusinessId, and passes the same selection and
 * click callbacks to every row. AccountListItem and ActionButton hand their content to f_2.a with
 * a full-width, 16 dp horizontally padded modifier and a 16 dp value. ScreenContent renders
 * content and actions through ScreenContentLambda inside ThemeSwitcher.
 */
package fensalia.accounts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose5.DividerLine
import app.ui.LocalThemeTypography
import app.ui.screens.ScreenContentLambda
import app.ui.text.HtmlLinkText
import app.ui.theme2.LocalAppColors
import app.ui.theme2.ThemeSwitcher
import com.bumptech.glide.f_2
import com.evrilin.R

@Composable
internal fun AccountListItem(
    modifier: Modifier = Modifier,
    item: AccountItem,
    selected: Boolean,
    onSelect: (AccountItem) -> Unit,
    onClick: () -> Unit
) {
    f_2.a(
        modifier.fillMaxWidth().padding(horizontal = 16.dp),
        16.dp
    ) {
        AccountSelectionComposable(item, onClick, selected, onSelect)
    }
}

@Composable
internal fun AccountList(
    modifier: Modifier = Modifier,
    items: Accounts,
    onAccountSelected: (AccountItem) -> Unit,
    onClick: () -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.items.forEach {
            // Keying by igBusinessId ties each row's composition state to its account rather than
            // to its position, so rows keep their state when the list changes order.
            key(it.igBusinessId) {
                // A row is selected when its id equals connectingIgBusinessId: if that id matches
                // no item, no row is selected, and if several items share it, all of them show as
                // selected.
                AccountListItem(
                    item = it,
                    selected = items.connectingIgBusinessId == it.igBusinessId,
                    onSelect = onAccountSelected,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
internal fun ScreenContent(
    modifier: Modifier = Modifier,
    content: FensaLiaContent,
    actions: FensaLiaAction
) {
    ThemeSwitcher {
        ScreenContentLambda(
            content = content,
            actions = actions
        )
    }
}

@Composable
internal fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    f_2.a(
        modifier.fillMaxWidth().padding(horizontal = 16.dp),
        16.dp
    ) {
        ButtonLambda(onClick)
    }
}

@Composable
internal fun Header(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(240.dp),
        contentAlignment = Alignment.Center
    ) {
        DividerLine(
            modifier = Modifier.size(24.dp),
            color = LocalAppColors.current.divider
        )
    }
}

@Composable
internal fun Footer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The footer string is formatted with the literal "try_connecting_again" as its argument, and
    // tapping any link in it calls onClick and ignores the link's value.
    HtmlLinkText(
        modifier = modifier,
        text = stringResource(
            id = R.string.connect_ig_select_account_footer,
            "try_connecting_again"
        ),
        dark = LocalAppColors.current.text,
        accent = LocalAppColors.current.accent,
        false,
        textStyle = LocalThemeTypography.current.footnote,
        onClick = remember(onClick) { { _: String -> onClick() } }
    )
}
