/*
 * Adds three Analytics extensions that send questionnaire events for opened, finished and close
 * clicked. Each builds its event with the page id converted by toAccountIdParam and returns
 * trackEvent's result.
 */
package com.evrilin.ui.questionnaire

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Questionnaire

fun Analytics.trackAccountQuestionnaireOpened(pageId: Page.Id) = trackEvent(
    Questionnaire.OpenedEvent(
        accountIdParam = pageId.toAccountIdParam()
    )
)

fun Analytics.trackAccountQuestionnaireFinished(pageId: Page.Id) = trackEvent(
    Questionnaire.FinishedEvent(
        accountIdParam = pageId.toAccountIdParam()
    )
)

fun Analytics.trackAccountQuestionnaireCloseClicked(pageId: Page.Id) = trackEvent(
    Questionnaire.Close.ClickedEvent(
        accountIdParam = pageId.toAccountIdParam()
    )
)
