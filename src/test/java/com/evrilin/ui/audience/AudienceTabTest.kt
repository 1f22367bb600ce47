// The Audience tab of the main screen: the page's contacts, as the backend replacement (stubs/server) holds them.
package com.evrilin.ui.audience

import android.view.View
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AudienceTabTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own AppUnderTest, which
     * stopBackend closes afterwards.
     */
    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    @Config(qualifiers = "w360dp-h1000dp") // room below the smart segments banner for the rows
    fun audienceTabListsThePageContacts() {
        app.signIn()
        // The last active page id is stored before launch, so the main screen opens on the page
        // just connected.
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))
        // Two inbound messages through the stub create two contacts on different channels, and the
        // tab must list both.
        app.post("/stub/fb42/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Hi"}""")
        app.post("/stub/fb42/inbound", """{"name":"Max Roe","channel":"sms","text":"Hello","phone":"+15550100"}""")

        val main = app.open(app.openFromLauncher().second)
        main.findViewById<View>(R.id.navigation_audience).performClick()
        // Settling lets the tab switch and the contact load finish before any text is read.
        app.settle()

        // shownTexts gathers the texts shown under the decor view, and the whole list serves as
        // the failure message.
        val texts = app.shownTexts(main.window.decorView)
        assertTrue(texts.toString(), "Ann Lee" in texts && "Max Roe" in texts)
        // the smart segments banner above them tells how to use segments
        assertTrue(app.click(main.window.decorView, main.getString(R.string.how_to_use_smart_segments_part1_title)))
        app.settle()
        assertTrue(main.getString(R.string.how_to_use_smart_segments_description_p1) in app.shownTexts(main.window.decorView))
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    fun aSmartSegmentPickedFromAllSegmentsListsItsMembers() {
        app.signIn()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))
        app.post("/stub/fb42/settings/setProStatus", """{"pro_status":"pro"}""")
        app.post("/stub/fb42/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Hi"}""")
        // The stub's reply carries the new contact's subscriber_id, used below to make Max the
        // only member of one segment.
        val max = app.post("/stub/fb42/inbound", """{"name":"Max Roe","channel":"facebook","text":"Hi"}""")["subscriber_id"]
        (1..6).forEach { app.post("/stub/fb42/smartSegment/create", """{"title":"Segment $it"}""") }
        app.post("/stub/fb42/smartSegment/create", """{"title":"Loyal","subscriber_ids":["$max"]}""") // the seventh: behind "More"
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<View>(R.id.navigation_audience).performClick()
        app.settle()

        val strip = main.findViewById<RecyclerView>(R.id.rv_segment_suggests)
        assertTrue(app.shownTexts(strip).toString(), app.shownTexts(strip).containsAll(listOf("Segment 1", "Segment 2"))) // chips side by side
        // Scrolling to the last adapter position lays out the final item, so its More chip can be
        // found and clicked.
        strip.scrollToPosition(strip.adapter!!.itemCount - 1)
        app.settle()
        assertTrue(app.click(strip, "More")) // lists all the segments
        app.settle()
        assertTrue(app.click(main.window.decorView, "Loyal"))
        app.settle()

        val list = main.findViewById<RecyclerView>(R.id.list)
        val rows = (0 until list.childCount).flatMap { app.shownTexts(list.getChildAt(it)) }
        // Only Max belongs to Loyal, so the filtered list must show him and not Ann.
        assertTrue(rows.toString(), "Max Roe" in rows && "Ann Lee" !in rows)
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    fun aBulkActionOnAllContactsReachesEachOfThem() {
        app.signIn()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))
        // Both contacts' subscriber ids are kept so the test can check at the backend afterwards
        // that each got the sequence.
        val ids = listOf("Ann Lee", "Max Roe").map { app.post("/stub/fb42/inbound", """{"name":"$it","channel":"facebook","text":"Hi"}""")["subscriber_id"] }
        app.post("/stub/fb42/sequence/create", """{"name":"Welcome"}""")
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<View>(R.id.navigation_audience).performClick()
        app.settle()

        val list = main.findViewById<RecyclerView>(R.id.list)
        (0 until list.childCount).map(list::getChildAt).first { "Ann Lee" in app.shownTexts(it) }.performLongClick() // starts selecting
        app.settle()
        // Select all and then show actions opens the actions dialog, from which the sequence
        // subscription item is picked.
        shadowOf(main).clickMenuItem(R.id.action_select_all)
        shadowOf(main).clickMenuItem(R.id.action_show_actions)
        app.settle()
        // The action items live in the latest dialog's window, not in the activity's decor view.
        assertTrue(app.click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.menu_item_subscribe_to_sequence)))
        app.settle()
        assertTrue(app.click(main.window.decorView, "Welcome")) // the sequence picker
        app.settle()

        // Reads each contact's info back from the backend. Exactly one sequence per contact shows
        // that the bulk action reached both, not just the long-pressed one.
        ids.forEach { id ->
            val sequences = (app.get("/mobile/fb42/subscriber/info?subscriber_id=$id")["subscriber"] as Map<*, *>)["sequences"] as List<*>
            assertEquals(1, sequences.size)
        }
    }
}
