// An automation's results as the user meets them from the Automations tab: its key metrics from the backend replacement
// (stubs/server), the screen that explains them, and the contacts behind a metric.
package com.evrilin.ui.automations

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment
import com.evrilin.ui.automations.results.metrics.info.KeyMetricsInfoFragment
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1600dp")
class AutomationResultsTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun resultsExplainTheMetricsAndListTheContactsReached() {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        // A flow of the page that was sent to one contact.
        app.post("/stub/quickCampaigns/create", """{"id":98,"title":"Welcome flow","channels":["facebook"],"messages":["Hi!"]}""")
        val ns = (app.post("/mobile/fb$pageId/automation/quickCampaigns/createFlowByQuickCampaign", """{"quick_campaign_id":98}""")["flow"] as Map<*, *>)["ns"]
        val contact = app.post("/stub/fb$pageId/inbound", """{"name":"Ann Lee","text":"hello","avatar":"${app.backend.url}/avatars/ann.png"}""")["subscriber_id"]
        app.post("/mobile/fb$pageId/liveChat/sendFlow", """{"subscriber_id":"$contact","flow_ns":"$ns"}""")
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_automations
        app.settle(40)
        tap(main.window.decorView, "Welcome flow") // the list opens the flow's results
        app.settle(40)

        fun shown() = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filter(Fragment::isResumed)
        tap(main.window.decorView, main.getString(R.string.automation_stats_metrics_title))
        app.settle(40)
        assertTrue(shown().toString(), shown().any { it is KeyMetricsInfoFragment })
        (main as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        app.settle(40)

        tap(main.window.decorView, main.getString(R.string.automation_stats_metrics_total_sends_title))
        app.settle(40)
        assertTrue(shown().toString(), shown().any { it is TaltaRoFragment })
        app.layOutCompose(main.window.decorView) // the list composes its rows as a frame lays it out
        val texts = app.shownTextsWithHostedViews(main.window.decorView)
        assertTrue(texts.toString(), "Ann Lee" in texts)
    }

    @Test
    @Config(qualifiers = "w360dp-h3200dp") // room for a page of contacts and the row under it
    fun aNextPageOfContactsThatFailsToLoadOffersARetry() {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        app.post("/stub/quickCampaigns/create", """{"id":98,"title":"Welcome flow","channels":["facebook"],"messages":["Hi!"]}""")
        val ns = (app.post("/mobile/fb$pageId/automation/quickCampaigns/createFlowByQuickCampaign", """{"quick_campaign_id":98}""")["flow"] as Map<*, *>)["ns"]
        repeat(21) { // one contact more than the backend's page of 20
            val contact = app.post("/stub/fb$pageId/inbound", """{"name":"Contact $it","text":"hello","avatar":"${app.backend.url}/avatars/$it.png"}""")["subscriber_id"]
            app.post("/mobile/fb$pageId/liveChat/sendFlow", """{"subscriber_id":"$contact","flow_ns":"$ns"}""")
        }
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_automations
        app.settle(40)
        tap(main.window.decorView, "Welcome flow")
        app.settle(40)
        app.layOutCompose(main.window.decorView)
        tap(main.window.decorView, main.getString(R.string.automation_stats_metrics_total_sends_title))
        app.settle(40)
        app.post("/mobile/fb$pageId/flow/delete", """{"ns":"$ns"}""") // the next page's request now fails
        repeat(3) { app.layOutCompose(main.window.decorView); app.settle(40) } // the list shows, asks for its next page
        val texts = app.shownTextsWithHostedViews(main.window.decorView)
        assertTrue(texts.toString(), texts.any { it.equals(main.getString(R.string.btn_retry), ignoreCase = true) })
    }

    /** Taps what shows [text]: a Compose node with a click action (or its ancestor's), or a clickable view. */
    private fun tap(root: View, text: String) {
        fun clickIn(v: View): Boolean = when {
            !v.isShown -> false
            v is ViewRootForTest && app.click(v, text) -> true
            v is TextView && v.text?.toString() == text -> generateSequence(v as View) { it.parent as? View }.first { it.isClickable }.performClick()
            v is ViewGroup -> (0 until v.childCount).any { clickIn(v.getChildAt(it)) }
            else -> false
        }
        assertTrue("nothing shows $text", clickIn(root))
    }
}
