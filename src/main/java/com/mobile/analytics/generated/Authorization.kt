/*
 * Holds one analytics event for a privacy policy click. Its base parameters are built by toMap
 * from the screen name passed in, and it is tagged with number 10303.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

public sealed class Authorization : Event() {
    public sealed class PrivacyPolicy : Authorization() {
        public class ClickedEvent(
            screenName: ScreenNameParam,
        ) : PrivacyPolicy() {
            override val id: EventId = id(this, 10303)
            override val baseParams: Map<String, Any> = toMap(
                screenName
            )
        }

    }

}
