/*
 * Places NotificationSettingsScreen in a top-start aligned Box with the theme's neutral color
 * painted behind it, feeding the screen a fixed view state and empty callbacks. The function is
 * private and takes no parameters, so it renders the same static screen every time.
 */
package com.evrilin.ui.settings.notification.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
private fun NotificationSettingsScreenBackground() {
    Box(
        modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral),
        contentAlignment = Alignment.TopStart,
        content = {
            NotificationSettingsScreen(
                viewState = NotificationSettingsScreenVs(
                    pushNotificationsEnabled = true,
                    notificationsAccepted = true,
                    sysNotificationsAllowed = true,
                    pushOngoingConversationEnabled = false,
                    pushMentionEnabled = false,
                    pushAttendeeAssignedEnabled = false,
                    pushQuickNotesEnabled = false,
                ),
                onPromoNotificationsClick = {},
                onYesRequestPermissionClick = {},
                onNoRequestPermissionClick = {},
                onPushNotificationSwitchClick = {},
                onNotifyOngoingChecked = { },
                onNotifyMentionsChecked = { },
                onNotifyAssignedChecked = { },
                onNotifyQuickNotesChecked = { },
                onPressBack = {},
            )
        }
    )
}
