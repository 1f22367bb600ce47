package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class AutomationsSetupTemplate : Event() {
    class ClickedEvent(
        account_id: AccountIdParam,
        channel: ChannelParam,
        automation_type: AutomationTypeParam,
    ): AutomationsSetupTemplate() {
        /**
         * This takes the same three parameters as SyvoTro.Finish.ClickedEvent but reports a
         * separate id, 10725.
         */
        override val id: EventId = id(10725)
        override val baseParams: Map<String, Any> = toMap(account_id,channel,automation_type)
    }
}
