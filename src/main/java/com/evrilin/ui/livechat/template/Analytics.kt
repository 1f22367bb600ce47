/*
 * Extension functions that report template selection and closing to Analytics, each tagging its
 * event with the page id passed through toAccountIdParam.
 */
package com.evrilin.ui.livechat.template

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.SelectWaTemplate

fun Analytics.trackSelectWaTemplateSelected(pageId: Page.Id) {
    trackEvent(SelectWaTemplate.Template.SelectedEvent(pageId.toAccountIdParam()))
}

fun Analytics.trackSelectWaTemplateClosed(pageId: Page.Id) {
    trackEvent(SelectWaTemplate.ClosedEvent(pageId.toAccountIdParam()))
}
