/*
 * Single error event that records both the account id and the error type, a sealed string value,
 * in its baseParams via toMap.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ProError : Event() {

    class OpenedEvent(accountIdParam: AccountIdParam, proErrorTypeParam: ProErrorTypeParam) : ProError() {
        override val id: EventId = id(this, 10582)
        override val baseParams = toMap(accountIdParam, proErrorTypeParam)
    }

}
