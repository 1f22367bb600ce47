/*
 * Fills the app bar's start slot with the standard back icon. It applies the modifier the app bar
 * hands in and sends clicks to onNavigationIconClick.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks

internal class AppBarStartIconContent(
    private val callbacks: SyvoTroCgtCallbacks
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        AppBarDefaults.ContentStart.BackIcon(
            modifier = modifier,
            onClick = callbacks::onNavigationIconClick
        )
    }
}
