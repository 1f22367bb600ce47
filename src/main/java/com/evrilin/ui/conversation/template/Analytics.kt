/*
 * Extension functions that report template selection and closing to Analytics; each builds its
 * event around the account parameter that toAccountIdParam derives from the given page id.
 */
package com.evrilin.ui.conversation.template

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.SelectWaTemplate

internal fun Analytics.trackSelectWaTemplateSelected(pageId: Page.Id) {
    trackEvent(
        event = SelectWaTemplate.Template.SelectedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

internal fun Analytics.trackSelectWaTemplateClosed(pageId: Page.Id) {
    trackEvent(
        event = SelectWaTemplate.ClosedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}
