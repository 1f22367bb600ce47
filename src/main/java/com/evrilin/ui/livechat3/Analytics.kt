/*
 * Sends the analytics event for the long-press Share Message click, keyed by the page's account id
 * parameter.
 */
package com.evrilin.ui.livechat3

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Message

fun Analytics.trackMessageLongPressShareMessageClicked(pageId: Page.Id) {
    trackEvent(Message.LongPress.ShareMessage.ClickedEvent(pageId.toAccountIdParam()))
}
