/*
 * Extension functions on Analytics that report clicks on a message's phone actions (call, copy,
 * add field) and email actions (new message, copy, add field). Each one builds the matching
 * Message event from the page and user ids and passes it to trackEvent.
 */
package com.evrilin.ui.livechat2.presentation.shortcut

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Message

/**
 * Every function here has this shape: pageId goes through toAccountIdParam and userId through
 * toSubIdParam, and the event gets the account param first and the subscriber param second.
 */
internal fun Analytics.trackMessagePhoneCallClicked(pageId: Page.Id, userId: User.Id) {
    this.trackEvent(Message.Phone.Call.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessagePhoneCopyClicked(pageId: Page.Id, userId: User.Id) {
    this.trackEvent(Message.Phone.Copy.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessagePhoneAddFieldClicked(pageId: Page.Id, userId: User.Id) {
    this.trackEvent(Message.Phone.AddField.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessageEmailNewMessageClicked(pageId: Page.Id, userId: User.Id) {
    this.trackEvent(Message.Email.NewMessage.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessageEmailCopyClicked(pageId: Page.Id, userId: User.Id) {
    this.trackEvent(Message.Email.Copy.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessageEmailAddFieldClicked(pageId: Page.Id, userId: User.Id) {
    this.trackEvent(Message.Email.AddField.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}
