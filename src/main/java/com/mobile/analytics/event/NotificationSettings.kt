/*
 * Groups the notification settings events: two click events nested under UpgradeToPro and
 * PushWarning, and an OpenedEvent declared directly on NotificationSettings; all three carry only
 * the account parameter.
 */
package com.mobile.analytics.event

sealed class NotificationSettings : Event() {

    sealed class UpgradeToPro : NotificationSettings() {

        class ClickedEvent(accountIdParam: AccountIdParam) : UpgradeToPro() {
            override val id = id(10228)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    sealed class PushWarning : NotificationSettings() {

        class ClickedEvent(accountIdParam: AccountIdParam) : PushWarning() {
            override val id = id(10552)
            override val params = arrayOf(accountIdParam).toMap()
        }
    }

    /**
     * OpenedEvent has no intermediate sealed class, unlike the two click events.
     */
    class OpenedEvent(accountIdParam: AccountIdParam) : NotificationSettings() {
        override val id = id(10692)
        override val params = arrayOf(accountIdParam).toMap()
    }
}
