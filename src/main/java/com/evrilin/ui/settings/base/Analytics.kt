/*
 * Analytics extension functions for the page settings screens. Each one converts the page id into
 * an account id parameter and sends exactly one event through trackEvent.
 */
package com.evrilin.ui.settings.base

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.ActionSheet
import com.mobile.analytics.event.PageSettings
import com.mobile.analytics.event.Settings

fun Analytics.trackActionSheetNotifications(pageId: Page.Id) {
  // Besides the account id, this event is tagged with the page settings screen name as the place
  // where the action sheet opened.
  trackEvent(
    ActionSheet.NotificationsEvent(
      accountIdParam = pageId.toAccountIdParam(),
      screenNameParam = ScreenName.PageSettings.toParam()
    )
  )
}

fun Analytics.trackPageSettingsCloseOpenedDialogs(pageId: Page.Id) {
  trackEvent(
    PageSettings.CloseOpenedDialogsEvent(
      accountIdParam = pageId.toAccountIdParam()
    )
  )
}

fun Analytics.trackSettingsOpen(pageId: Page.Id) {
  trackEvent(Settings.OpenEvent(accountIdParam = pageId.toAccountIdParam()))
}
