package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.runtime.Composable

import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs

/**
 * Screen app bar. Only the actions depend on state; the back icon needs just callbacks, and the
 * title comes from SyvoTroCgtScreenLambdas.
 */
internal class AppBarContent(
    private val callbacks: SyvoTroCgtCallbacks,
    private val state: ContentBo<SyvoTroCgtVs>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppBar(
            startIcon = AppBarStartIconContent(callbacks = callbacks),
            title = SyvoTroCgtScreenLambdas.title,
            actions = AppBarActionsContent(state = state, callbacks = callbacks)
        )
    }
}
