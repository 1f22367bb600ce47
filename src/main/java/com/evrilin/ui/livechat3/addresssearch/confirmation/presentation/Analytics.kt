/*
 * Analytics extensions record clicks on the send, cancel and back controls of the map dialog, each
 * tagging its event with the page id converted by toAccountIdParam.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Dialog

fun Analytics.trackAddressSearchConfirmationSendClicked(pageId: Page.Id) {
    trackEvent(Dialog.Map.Send.ClickedEvent(toAccountIdParam(pageId)))
}

fun Analytics.trackAddressSearchConfirmationCancelClicked(pageId: Page.Id) {
    trackEvent(Dialog.Map.Cancel.ClickedEvent(toAccountIdParam(pageId)))
}

fun Analytics.trackAddressSearchConfirmationBackClicked(pageId: Page.Id) {
    trackEvent(Dialog.Map.Back.ClickedEvent(toAccountIdParam(pageId)))
}
