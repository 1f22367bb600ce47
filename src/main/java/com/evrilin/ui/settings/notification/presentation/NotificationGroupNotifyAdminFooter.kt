/*
 * Shows the explanatory footer for the notify-admin group, resolving the localized description
 * string and rendering it through GroupFooterText.
 */
package com.evrilin.ui.settings.notification.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.component.GroupFooterText

@Composable
fun NotificationGroupNotifyAdminFooter() {
    GroupFooterText(
        text = stringResource(id = R.string.notif_settings_notify_admin_description)
    )
}
