/*
 * Records the send, cancel and back clicks on the confirmation screen, each as a Dialog.Map click
 * event carrying the page id converted with toAccountIdParam.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Dialog

fun Analytics.trackAddressSearchConfirmationSendClicked(pageId: Page.Id){
  trackEvent(Dialog.Map.Send.ClickedEvent(pageId.toAccountIdParam()))
}
fun Analytics.trackAddressSearchConfirmationCancelClicked(pageId: Page.Id){
  trackEvent(Dialog.Map.Cancel.ClickedEvent(pageId.toAccountIdParam()))
}
fun Analytics.trackAddressSearchConfirmationBackClicked(pageId: Page.Id){
  trackEvent(Dialog.Map.Back.ClickedEvent(pageId.toAccountIdParam()))
}
