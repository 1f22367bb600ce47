// The results screen shows who ran an automation as a stack of avatars: all of them when they cover every unique run,
// otherwise at most three plus the count of the rest.
package com.evrilin.ui.automations.results.metrics.common.presentation

import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsBo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MetricsMapperTest {

    private fun runs(avatars: Int, unique: Long) =
        AutomationMetricsBo(AutomationMetricsBo.Metric(40, 2, unique, List(avatars) { "https://a/$it.png" }), null, null).toVs()

    @Test
    fun avatarsCoveringEveryRunAreAllShown() {
        val stack = runs(avatars = 4, unique = 4).sends.avatars!!
        assertEquals(4, stack.avatarUrls.size)
        assertEquals(null, stack.more)
    }

    @Test
    fun manyRunsShowThreeAvatarsAndTheRestAsACount() {
        val stack = runs(avatars = 6, unique = 20).sends.avatars!!
        assertEquals(listOf("https://a/0.png", "https://a/1.png", "https://a/2.png"), stack.avatarUrls.toList())
        assertEquals(17, stack.more)
    }
}
