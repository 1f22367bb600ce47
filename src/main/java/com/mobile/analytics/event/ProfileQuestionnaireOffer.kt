/*
 * A single parameterless event for showing the questionnaire offer, reporting an empty params map.
 */
package com.mobile.analytics.event

sealed class ProfileQuestionnaireOffer : Event() {
    class ShowEvent : ProfileQuestionnaireOffer() {
        override val id = id(this, 10282)
        override val params = emptyMap<String, Any>()
    }
}
