/*
 * Builds typed analytics events for the channel-connection flow and its how-to guides. Each
 * function is an extension on Analytics that constructs one generated event object and passes it
 * straight to trackEvent. Callers supply the context for every call: a
 * ConnectChannelAnalyticsSource or ScreenName mapped through toSourceParam, a page id mapped to an
 * account param, and, for some events, an AppInstallationChecker whose flags are read at the
 * moment of the call. The functions keep no state and need no call order, so each can be fired on
 * its own. The private Boolean helpers at the end of the file convert the per-channel connected
 * flags.
 */
package com.evrilin.ui.signin.connect.base

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toHasFacebookAppParam
import com.evrilin.analytics.toHasFbMessengerAppParam
import com.evrilin.analytics.toHasInstagramAppParam
import com.evrilin.analytics.toHasWhatsAppAppParam
import com.evrilin.analytics.toSourceParam
import com.evrilin.analytics.ScreenName
import com.evrilin.common.AppInstallationChecker
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.toLong
import com.evrilin.ui.signin.base.domain.AuthSource
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.ChannelFbConnectedParam
import com.mobile.analytics.generated.ChannelIgConnectedParam
import com.mobile.analytics.generated.ChannelTgConnectedParam
import com.mobile.analytics.generated.ChannelTikTokConnectedParam
import com.mobile.analytics.generated.ChannelWaConnectedParam
import com.mobile.analytics.generated.ConnectChannel
import com.mobile.analytics.generated.HowToConnectTelegram
import com.mobile.analytics.event.HowToConnectWhatsApp
import com.mobile.analytics.generated.Settings

/**
 * Reports the connect screen opening together with the install state of four apps, as the checker
 * reports it at this call.
 */
fun Analytics.trackConnectChannelsShown(
    analyticsSource: ConnectChannelAnalyticsSource,
    appInstallationChecker: AppInstallationChecker
) {
    trackEvent(
        ConnectChannel.OpenedEvent(
            source = analyticsSource.toSourceParam(),
            hasInstagramApp = appInstallationChecker.hasIg.toHasInstagramAppParam(),
            hasFacebookApp = appInstallationChecker.hasFb.toHasFacebookAppParam(),
            hasFbMessengerApp = appInstallationChecker.hasFbMessenger.toHasFbMessengerAppParam(),
            hasWhatsappApp = appInstallationChecker.hasWa.toHasWhatsAppAppParam()
        )
    )
}

/**
 * Records which of five channels are already connected. Each flag is a membership test on
 * connectedChannels, so an empty list reports all five as not connected, and duplicate entries
 * change nothing. Any other ids in the list are not reported.
 */
fun Analytics.trackConnectChannelsLoaded(
    analyticsSource: ConnectChannelAnalyticsSource,
    connectedChannels: List<ChannelId>
) {
    trackEvent(
        ConnectChannel.ChannelsLoadedEvent(
            source = analyticsSource.toSourceParam(),
            isInstagramConnected = connectedChannels.contains(ChannelId.Instagram).toIsInstagramConnectedParam(),
            isFacebookConnected = connectedChannels.contains(ChannelId.Facebook).toIsFacebookConnectedParam(),
            isTikTokConnected = connectedChannels.contains(ChannelId.TikTok)
                .toIsTikTokConnectedParam(),
            isWhatsappConnected = connectedChannels.contains(ChannelId.Whatsapp).toIsWhatsappConnectedParam(),
            isTelegramConnected = connectedChannels.contains(ChannelId.Telegram).toIsTelegramConnectedParam()
        )
    )
}

/**
 * Logs a tap on the Facebook connect option. With no pageId, the account param falls back to
 * AccountIdParam(0), so the event is still sent with account 0 rather than skipped. The channel
 * param is built from the AuthSource constant's name, so renaming a constant changes the reported
 * value.
 */
fun Analytics.trackConnectChannelsConnectFacebookClicked(
    pageId: Page.Id? = null,
    authSource: AuthSource,
    analyticsSource: ConnectChannelAnalyticsSource = ConnectChannelAnalyticsSource.AUTHORIZATION,
    appInstallationChecker: AppInstallationChecker
) {
    trackEvent(
        ConnectChannel.ConnectFb.ClickedEvent(
            accountId = pageId?.toAccountIdParam() ?: AccountIdParam(0),
            channel = authSource.name.toChannelParam(),
            source = analyticsSource.toSourceParam(),
            hasInstagramApp = appInstallationChecker.hasIg.toHasInstagramAppParam(),
            hasFacebookApp = appInstallationChecker.hasFb.toHasFacebookAppParam(),
            hasFbMessengerApp = appInstallationChecker.hasFbMessenger.toHasFbMessengerAppParam(),
            hasWhatsappApp = appInstallationChecker.hasWa.toHasWhatsAppAppParam()
        )
    )
}

/**
 * Has the same shape as the Facebook click but is reported through the FensaLia event type. The
 * source defaults to AUTHORIZATION, so callers in the ACCOUNT_CHANNELS flow must pass it
 * explicitly, or their clicks are attributed to AUTHORIZATION.
 */
fun Analytics.trackConnectChannelsConnectInstagramClicked(
    pageId: Page.Id? = null,
    authSource: AuthSource,
    analyticsSource: ConnectChannelAnalyticsSource = ConnectChannelAnalyticsSource.AUTHORIZATION,
    appInstallationChecker: AppInstallationChecker
) {
    trackEvent(
        ConnectChannel.FensaLia.ClickedEvent(
            accountId = pageId?.toAccountIdParam() ?: AccountIdParam(0),
            channel = authSource.name.toChannelParam(),
            source = analyticsSource.toSourceParam(),
            hasInstagramApp = appInstallationChecker.hasIg.toHasInstagramAppParam(),
            hasFacebookApp = appInstallationChecker.hasFb.toHasFacebookAppParam(),
            hasFbMessengerApp = appInstallationChecker.hasFbMessenger.toHasFbMessengerAppParam(),
            hasWhatsappApp = appInstallationChecker.hasWa.toHasWhatsAppAppParam()
        )
    )
}

/**
 * Sends the TikTok click with the same app-install fields and the same zero account fallback as
 * the Facebook and Instagram clicks.
 */
fun Analytics.trackConnectChannelsConnectTikTokClicked(
    pageId: Page.Id? = null,
    authSource: AuthSource,
    analyticsSource: ConnectChannelAnalyticsSource = ConnectChannelAnalyticsSource.AUTHORIZATION,
    appInstallationChecker: AppInstallationChecker
) {
    trackEvent(
        ConnectChannel.ConnectTiktok.ClickedEvent(
            accountId = pageId?.toAccountIdParam() ?: AccountIdParam(0L),
            channel = authSource.name.toChannelParam(),
            source = analyticsSource.toSourceParam(),
            hasInstagramApp = appInstallationChecker.hasIg.toHasInstagramAppParam(),
            hasFacebookApp = appInstallationChecker.hasFb.toHasFacebookAppParam(),
            hasFbMessengerApp = appInstallationChecker.hasFbMessenger.toHasFbMessengerAppParam(),
            hasWhatsappApp = appInstallationChecker.hasWa.toHasWhatsAppAppParam()
        )
    )
}

/**
 * Unlike the Facebook, Instagram and TikTok clicks, this WhatsApp event carries no app-install
 * fields, and neither do the Telegram, SMS and email clicks below, so none of them needs an
 * AppInstallationChecker.
 */
fun Analytics.trackConnectChannelsConnectWhatsappClicked(
    pageId: Page.Id? = null,
    authSource: AuthSource,
    analyticsSource: ConnectChannelAnalyticsSource = ConnectChannelAnalyticsSource.AUTHORIZATION
) {
    trackEvent(
        ConnectChannel.ConnectWa.ClickedEvent(
            accountId = pageId?.toAccountIdParam() ?: AccountIdParam(0),
            channel = authSource.name.toChannelParam(),
            source = analyticsSource.toSourceParam()
        )
    )
}

fun Analytics.trackConnectChannelsConnectTelegramClicked(
    pageId: Page.Id? = null,
    authSource: AuthSource,
    analyticsSource: ConnectChannelAnalyticsSource = ConnectChannelAnalyticsSource.AUTHORIZATION
) {
    trackEvent(
        ConnectChannel.ConnectTg.ClickedEvent(
            accountId = pageId?.toAccountIdParam() ?: AccountIdParam(0),
            channel = authSource.name.toChannelParam(),
            source = analyticsSource.toSourceParam()
        )
    )
}

fun Analytics.trackConnectChannelsConnectSmsClicked(
    pageId: Page.Id? = null,
    authSource: AuthSource,
    analyticsSource: ConnectChannelAnalyticsSource = ConnectChannelAnalyticsSource.AUTHORIZATION
) {
    trackEvent(
        ConnectChannel.ConnectSms.ClickedEvent(
            accountId = pageId?.toAccountIdParam() ?: AccountIdParam(0),
            channel = authSource.name.toChannelParam(),
            source = analyticsSource.toSourceParam()
        )
    )
}

fun Analytics.trackConnectChannelsConnectEmailClicked(
    pageId: Page.Id? = null,
    authSource: AuthSource,
    analyticsSource: ConnectChannelAnalyticsSource = ConnectChannelAnalyticsSource.AUTHORIZATION
) {
    trackEvent(
        ConnectChannel.ConnectEmail.ClickedEvent(
            accountId = pageId?.toAccountIdParam() ?: AccountIdParam(0),
            channel = authSource.name.toChannelParam(),
            source = analyticsSource.toSourceParam()
        )
    )
}

/**
 * Takes no parameters, so the event carries no source or account; the same holds for the continue
 * click below.
 */
fun Analytics.trackConnectChannelsAlreadyHaveAccountClicked() {
    trackEvent(
        ConnectChannel.AlreadyHaveAccount.ClickedEvent()
    )
}

fun Analytics.trackConnectChannelsContinueClicked() {
    trackEvent(
        ConnectChannel.Continue.ClickedEvent()
    )
}

/**
 * Attaches only the source, which lets back presses from the two ConnectChannelAnalyticsSource
 * flows be told apart.
 */
fun Analytics.trackConnectChannelsBackClicked(
    analyticsSource: ConnectChannelAnalyticsSource = ConnectChannelAnalyticsSource.AUTHORIZATION
) {
    trackEvent(
        ConnectChannel.BackButton.ClickedEvent(
            source = analyticsSource.toSourceParam()
        )
    )
}

/**
 * Unlike the connect clicks, every how-to guide event requires a pageId. Only the opened events
 * also record the launching screen, through ScreenName.toSourceParam.
 */
fun Analytics.trackHowToConnectWhatsAppOpened(pageId: Page.Id, source: ScreenName) {
    trackEvent(
        HowToConnectWhatsApp.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            sourceParam = source.toSourceParam()
        )
    )
}

fun Analytics.trackHowToConnectWhatsAppSettingsLinkClicked(pageId: Page.Id) {
    trackEvent(
        HowToConnectWhatsApp.SettingsLink.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHowToConnectWhatsAppWhatsAppLinkClicked(pageId: Page.Id) {
    trackEvent(
        HowToConnectWhatsApp.WhatsAppLink.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHowToConnectWhatsAppClosed(pageId: Page.Id) {
    trackEvent(
        HowToConnectWhatsApp.ClosedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHowToConnectTelegramOpened(pageId: Page.Id, source: ScreenName) {
    trackEvent(
        HowToConnectTelegram.OpenedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            sourceParam = source.toSourceParam()
        )
    )
}

fun Analytics.trackHowToConnectTelegramWhatsAppLinkClicked(pageId: Page.Id) {
    trackEvent(
        HowToConnectTelegram.TelegramLink.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

fun Analytics.trackHowToConnectTelegramClosed(pageId: Page.Id) {
    trackEvent(
        HowToConnectTelegram.ClosedEvent(
            accountIdParam = pageId.toAccountIdParam()
        )
    )
}

/**
 * Reports under the Settings.Channels event group rather than ConnectChannel. It builds the
 * channel param from the ChannelId itself, not from an AuthSource name as the connect clicks do.
 */
fun Analytics.trackChannelShareLinkClicked(pageId: Page.Id, channel: ChannelId) {
    trackEvent(
        Settings.Channels.ShareLink.ClickedEvent(
            accountIdParam = pageId.toAccountIdParam(),
            channelParam = channel.toChannelParam()
        )
    )
}

/**
 * Each helper wraps a connected flag in its channel-specific param, built from the value the
 * Boolean's toLong extension produces.
 */
private fun Boolean.toIsInstagramConnectedParam() = ChannelIgConnectedParam(toLong())

private fun Boolean.toIsFacebookConnectedParam() = ChannelFbConnectedParam(toLong())

private fun Boolean.toIsTikTokConnectedParam() = ChannelTikTokConnectedParam(toLong())

private fun Boolean.toIsWhatsappConnectedParam() = ChannelWaConnectedParam(toLong())

private fun Boolean.toIsTelegramConnectedParam() = ChannelTgConnectedParam(toLong())
