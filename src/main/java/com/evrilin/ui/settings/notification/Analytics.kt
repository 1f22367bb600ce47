/*
 * Analytics extensions for the notification settings screen that send events for opening it, the
 * upgrade-to-pro click and the push warning click.
 */
package com.evrilin.ui.settings.notification

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.NotificationSettings

/**
 * Each event carries the page id converted to an account id parameter.
 */
fun Analytics.trackNotificationSettingsOpened(pageId: Page.Id) =
    trackEvent(NotificationSettings.OpenedEvent(pageId.toAccountIdParam()))

fun Analytics.trackNotificationSettingsUpgradeToProClicked(pageId: Page.Id) =
    trackEvent(NotificationSettings.UpgradeToPro.ClickedEvent(pageId.toAccountIdParam()))

fun Analytics.trackNotificationSettingsPushWarningClicked(pageId: Page.Id) =
    trackEvent(NotificationSettings.PushWarning.ClickedEvent(pageId.toAccountIdParam()))
