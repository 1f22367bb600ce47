/*
 * Builds the expired-account screen: the app theme, a transparent scaffold with the account app
 * bar on top, and the expired placeholder as its body. The caller supplies the app bar state and
 * the avatar click handler.
 */
package com.evrilin.ui.livechat.accountexpired

import androidx.compose.runtime.Composable

import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.accountappbar.AccountAppBar
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun AccountExpiredScreen(
    accountAppBar: AccountAppBarVs,
    onAccountAvatarClick: () -> Unit,
) {
    // The theme is applied here, so callers need not wrap the screen themselves.
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AccountAppBar(
                    state = accountAppBar,
                    onAvatarClick = onAccountAvatarClick,
                )
            },
        ) {
            AccountExpiredPlaceholder()
        }
    }
}

@Composable
fun AccountExpiredScreenPreview() {
    // The preview passes a no-op click handler, so tapping the avatar does nothing.
    AccountExpiredScreen(
        accountAppBar = AccountAppBarVs(null, "Sample Account", false),
        onAccountAvatarClick = {},
    )
}
