/*
 * Extension on Analytics that reports the pro-required dialog opening as a general-type pro error
 * event tagged with the page's account parameter.
 */
package com.evrilin.ui.globalaction.pro

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.ProError
import com.mobile.analytics.generated.ProErrorTypeParam

fun Analytics.trackProRequireDialogOpened(pageId: Page.Id) {
    trackEvent(ProError.OpenedEvent(pageId.toAccountIdParam(), ProErrorTypeParam.General))
}
