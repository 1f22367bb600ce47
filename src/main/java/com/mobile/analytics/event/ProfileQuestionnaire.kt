/*
 * Show and finish events for the profile questionnaire. Both take no parameters and differ only in
 * their consecutive numeric codes.
 */
package com.mobile.analytics.event

sealed class ProfileQuestionnaire : Event() {
    class ShowEvent : ProfileQuestionnaire() {
        override val id = id(this, 10283)
        override val params = emptyMap<String, Any>()
    }

    class FinishedEvent : ProfileQuestionnaire() {
        override val id = id(this, 10284)
        override val params = emptyMap<String, Any>()
    }
}
