/*
 * Puts the account-expired placeholder under an account app bar, inside a transparent scaffold,
 * and wraps everything in the app theme. The caller supplies the app bar state and the avatar
 * click handler.
 */
package com.evrilin.ui.main.accountexpired

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.compose.component.accountappbar.AccountAppBar
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun AccountExpiredScreen(
    accountAppBar: AccountAppBarVs,
    onAccountAvatarClick: () -> Unit,
) {
    // The screen applies the theme itself, so callers don't need to wrap it.
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AccountAppBar(
                    state = accountAppBar,
                    onAvatarClick = onAccountAvatarClick,
                )
            },
        ) { contentPadding ->
            AccountExpiredPlaceholder(
                modifier = Modifier.padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding(),
                ),
            )
        }
    }
}

@Preview
@Composable
fun AccountExpiredScreenPreview() {
    // The preview uses a null avatar URL and passes an empty click handler.
    AccountExpiredScreen(
        accountAppBar = AccountAppBarVs(
            avatarUrl = null,
            name = "Evrilin",
            isMuted = false,
        ),
        onAccountAvatarClick = {},
    )
}
