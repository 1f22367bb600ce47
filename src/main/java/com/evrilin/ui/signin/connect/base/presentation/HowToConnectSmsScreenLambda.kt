package com.evrilin.ui.signin.connect.base.presentation

import androidx.compose.runtime.Composable
import com.evrilin.domain.entity.Page

// Sample screen content with no-op callbacks.
@Composable
fun HowToConnectSmsScreenLambda() {
    // Arguments are positional, so their order must follow the screen's parameters.
    HowToConnectSmsScreen(
        Page.Id("page id"),
        {},
        {}
    )
}
