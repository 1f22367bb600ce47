package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * The "how to sign up" screen's events, which ui/signin/Analytics.kt sends. The code holds no
 * numeric ids for them: they take the next free ones after the highest id in this package.
 */
public sealed class HowTo : Event() {
    public sealed class SignUp : HowTo() {
        public class OpenedEvent(
            screenName: ScreenNameParam,
        ) : SignUp() {
            override val id: EventId = id(this, 10951)
            override val baseParams: Map<String, Any> = toMap(
                screenName
            )
        }

        public class EvrilinLinkEvent : SignUp() {
            override val id: EventId = id(this, 10952)
        }
    }
}
