/*
 * Reports settings screen clicks to Analytics. A useful-resource click sends the account id and
 * the type's representation string. Sign-out sends an event with no parameters.
 */
package com.evrilin.ui.settings.base2

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Settings

fun Analytics.trackSettingsUsefulResourcesClick(
    accountId: Page.Id,
    type: UsefulResourceType,
) {
    trackEvent(
        Settings.UsefulResource.ClickedEvent(
            accountIdParam = accountId.toAccountIdParam(),
            typeParam = type.representation.toTypeParam(),
        )
    )
}

fun Analytics.trackSettingsSignOutClick() {
    trackEvent(Settings.SignOut.ClickedEvent())
}
