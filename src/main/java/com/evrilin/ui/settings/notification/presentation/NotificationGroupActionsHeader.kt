/*
 * Renders the actions group header by resolving its localized title and passing it to
 * NotificationGroupHeaderItem.
 */
package com.evrilin.ui.settings.notification.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evrilin.R

@Composable
fun NotificationGroupActionsHeader() {
    NotificationGroupHeaderItem(
        title = stringResource(id = R.string.notif_settings_actions_title)
    )
}
