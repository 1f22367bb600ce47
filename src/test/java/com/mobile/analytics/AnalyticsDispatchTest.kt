// An event built from a page id goes through Analytics to every tracker, with its id, name and params.
package com.mobile.analytics

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toStoryIdParam
import com.evrilin.domain.entity.Page
import com.mobile.analytics.event.Event
import com.mobile.analytics.generated.Story
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsDispatchTest {

    /**
     * Collects every event it is handed, in order, so the test can compare what each tracker
     * received.
     */
    private class Recorder : AnalyticsTracker {
        val events = mutableListOf<Event>()
        override fun trackEvent(event: Event) {
            events += event
        }
    }

    @Test
    fun eventReachesEveryTrackerWithItsParams() {
        val first = Recorder()
        val second = Recorder()

        // A single track call is made with both recorders registered, so any duplication or
        // omission would show in the counts below.
        Analytics(listOf(first, second)).track(
            Story.ActionClickEvent(Page.Id("42").toAccountIdParam(), 7.toStoryIdParam())
        )

        assertEquals(1, first.events.size)
        // Comparing the whole lists checks that the second tracker received an equal single event.
        assertEquals(first.events, second.events)
        val event = first.events.single()
        assertEquals(10206, event.id.id)
        assertEquals("story_action_click", event.name)
        // The page id string "42" is expected back as a Long and the Int 7 as a String, so the
        // param builders convert the types.
        assertEquals(mapOf("account_id" to 42L, "story_id" to "7"), event.params)
    }
}
