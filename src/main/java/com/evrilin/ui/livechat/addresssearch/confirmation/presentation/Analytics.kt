/*
 * Extension functions on Analytics that record the map dialog's send, cancel and back clicks. Each
 * one tags its event with the page id, converted to an account id parameter.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Dialog

fun Analytics.trackAddressSearchConfirmationSendClicked(pageId: Page.Id) {
    trackEvent(Dialog.Map.Send.ClickedEvent(accountId = pageId.toAccountIdParam()))
}

fun Analytics.trackAddressSearchConfirmationCancelClicked(pageId: Page.Id) {
    trackEvent(Dialog.Map.Cancel.ClickedEvent(accountId = pageId.toAccountIdParam()))
}

fun Analytics.trackAddressSearchConfirmationBackClicked(pageId: Page.Id) {
    trackEvent(Dialog.Map.Back.ClickedEvent(accountId = pageId.toAccountIdParam()))
}
