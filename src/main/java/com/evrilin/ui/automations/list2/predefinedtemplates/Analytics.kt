/*
 * Extends Analytics with one event that reports a click on the all-templates entry, tagged with
 * the page id converted to an account id parameter.
 */
package com.evrilin.ui.automations.list2.predefinedtemplates

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationsList

fun Analytics.trackPredefinedTemplatesAllTemplatesClicked(pageId: Page.Id) {
    trackEvent(
        AutomationsList.PredefinedTemplates.AllTemplatesClickedEvent(
            pageId.toAccountIdParam()
        )
    )
}
