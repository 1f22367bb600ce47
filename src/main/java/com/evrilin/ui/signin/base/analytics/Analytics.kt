/*
 * Extension functions on Analytics that each build one generated event object and pass it to
 * trackEvent; they keep no state, so call order does not matter. The sign-in event carries the
 * auth source name plus the device, platform and OS of the registration source. The three
 * continue-click events carry the same four installed-app flags, and the permission-not-granted
 * events carry the originating screen's name.
 */
package com.evrilin.ui.signin.base.analytics

import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toHasFacebookAppParam
import com.evrilin.analytics.toHasFbMessengerAppParam
import com.evrilin.analytics.toHasInstagramAppParam
import com.evrilin.analytics.toHasWhatsAppAppParam
import com.evrilin.analytics.toRegistrationSourceDeviceParam
import com.evrilin.analytics.toRegistrationSourceOsParam
import com.evrilin.analytics.toRegistrationSourcePlatformParam
import com.evrilin.analytics.toScreenNameParam
import com.evrilin.common.AppInstallationChecker
import com.evrilin.data.api.dto.RegistrationSourceDto
import com.evrilin.ui.signin.base.domain.AuthSource
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.Auth
import com.mobile.analytics.generated.OtherOptionsEnabledParam
import com.mobile.analytics.generated.PermissionNotGranted
import com.mobile.analytics.generated.SignInEvent

/**
 * When registrationSource is null, each of the three safe calls yields null, and that null is what
 * the to*Param converters receive.
 */
fun Analytics.trackSignIn(
    source: AuthSource,
    registrationSource: RegistrationSourceDto?,
) = trackEvent(
    SignInEvent(
        channelParam = source.sourceName.toChannelParam(),
        registrationSourceDeviceParam = registrationSource?.device.toRegistrationSourceDeviceParam(),
        registrationSourcePlatformParam = registrationSource?.platform.toRegistrationSourcePlatformParam(),
        registrationSourceOsParam = registrationSource?.os.toRegistrationSourceOsParam(),
    )
)

fun Analytics.trackContinueFbClicked(appInstallationChecker: AppInstallationChecker) {
    // Inside with, hasIg, hasFb, hasFbMessenger and hasWa are read from the checker; the Google
    // and Apple variants below repeat this mapping and differ only in the event class.
    with(appInstallationChecker) {
        trackEvent(
            Auth.ContinueFb.ClickedEvent(
                hasInstagramApp = hasIg.toHasInstagramAppParam(),
                hasFacebookApp = hasFb.toHasFacebookAppParam(),
                hasFbMessengerApp = hasFbMessenger.toHasFbMessengerAppParam(),
                hasWhatsappApp = hasWa.toHasWhatsAppAppParam()
            )
        )
    }
}

fun Analytics.trackContinueGoogleClicked(appInstallationChecker: AppInstallationChecker) {
    with(appInstallationChecker) {
        trackEvent(
            Auth.ContinueGoogle.ClickedEvent(
                hasInstagramApp = hasIg.toHasInstagramAppParam(),
                hasFacebookApp = hasFb.toHasFacebookAppParam(),
                hasFbMessengerApp = hasFbMessenger.toHasFbMessengerAppParam(),
                hasWhatsappApp = hasWa.toHasWhatsAppAppParam()
            )
        )
    }
}

fun Analytics.trackContinueAppleClicked(appInstallationChecker: AppInstallationChecker) {
    with(appInstallationChecker) {
        trackEvent(
            Auth.ContinueApple.ClickedEvent(
                hasInstagramApp = hasIg.toHasInstagramAppParam(),
                hasFacebookApp = hasFb.toHasFacebookAppParam(),
                hasFbMessengerApp = hasFbMessenger.toHasFbMessengerAppParam(),
                hasWhatsappApp = hasWa.toHasWhatsAppAppParam()
            )
        )
    }
}

/**
 * The Google and Apple merge events take no parameters, and a new event object is built on each
 * call.
 */
fun Analytics.trackGoogleNeedMerge() {
    trackEvent(Auth.Google.NeedMergeEvent())
}

fun Analytics.trackAppleNeedMerge() {
    trackEvent(Auth.Apple.NeedMergeEvent())
}

/**
 * The three permission functions differ only in event class; each converts source.name into the
 * screen-name param.
 */
fun Analytics.trackPermissionNotGrantedShown(source: ScreenName) {
    trackEvent(PermissionNotGranted.ShowEvent(source.name.toScreenNameParam()))
}

fun Analytics.trackPermissionNotGrantedRetryClicked(source: ScreenName) {
    trackEvent(PermissionNotGranted.Retry.ClickedEvent(source.name.toScreenNameParam()))
}

fun Analytics.trackPermissionNotGrantedCloseClicked(source: ScreenName) {
    trackEvent(PermissionNotGranted.Close.ClickedEvent(source.name.toScreenNameParam()))
}

fun Analytics.trackOtherOptionClicked() {
    // Fully qualified because the imported Auth refers to the generated package, while this event
    // comes from com.mobile.analytics.event.
    trackEvent(com.mobile.analytics.event.Auth.OtherOptions.ClickedEvent())
}

fun Analytics.trackAuthScreenOpened(otherOptionsEnabled: Boolean) {
    trackEvent(
        Auth.ScreenOpenedEvent(
            otherOptionsEnabled = if (otherOptionsEnabled) OtherOptionsEnabledParam.N1 else OtherOptionsEnabledParam.N0
        )
    )
}
