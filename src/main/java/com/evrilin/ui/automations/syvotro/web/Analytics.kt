/*
 * Extension functions on Analytics that report events of the web SyvoTro flow: opening, permission
 * updates, submit success or error, and back clicks. Each wraps its arguments into a generated
 * WebSyvoTro event, converting the page id into an account-id parameter and the edit flag and
 * automation type through shared converters, then passes it to trackEvent.
 */
package com.evrilin.ui.automations.syvotro.web

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.syvotro.base.toAutomationTypeParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.WebSyvoTro

fun Analytics.trackWebSyvoTroOpened(pageId: Page.Id, isEdit: Boolean, automationType: String) {
    trackEvent(
        WebSyvoTro.OpenedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam(),
            automationType.toAutomationTypeParam()
        )
    )
}

/**
 * The permission event carries no edit flag, unlike the other events here.
 */
fun Analytics.trackWebSyvoTroUpdatePermission(pageId: Page.Id, automationType: String) {
    trackEvent(
        WebSyvoTro.UpdatePermissionsEvent(
            pageId.toAccountIdParam(),
            automationType.toAutomationTypeParam()
        )
    )
}

/**
 * Success and error submit events take the same arguments, so the caller picks one by outcome.
 */
fun Analytics.trackWebSyvoTroSubmitSuccess(pageId: Page.Id, isEdit: Boolean, automationType: String) {
    trackEvent(
        WebSyvoTro.Submit.SuccessEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam(),
            automationType.toAutomationTypeParam()
        )
    )
}

fun Analytics.trackWebSyvoTroSubmitError(pageId: Page.Id, isEdit: Boolean, automationType: String) {
    trackEvent(
        WebSyvoTro.Submit.ErrorEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam(),
            automationType.toAutomationTypeParam()
        )
    )
}

fun Analytics.trackWebSyvoTroBackClicked(pageId: Page.Id, isEdit: Boolean, automationType: String) {
    trackEvent(
        WebSyvoTro.Back.ClickedEvent(
            pageId.toAccountIdParam(),
            isEdit.toIsEditParam(),
            automationType.toAutomationTypeParam()
        )
    )
}
