/*
 * Renders the WhatsApp connection screen for a fixed page id, with all four lambda arguments left
 * empty.
 */
package com.evrilin.ui.signin.connect.base.presentation

import androidx.compose.runtime.Composable
import com.evrilin.domain.entity.Page

// Sample screen content with no-op callbacks.
@Composable
fun HowToConnectWhatsAppScreenLambda() {
    HowToConnectWhatsAppScreen(
        Page.Id("page id"),
        {},
        {},
        {},
        {}
    )
}
