/*
 * Renders ConnectionSuccessScreen in light and night-mode previews with English locale, passing
 * fixed sample state and a no-op callback.
 */
package com.evrilin.ui.signin.connectionsuccess

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "ConnectionSuccessScreenLight",
    locale = "en",
)
@Preview(
    name = "ConnectionSuccessScreenDark",
    locale = "en",
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
private fun ConnectionSuccessScreenPreview() {
    ConnectionSuccessScreen(
        ConnectionSuccessVs("Evrilin", ""),
        {},
    )
}
