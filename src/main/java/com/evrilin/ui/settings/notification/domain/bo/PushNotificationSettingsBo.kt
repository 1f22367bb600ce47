/*
 * Pairs the notify-admins flag with a page's notification settings.
 */
package com.evrilin.ui.settings.notification.domain.bo

import com.evrilin.domain.entity.Page

data class PushNotificationSettingsBo(
    val notifyAdminsEnabled: Boolean,
    val notificationSettings: Page.NotificationSettings,
)
