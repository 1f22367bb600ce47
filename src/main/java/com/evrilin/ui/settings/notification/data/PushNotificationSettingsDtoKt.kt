/*
 * Converts push-notification settings between the Bo and the Dto in both directions, one field at
 * a time. notifyAdminsEnabled stays at the top level on both sides. The thread toggles and the two
 * other flags move between notificationSettings and the nested pushSettings block.
 */
package com.evrilin.ui.settings.notification.data

import com.evrilin.domain.entity.Page
import com.evrilin.ui.settings.notification.domain.bo.PushNotificationSettingsBo

/**
 * The request body for these settings: the admin flag at the top, the page's push toggles nested under mobile_push_settings.
 */
fun PushNotificationSettingsBo.toDto(): PushNotificationSettingsDto = PushNotificationSettingsDto(
    notifyAdminsEnabled = notifyAdminsEnabled,
    pushSettings = PushNotificationSettingsDto.MobilePushSettings(
        thread = PushNotificationSettingsDto.Thread(
            assignedToMe = notificationSettings.thread.isAssignedToMeEnabled,
            unassigned = notificationSettings.thread.isUnassignedEnabled,
        ),
        automationsResultsEnabled = notificationSettings.isAutomationStatsEnabled,
        recommendationsEnabled = notificationSettings.isRecommendationsEnabled,
    ),
)

/**
 * Inverse of toDto. pushSettings.thread.assignedToMe becomes isAssignedToMeEnabled and unassigned
 * becomes isUnassignedEnabled. automationsResultsEnabled comes back as isAutomationStatsEnabled.
 * For example, a Dto with assignedToMe = true and unassigned = false yields a Bo whose thread
 * holds those same two values.
 */
fun PushNotificationSettingsDto.toBo(): PushNotificationSettingsBo = PushNotificationSettingsBo(
    notifyAdminsEnabled = notifyAdminsEnabled,
    notificationSettings = Page.NotificationSettings(
        thread = Page.NotificationSettings.Thread(
            isAssignedToMeEnabled = pushSettings.thread.assignedToMe,
            isUnassignedEnabled = pushSettings.thread.unassigned,
        ),
        isAutomationStatsEnabled = pushSettings.automationsResultsEnabled,
        isRecommendationsEnabled = pushSettings.recommendationsEnabled,
    ),
)
