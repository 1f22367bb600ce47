/*
 * Defines one click event for a setup template, building its params from the account, the channel
 * and the automation type, in that order.
 */
package com.mobile.analytics.event

sealed class AutomationsSetupTemplate: Event() {
    class ClickedEvent(accountIdParam: AccountIdParam, channelParam: ChannelParam, automationTypeParam: AutomationTypeParam): AutomationsSetupTemplate() {
        override val id: EventId = id(10725)
        override val params: Map<String, Any> = toMap(accountIdParam, channelParam, automationTypeParam)
    }
}
