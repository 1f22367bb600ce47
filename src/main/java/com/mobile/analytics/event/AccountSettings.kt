/*
 * Defines the analytics event for a click on account channels, nested under Channels. It reports
 * both the account id and the source.
 */
package com.mobile.analytics.event

sealed class AccountSettings : Event() {

    sealed class Channels : AccountSettings() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceParam: SourceParam
        ) : Channels() {
            override val id = id(10317)
            override val params = arrayOf(accountIdParam, sourceParam).toMap()
        }
    }

}
