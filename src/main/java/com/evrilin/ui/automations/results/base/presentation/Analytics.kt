/*
 * Extension functions on Analytics that send the back-click and edit-click events of the
 * automation results screen. Each event carries the account id param built from the page id and
 * the flow namespace.
 */
package com.evrilin.ui.automations.results.base.presentation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationResult
import com.mobile.analytics.generated.NamespaceParam

fun Analytics.trackAutomationResultsBackClicked(pageId: Page.Id, namespace: String) {
    trackEvent(
        AutomationResult.Back.ClickedEvent(
            pageId.toAccountIdParam(),
            NamespaceParam(namespace),
        )
    )
}

fun Analytics.trackAutomationResultsEditClicked(pageId: Page.Id, namespace: String) {
    trackEvent(
        AutomationResult.Edit.ClickedEvent(
            pageId.toAccountIdParam(),
            NamespaceParam(namespace),
        )
    )
}
