/*
 * Single parameterless event for showing the questionnaire offer, under code 10282, with an empty
 * baseParams map.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id

sealed class ProfileQuestionnaireOffer : Event() {
    class ShowEvent() : ProfileQuestionnaireOffer() {
        override val id: EventId = id(this, 10282)
        override val baseParams: Map<String, Any> = emptyMap()
    }
}
