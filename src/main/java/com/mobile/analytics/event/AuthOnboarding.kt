/*
 * Onboarding analytics events: a sign-in click with no params, and a chat-button click carrying
 * ButtonIndexParam and IsLastParam in that order.
 */
package com.mobile.analytics.event

sealed class AuthOnboarding : Event() {

    sealed class SignIn : AuthOnboarding() {

        /**
         * Takes no arguments, so every instance reports id 10624 and an empty map.
         */
        class ClickedEvent : SignIn() {
            override val id: EventId = id(10624)
            override val params: Map<String, Any> = emptyMap()
        }
    }

    sealed class ChatButton : AuthOnboarding() {

        class ClickedEvent(
            buttonIndexParam: ButtonIndexParam,
            isLastParam: IsLastParam
        ) : ChatButton() {
            override val id: EventId = id(10625)
            override val params: Map<String, Any> = arrayOf(
                buttonIndexParam,
                isLastParam
            ).toMap()
        }
    }
}
