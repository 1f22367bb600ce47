/*
 * Analytics events for clicks on the two links of the SMS connection help. Each leaf class fixes
 * its own id number and builds its params with toMap from the account and source it is given.
 */
package com.mobile.analytics.event

sealed class HowToConnectSms: Event() {

    sealed class SmsLink: HowToConnectSms() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceParam: SourceParam,
        ): SmsLink() {
            override val id: EventId = this.id(10315)
            override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
        }
    }

    /**
     * The params match the SMS link click, and only the distinct id tells the two clicks apart.
     */
    sealed class SettingsLink: HowToConnectSms() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            sourceParam: SourceParam,
        ): SettingsLink() {
            override val id: EventId = this.id(10313)
            override val params: Map<String, Any> = toMap(accountIdParam, sourceParam)
        }
    }
}
