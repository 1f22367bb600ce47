/*
 * Records clicks on the phone and email shortcut actions in a conversation as analytics events.
 * Each extension converts the page id to an account parameter and the user id to a sub-id
 * parameter. It then builds the event class for its channel and action and passes it to
 * trackEvent. All six functions follow this pattern and differ only in the event class.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Message

/**
 * The phone actions are call, copy and add field; the email functions below use new message where
 * these use call.
 */
internal fun Analytics.trackMessagePhoneCallClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(Message.Phone.Call.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessagePhoneCopyClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(Message.Phone.Copy.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessagePhoneAddFieldClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(Message.Phone.AddField.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessageEmailNewMessageClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(Message.Email.NewMessage.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessageEmailCopyClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(Message.Email.Copy.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}

internal fun Analytics.trackMessageEmailAddFieldClicked(pageId: Page.Id, userId: User.Id) {
    trackEvent(Message.Email.AddField.ClickedEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
}
