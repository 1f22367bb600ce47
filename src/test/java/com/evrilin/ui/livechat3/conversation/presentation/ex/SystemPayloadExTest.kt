// A label change in a conversation shows as a system message: labels both added and removed read as "moved".
package com.evrilin.ui.livechat3.conversation.presentation.ex

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.ui.livechat.conversation.base.presentation.ex.asText as chatAsText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SystemPayloadExTest {

    /**
     * Zone for page "p1", named "UTC" with offset "+00:00", passed to every asText call below.
     */
    private val timeZone = BotTimeZone(Page.Id("p1"), "UTC", "+00:00", 0L)

    @Test
    fun labelsAddedAndRemovedReadAsMoved() {
        // One label added ("VIP") and one removed ("Lead"): with both lists non-empty, the "moved"
        // string is chosen.
        val text = SystemPayload.SubscriberLabelsUpdated("Ann", listOf("VIP"), listOf("Lead")).asText(timeZone)
        // The cast fails the test if asText returns anything other than a resource text.
        assertEquals(R.string.sys_message_subscriber_labels_moved, (text as TextValue2.Resource).id)
    }

    @Test
    fun labelsOnlyAddedReadAsAdded() {
        // Labels only added, with an empty removed list, select the "added" string.
        val text = SystemPayload.SubscriberLabelsUpdated("Ann", listOf("VIP"), emptyList()).asText(timeZone)
        assertEquals(R.string.sys_message_subscriber_labels_added, (text as TextValue2.Resource).id)
    }

    @Test
    fun aScheduledSequenceMessageShowsItsDayAndYear() {
        val tsMs = 1_700_000_000_000L
        // Uses the live chat package's asText (imported as chatAsText) instead of this package's
        // for the scheduled sequence payload.
        val text = SystemPayload.SeqMsgScheduled("Welcome", tsMs).chatAsText(timeZone) as TextValue2.Resource
        // Reads the second format argument, which holds the scheduled time, as the application
        // context renders it.
        val shown = text.arguments()[1].getText(RuntimeEnvironment.getApplication()).toString()
        // The expected text formats the same instant with the US pattern "MMM d, yyyy HH:mm" in
        // the JVM's default zone, so both the day and the year must appear.
        assertEquals(SimpleDateFormat("MMM d, yyyy HH:mm", Locale.US).format(Date(tsMs)), shown)
    }
}
