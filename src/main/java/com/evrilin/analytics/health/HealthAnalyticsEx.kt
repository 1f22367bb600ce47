/*
 * One-line helpers turn a failure into a HealthEvent with a message and a severity level, and are
 * called as HealthMetricsTracker.trackX on the companion. Each helper builds the event and passes
 * it straight to the HealthMetricsTrackers singleton. That singleton forwards it to whatever
 * trackers were registered through init, so events reported before init reach no tracker.
 */
package com.evrilin.analytics.health

/**
 * The nullable cause is wrapped in a new RuntimeException so Oops always receives a non-null
 * Throwable; with a null cause the wrapper simply has no cause.
 */
fun HealthMetricsTracker.Companion.trackOopsScreen(cause: Throwable?) {
    HealthMetricsTrackers.trackEvent(HealthEvent.Oops(RuntimeException(cause)), "Oops was caught", HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackPushTokenSyncException(cause: Throwable) {
    HealthMetricsTrackers.trackEvent(HealthEvent.Push.Sync(cause), "Push token sync failed", HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackUnsupportedMessage(type: String) {
    // No message is passed, so the empty-string default declared on
    // HealthMetricsTracker.trackEvent applies; the type is kept only in the event's "channel"
    // prop.
    HealthMetricsTrackers.trackEvent(HealthEvent.UnsupportedMessage(type), level = HealthMetricsTracker.Level.WARNING)
}

fun HealthMetricsTracker.Companion.trackChannelParsingError(channel: String, cause: Throwable) {
    // orEmpty turns a null exception message into an empty string.
    HealthMetricsTrackers.trackEvent(HealthEvent.ChannelParsingException(channel, cause), cause.message.orEmpty(), HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackGeneralParsingError(type: HealthEvent.ParsingException.ParsingType, path: String? = null, fromSocket: Boolean, cause: Throwable) {
    HealthMetricsTrackers.trackEvent(HealthEvent.ParsingException(type, path, fromSocket, cause), cause.message.orEmpty(), HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackDatabaseException(query: String, cause: Throwable) {
    HealthMetricsTrackers.trackEvent(HealthEvent.DatabaseException(query, cause), cause.message.orEmpty(), HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackLogoutException(cause: Throwable) {
    HealthMetricsTrackers.trackEvent(HealthEvent.LogoutException(cause), cause.message.orEmpty(), HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackDeeplinkParsingException(deeplink: String) {
    HealthMetricsTrackers.trackEvent(HealthEvent.DeeplinkEvent.ParsingException(deeplink), "Failure when parsing of deeplink: $deeplink", HealthMetricsTracker.Level.WARNING)
}

fun HealthMetricsTracker.Companion.trackDeeplinkNavigationException(deeplink: String) {
    HealthMetricsTrackers.trackEvent(HealthEvent.DeeplinkEvent.UnknownNavigation(deeplink), "Unknown navigation event for deeplink: $deeplink", HealthMetricsTracker.Level.WARNING)
}

fun HealthMetricsTracker.Companion.trackSignInThirdPartySdkException(sdk: HealthEvent.SignInThirdPartySdkException.ThirdPartySdk, cause: Throwable) {
    HealthMetricsTrackers.trackEvent(HealthEvent.SignInThirdPartySdkException(sdk, cause), cause.message.orEmpty(), HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackAnalyticsSendingException(event: String, cause: Throwable) {
    // The event name appears only in the message text; the HealthEvent itself carries just the
    // cause.
    HealthMetricsTrackers.trackEvent(HealthEvent.AnalyticsSendingException(cause), "Failure to send an event: $event", HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackSnackbarIgnored(text: String) {
    // IgnoredSnackbar is one shared object, so the snackbar text survives only in the message.
    HealthMetricsTrackers.trackEvent(HealthEvent.IgnoredSnackbar, "Snackbar was not showed with message: $text", HealthMetricsTracker.Level.WARNING)
}

fun HealthMetricsTracker.Companion.trackSocketConnectionException(cause: Throwable) {
    HealthMetricsTrackers.trackEvent(HealthEvent.Socket.ConnectionException(cause), level = HealthMetricsTracker.Level.ERROR)
}

fun HealthMetricsTracker.Companion.trackSocketUnexpectedClosed(code: Int, reason: String) {
    // The close code and reason travel as event props, e.g. code 1006 becomes the string "1006";
    // the message stays empty.
    HealthMetricsTrackers.trackEvent(HealthEvent.Socket.UnexpectedClosed(code, reason), level = HealthMetricsTracker.Level.ERROR)
}
