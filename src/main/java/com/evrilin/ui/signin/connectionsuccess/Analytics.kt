/*
 * Two Analytics extensions report that the connection-success screen was opened or that its
 * go-to-questionnaire button was clicked, each converting the page id with toAccountIdParam before
 * calling trackEvent.
 */
package com.evrilin.ui.signin.connectionsuccess

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Questionnaire

fun Analytics.trackChannelConnectionSuccessScreenOpened(pageId: Page.Id) {
    trackEvent(Questionnaire.ChannelConnectionSuccess.OpenedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackChannelConnectionSuccessGoToQuestionnaireClicked(pageId: Page.Id) {
    trackEvent(Questionnaire.ChannelConnectionSuccess.GoToQuestions.ClickedEvent(pageId.toAccountIdParam()))
}
