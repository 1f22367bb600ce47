/*
 * Declares one analytics event, EndOfTrialIgAlert.OpenedEvent, with the fixed id 10323 and a
 * baseParams map that toMap builds from its single AccountIdParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class ConnetChannel : Event() {

    sealed class EndOfTrialIgAlert : ConnetChannel() {

        class OpenedEvent(
            accountIdParam: AccountIdParam
        ) : EndOfTrialIgAlert() {
            override val id: EventId = id(10323)
            override val baseParams: Map<String, Any> = arrayOf(
                accountIdParam
            ).toMap()
        }
    }
}
