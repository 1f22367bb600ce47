/*
 * Adds an Analytics extension that sends one freshly built RedirectToAccount.OpenedEvent per call.
 */
package com.evrilin.ui.signin.existingprofile

import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.RedirectToAccount

fun Analytics.trackExistingProfileFoundWarningShown() {
    trackEvent(
        RedirectToAccount.OpenedEvent(),
    )
}
