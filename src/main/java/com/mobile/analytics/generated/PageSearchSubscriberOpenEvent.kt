/*
 * Takes the same account and sub id parameters as PageSearchDialogOpenEvent and maps them the same
 * way; only the class and its numeric code differ.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

class PageSearchSubscriberOpenEvent(accountIdParam: AccountIdParam, subIdParam: SubIdParam) : Event() {
    override val id: EventId = id(this, 10026)
    override val baseParams = toMap(accountIdParam, subIdParam)
}
