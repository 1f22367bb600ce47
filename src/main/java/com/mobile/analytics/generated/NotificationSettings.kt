/*
 * Groups notification-settings analytics events in one sealed hierarchy. Each leaf class fixes its
 * EventId from a numeric code and builds baseParams from the account id with toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class NotificationSettings : Event() {

    /**
     * accountIdParam is a plain constructor parameter, not a property. It is read only while
     * baseParams is initialised.
     */
    class OpenedEvent(accountIdParam: AccountIdParam) : NotificationSettings() {
        override val id: EventId = id(this, 10692)
        override val baseParams = toMap(accountIdParam)
    }

    /**
     * PushWarning is sealed and abstract, so it is never built itself; callers construct its
     * ClickedEvent.
     */
    sealed class PushWarning : NotificationSettings() {
        class ClickedEvent(accountIdParam: AccountIdParam) : PushWarning() {
            override val id: EventId = id(this, 10552)
            override val baseParams = toMap(accountIdParam)
        }
    }

    sealed class UpgradeToPro : NotificationSettings() {
        class ClickedEvent(accountIdParam: AccountIdParam) : UpgradeToPro() {
            override val id: EventId = id(this, 10228)
            override val baseParams = toMap(accountIdParam)
        }
    }

}
