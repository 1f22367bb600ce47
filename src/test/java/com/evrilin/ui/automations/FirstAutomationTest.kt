// The guided first automation: the evrilin://first_automation link opens the wizard for the page in use; the user picks a
// business type (its message templates come from the backend), sees the bot's messages and builds the automation, which the
// backend replacement (stubs/server) then holds as a published flow, and the ready screen shows.
package com.evrilin.ui.automations

import android.net.Uri
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FirstAutomationTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun aBusinessTypesMessagesArePublishedAsItsAutomation() {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        app.post("/stub/selfServeSegment/businessTypes", """{"id":"fitness","name":"Fitness","flow_name":"Gym welcome","messages":[
            {"type":"text","title":"Greeting","text":"Want a free class?","enabled":true,"input_example":"Yes please"},
            {"type":"lead_magnet","title":"Guide","text":"Here is our guide","enabled":true,"magnet_type":"url","magnet_value":"guide"},
            {"type":"text","title":"Close","text":"See you on Monday","enabled":true,"input_example":null}]}""")
        app.post("/stub/selfServeSegment/businessTypes", """{"id":"realty","name":"Real Estate","flow_name":"Homes","messages":[]}""")

        val screen = app.open(app.openFromLauncher(Uri.parse("evrilin://first_automation")).second)
        val root = screen.window.decorView
        assertTrue(app.shownTexts(root).toString(), app.shownTexts(root).containsAll(listOf("Fitness", "Real Estate")))

        assertTrue(app.click(root, "Fitness"))
        app.settle()
        app.layOutCompose(root)
        // The bot's messages and the contact's sample answers; the lead magnet is not shown.
        val messages = app.shownTexts(root)
        assertTrue(messages.toString(), messages.containsAll(listOf("Want a free class?", "Yes please", "See you on Monday")) && "Here is our guide" !in messages)

        assertTrue(app.click(root, screen.getString(R.string.first_automation_action_button)))
        app.settle()
        app.layOutCompose(root)
        assertTrue(app.shownTexts(root).toString(), screen.getString(R.string.first_automation_ready_title, "Gym welcome") in app.shownTexts(root))
        // The backend holds the business type's flow, published with the enabled text messages (lead magnets go out disabled).
        val flow = (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).map { (it as Map<*, *>)["flow"] as Map<*, *> }.single()
        assertEquals("Gym welcome", flow["name"])
        val contents = app.get("/mobile/fb$pageId/flow/getData?ns=${flow["ns"]}")["flow"].toString()
        assertTrue(contents, "Want a free class?" in contents && "See you on Monday" in contents && "Here is our guide" !in contents)

        // Edited from the ready screen and built again, the automation is updated in place: still one flow.
        assertTrue(app.click(root, screen.getString(R.string.first_automation_ready_button_edit_title)))
        app.settle()
        app.layOutCompose(root)
        assertTrue(app.click(root, screen.getString(R.string.first_automation_action_button)))
        app.settle()
        app.layOutCompose(root)
        assertTrue(app.shownTexts(root).toString(), screen.getString(R.string.first_automation_ready_title, "Gym welcome") in app.shownTexts(root))
        assertEquals(listOf(flow["ns"]), (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).map { ((it as Map<*, *>)["flow"] as Map<*, *>)["ns"] })
    }
}
