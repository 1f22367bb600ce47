package com.evrilin.ui.settings.base2.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults

/**
 * The settings screen's top bar (SettingsScreenAppBarLambda / SettingsScreenBackIconLambda): a back
 * icon that calls callbacks.onBackClick(), the "Settings" title, and a divider below.
 */
@Composable
internal fun SettingsScreenTopBar(callbacks: SettingsCallbacks) {
    AppBar(
        hasDivider = true,
        contentStart = { startModifier ->
            AppBarDefaults.ContentStart.BackIcon(startModifier, onClick = { callbacks.onBackClick() })
        },
        contentCenter = { centerModifier ->
            AppBarDefaults.ContentCenter.Title(centerModifier, stringResource(R.string.settings))
        },
    )
}
