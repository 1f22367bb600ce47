/*
 * Defines two onboarding events: a chat button click, which records a ButtonIndexParam and an
 * IsLastParam through toMap, and a sign-in click with no parameters.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class AuthOnboarding private constructor() : Event() {

    sealed class ChatButton private constructor() : AuthOnboarding() {

        class ClickedEvent constructor(
            buttonIndexParam: ButtonIndexParam,
            isLastParam: IsLastParam
        ) : ChatButton() {

            override val id = id(this, 10625)

            override val baseParams = toMap(
                buttonIndexParam,
                isLastParam
            )

        }

    }

    sealed class SignIn private constructor() : AuthOnboarding() {

        class ClickedEvent : SignIn() {

            override val id = id(this, 10624)

            /**
             * With no parameters, the base map is set to an empty map instead of being built by
             * toMap.
             */
            override val baseParams = emptyMap<String, Any>()

        }

    }

}
