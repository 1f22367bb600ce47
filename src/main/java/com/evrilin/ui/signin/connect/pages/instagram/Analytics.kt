/*
 * Extension functions on Analytics that each build a single event object and pass it straight to
 * trackEvent, keeping no state, so they can be called in any order. Events come from the
 * FensaLiaPage and FensaLia groups. A source string is always wrapped in SourceParam, and Int
 * counts always go through toCountParam. Wherever isMetaWizardEnabled appears, it is sent as
 * IsFbIgWizardEnabledParam.
 */
package com.evrilin.ui.signin.connect.pages.instagram

import com.evrilin.analytics.toCountParam
import com.evrilin.analytics.toFollowersCountParam
import com.evrilin.analytics.toHasFbMessengerAppParam
import com.evrilin.analytics.toHasFacebookAppParam
import com.evrilin.analytics.toHasInstagramAppParam
import com.evrilin.analytics.toHasWhatsAppAppParam
import com.evrilin.common.AppInstallationChecker
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.FensaLia
import com.mobile.analytics.event.FensaLiaPage
import com.mobile.analytics.event.IsFbIgWizardEnabledParam
import com.mobile.analytics.event.SourceParam

//region: Transitions

fun Analytics.trackIgPagesScreenShow(source: String) {
    // The caller's source string is sent as given, with no validation or default applied here.
    trackEvent(FensaLiaPage.OpenedEvent(sourceParam = SourceParam(source)))
}

fun Analytics.trackIgPagesRetryClicked(source: String) {
    trackEvent(FensaLiaPage.Retry.ClickedEvent(sourceParam = SourceParam(source)))
}

fun Analytics.trackIgPagesRefreshClicked(source: String) {
    trackEvent(FensaLiaPage.Refresh.ClickedEvent(sourceParam = SourceParam(source)))
}

/**
 * Refreshing by button and refreshing by swipe log different event classes under
 * FensaLiaPage.Refresh, so the two gestures stay distinguishable.
 */
fun Analytics.trackIgPagesRefreshSwiped(source: String) {
    trackEvent(FensaLiaPage.Refresh.SwipedEvent(sourceParam = SourceParam(source)))
}

fun Analytics.trackIgPagesContinueWithFbClicked(source: String) {
    trackEvent(FensaLiaPage.ContinueWithFb.ClickedEvent(sourceParam = SourceParam(source)))
}

/**
 * Unlike the other click events here, this one carries the wizard flag alongside source.
 */
fun Analytics.trackIgPagesConnectPageClicked(source: String, isMetaWizardEnabled: Boolean) {
    trackEvent(
        FensaLiaPage.ConnectPage.ClickedEvent(
            sourceParam = SourceParam(source),
            isFbIgWizardEnabledParam = IsFbIgWizardEnabledParam(isMetaWizardEnabled)
        )
    )
}

/**
 * Unlike the page events, this one belongs to the FensaLia group and carries no source; the Long
 * count goes through toFollowersCountParam.
 */
fun Analytics.trackIgPagesUnableToConnectPageClicked(followersCount: Long) {
    trackEvent(FensaLia.UnableToConnectPage.ClickedEvent(followersCount.toFollowersCountParam()))
}

/**
 * Distinct from trackFensaLiaPageUnknownError, which logs under FensaLiaPage; pick the one
 * matching the screen's event group.
 */
fun Analytics.trackFensaLiaUnknownError(source: String) {
    trackEvent(FensaLia.UnknownErrorEvent(sourceParam = SourceParam(source)))
}

/**
 * The AccountNotBusiness events take no arguments; the screen opening, closing and each button
 * press are separate event classes under FensaLia.AccountNotBusiness.
 */
fun Analytics.trackFensaLiaAccountNotBusiness() {
    trackEvent(FensaLia.AccountNotBusiness.OpenedEvent())
}
fun Analytics.trackFensaLiaAccountNotBusinessVideoClicked() {
    trackEvent(FensaLia.AccountNotBusiness.Video.ClickedEvent())
}
fun Analytics.trackFensaLiaAccountNotBusinessMoreClicked() {
    trackEvent(FensaLia.AccountNotBusiness.More.ClickedEvent())
}
fun Analytics.trackFensaLiaAccountNotBusinessClosed() {
    trackEvent(FensaLia.AccountNotBusiness.ClosedEvent())
}
fun Analytics.trackFensaLiaAccountNotBusinessItsReadyClicked() {
    trackEvent(FensaLia.AccountNotBusiness.ItsReady.ClickedEvent())
}

/**
 * MessagesNotAllowed mirrors the AccountNotBusiness set of opened, More, closed and ItsReady
 * events, without a Video click.
 */
fun Analytics.trackFensaLiaMessagesNotAllowed() {
    trackEvent(FensaLia.MessagesNotAllowed.OpenedEvent())
}
fun Analytics.trackFensaLiaMessagesNotAllowedMoreClicked() {
    trackEvent(FensaLia.MessagesNotAllowed.More.ClickedEvent())
}
fun Analytics.trackFensaLiaMessagesNotAllowedClosed() {
    trackEvent(FensaLia.MessagesNotAllowed.ClosedEvent())
}
fun Analytics.trackFensaLiaMessagesNotAllowedItsReadyClicked() {
    trackEvent(FensaLia.MessagesNotAllowed.ItsReady.ClickedEvent())
}

/**
 * Unlike the FensaLia screens above, the permissions screen logs under FensaLiaPage and takes a
 * source.
 */
fun Analytics.trackFensaLiaPageNeedPermissionsOpened(source: String) {
    trackEvent(FensaLiaPage.NeedPermissions.OpenedEvent(sourceParam = SourceParam(source)))
}

fun Analytics.trackFensaLiaPageUnknownError(source: String) {
    trackEvent(FensaLiaPage.UnknownErrorEvent(sourceParam = SourceParam(source)))
}

/**
 * The four app-installed flags are read from appInstallationChecker when this runs, each through
 * its own conversion, so the event records what the checker reports at that moment; count, source
 * and wizard flag ride alongside.
 */
fun Analytics.trackFensaLiaPageAccountsLoaded(
    source: String,
    accountsCount: Int,
    appInstallationChecker: AppInstallationChecker,
    isMetaWizardEnabled: Boolean
) {
    trackEvent(
        FensaLiaPage.AccountsLoadedEvent(
            countParam = accountsCount.toCountParam(),
            sourceParam = SourceParam(source),
            hasInstagramAppParam = appInstallationChecker.hasIg.toHasInstagramAppParam(),
            hasFacebookAppParam = appInstallationChecker.hasFb.toHasFacebookAppParam(),
            hasFbMessengerAppParam = appInstallationChecker.hasFbMessenger.toHasFbMessengerAppParam(),
            hasWhatsappAppParam = appInstallationChecker.hasWa.toHasWhatsAppAppParam(),
            isFbIgWizardEnabledParam = IsFbIgWizardEnabledParam(isMetaWizardEnabled)
        )
    )
}

/**
 * pagesCount fills the same countParam slot that accountsCount fills in the accounts-loaded event.
 */
fun Analytics.trackFensaLiaPageConnectAnotherAccountClicked(pagesCount: Int, source: String) {
    trackEvent(
        FensaLiaPage.ConnectAnotherAcc.ClickedEvent(
            countParam = pagesCount.toCountParam(),
            sourceParam = SourceParam(source)
        )
    )
}

/**
 * The four MetaWizardWorkaround functions differ only in the nested event class; each takes just
 * the source.
 */
fun Analytics.trackFensaLiaPageWizardWorkaroundGoToSettingsClicked(source: String) {
    trackEvent(FensaLiaPage.MetaWizardWorkaround.GoToSettings.ClickedEvent(sourceParam = SourceParam(source)))
}

fun Analytics.trackFensaLiaPageWizardWorkaroundExplanationClicked(source: String) {
    trackEvent(FensaLiaPage.MetaWizardWorkaround.Explanation.ClickedEvent(sourceParam = SourceParam(source)))
}

fun Analytics.trackFensaLiaPageWizardWorkaroundContinueWithFbClicked(source: String) {
    trackEvent(FensaLiaPage.MetaWizardWorkaround.ContinueWithFb.ClickedEvent(sourceParam = SourceParam(source)))
}

fun Analytics.trackFensaLiaPageWizardWorkaroundCouldntDisableClicked(source: String) {
    trackEvent(FensaLiaPage.MetaWizardWorkaround.CouldntDisable.ClickedEvent(sourceParam = SourceParam(source)))
}

/**
 * Here the event's arguments are named source and isFbIgWizardEnabled rather than the
 * Param-suffixed names used elsewhere. The wizard flag also comes first in this function's
 * parameters, the reverse of trackIgPagesConnectPageClicked.
 */
fun Analytics.trackFensaLiaPageSuccessfullyConnected(
    isMetaWizardEnabled: Boolean,
    source: String
) {
    trackEvent(
        FensaLiaPage.PageConnect.SuccessEvent(
            source = SourceParam(source),
            isFbIgWizardEnabled = IsFbIgWizardEnabledParam(isMetaWizardEnabled)
        )
    )
}

/**
 * Carries only the account count and, unlike the other FensaLiaPage events here, no source.
 */
fun Analytics.trackFensaLiaPageIDontSeeAnAccountClicked(countOfAccounts: Int) {
    trackEvent(FensaLiaPage.IDontSeeAnAcc.ClickedEvent(countParam = countOfAccounts.toCountParam()))
}
//endregion
