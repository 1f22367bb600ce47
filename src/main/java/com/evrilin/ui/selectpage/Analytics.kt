/*
 * Analytics extensions for the page-selection and questionnaire screens. Each one builds one
 * generated event object and passes it to trackEvent. The ones tied to a page convert its Page.Id
 * with toAccountIdParam first.
 */
package com.evrilin.ui.selectpage

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AccountQuestionnaire
import com.mobile.analytics.generated.SelectAccount

fun Analytics.trackAccountQuestionnaireShown(accountId: Page.Id) {
    trackEvent(
        AccountQuestionnaire.ShowEvent(
            accountIdParam = accountId.toAccountIdParam()
        )
    )
}

fun Analytics.trackAccountQuestionnaireFinished(accountId: Page.Id) {
    trackEvent(
        AccountQuestionnaire.FinishedEvent(
            accountIdParam = accountId.toAccountIdParam()
        )
    )
}

fun Analytics.trackSelectAccountShown() {
    trackEvent(SelectAccount.ShowEvent())
}

fun Analytics.trackSelectAccountSignOutClicked() {
    trackEvent(SelectAccount.SignOut.ClickedEvent())
}

/**
 * The view model sends this when a list item is tapped, before it selects the page and navigates.
 * The id comes from the item's payload.
 */
fun Analytics.trackSelectAccountAccountClicked(accountId: Page.Id) {
    trackEvent(
        SelectAccount.Account.ClickedEvent(
            accountIdParam = accountId.toAccountIdParam()
        )
    )
}
