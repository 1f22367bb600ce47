/*
 * Extension functions on Analytics that each build one generated sign-in, onboarding, how-to or
 * install event and pass it to trackEvent. Callers supply plain values, and these functions wrap
 * them in the event's parameter types.
 */
package com.evrilin.ui.signin

import com.evrilin.analytics.toIpAddressParam
import com.evrilin.analytics.toParam
import com.mobile.analytics.Analytics
import com.mobile.analytics.generated.App
import com.mobile.analytics.generated.AuthOnboarding
import com.mobile.analytics.generated.Authorization
import com.mobile.analytics.generated.ButtonIndexParam
import com.mobile.analytics.generated.FbIdParam
import com.mobile.analytics.generated.HowTo
import com.mobile.analytics.generated.IsLastParam
import com.mobile.analytics.generated.NotRegistredEvent
import com.mobile.analytics.generated.TermOfServiceEvent
import com.evrilin.analytics.ScreenName

fun Analytics.trackTermOfService() {
    trackEvent(TermOfServiceEvent())
}

fun Analytics.trackPrivacyPolicy(screenName: ScreenName) {
    trackEvent(Authorization.PrivacyPolicy.ClickedEvent(screenName.toParam()))
}

fun Analytics.trackNotRegistered(id: String) {
    trackEvent(NotRegistredEvent(FbIdParam(id)))
}

fun Analytics.trackHowToSignUpOpened(screenName: ScreenName) {
    trackEvent(HowTo.SignUp.OpenedEvent(screenName.toParam()))
}

fun Analytics.trackHowToSignUpEvrilinLink() {
    trackEvent(HowTo.SignUp.EvrilinLinkEvent())
}

/**
 * The nullable address goes to toIpAddressParam unchecked, so this function adds no null handling
 * of its own.
 */
fun Analytics.trackAppInstalled(ipAddress: String?) {
    trackEvent(App.InstalledEvent(ipAddress.toIpAddressParam()))
}

fun Analytics.trackAuthOnboardingSignInClicked() {
    trackEvent(AuthOnboarding.SignIn.ClickedEvent())
}

/**
 * The Int index is widened to Long for ButtonIndexParam, so index 3 is sent as 3L; isLastButton
 * marks the final chat button.
 */
fun Analytics.trackAuthOnboardingChatButtonClicked(buttonIndex: Int, isLastButton: Boolean) {
    trackEvent(AuthOnboarding.ChatButton.ClickedEvent(ButtonIndexParam(buttonIndex.toLong()), IsLastParam(isLastButton)))
}
