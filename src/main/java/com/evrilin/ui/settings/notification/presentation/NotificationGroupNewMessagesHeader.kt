/*
 * Renders the new-messages group header, resolving its localized title and handing it to
 * NotificationGroupHeaderItem for display.
 */
package com.evrilin.ui.settings.notification.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evrilin.R

@Composable
fun NotificationGroupNewMessagesHeader() {
    NotificationGroupHeaderItem(
        title = stringResource(id = R.string.notif_settings_new_messages_title)
    )
}
