/*
 * Extension that sends the flow rename action-clicked event, tagged with the page id converted to
 * an account id parameter.
 */
package com.evrilin.ui.automations.flowrename

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AutomationFlow

internal fun Analytics.trackFlowRenameActionClicked(pageId: Page.Id) {
    trackEvent(
        AutomationFlow.Rename.Action.ClickedEvent(pageId.toAccountIdParam())
    )
}
