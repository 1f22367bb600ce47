/*
 * Analytics extensions that each report one event of the Instagram permission update screen, with
 * the page id converted into the account id parameter.
 */
package com.evrilin.ui.signin.permissions.update.instagram

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.UpdateIgPermissions

/**
 * Call this when the screen is shown, once per opening.
 */
internal fun Analytics.trackUpdateIgPermissionsOpened(pageId: Page.Id) {
    trackEvent(event = UpdateIgPermissions.OpenedEvent(accountIdParam = pageId.toAccountIdParam()))
}

internal fun Analytics.trackUpdateIgPermissionsUpdateClicked(pageId: Page.Id) {
    trackEvent(event = UpdateIgPermissions.Update.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}

internal fun Analytics.trackUpdateIgPermissionsSuccess(pageId: Page.Id) {
    trackEvent(event = UpdateIgPermissions.Update.SuccessEvent(accountIdParam = pageId.toAccountIdParam()))
}

internal fun Analytics.trackUpdateIgPermissionsError(pageId: Page.Id) {
    trackEvent(event = UpdateIgPermissions.Update.ErrorEvent(accountIdParam = pageId.toAccountIdParam()))
}

internal fun Analytics.trackUpdateIgPermissionsBackClicked(pageId: Page.Id) {
    trackEvent(event = UpdateIgPermissions.Back.ClickedEvent(accountIdParam = pageId.toAccountIdParam()))
}
