/*
 * Analytics extensions for the live chat behavior settings screen; each one sends a single
 * generated event keyed by the page's account id param.
 */
package com.evrilin.ui.settings.livechat

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.LiveChatBehaviorSettings

fun Analytics.trackLiveChatBehaviorSettingsOpen(pageId: Page.Id) {
	trackEvent(LiveChatBehaviorSettings.OpenEvent(pageId.toAccountIdParam()))
}

/**
 * type is the selected behavior as a raw String, converted with toTypeParam.
 */
fun Analytics.trackLiveChatBehaviorSettingsSelectNewBehavior(pageId: Page.Id, type: String) {
	trackEvent(LiveChatBehaviorSettings.SelectNewBehaviorEvent(pageId.toAccountIdParam(), type.toTypeParam()))
}
