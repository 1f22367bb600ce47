/*
 * Single analytics event for a privacy-policy click, tagged with id 10303 and the ScreenNameParam
 * passed in.
 */
package com.mobile.analytics.event

sealed class Authorization : Event() {

    sealed class PrivacyPolicy : Authorization() {

        class ClickedEvent(
            screenNameParam: ScreenNameParam
        ) : PrivacyPolicy() {
            override val id: EventId = id(10303)
            override val params: Map<String, Any> = arrayOf(
                screenNameParam
            ).toMap()
        }
    }
}
