// The guided first automation: the evrilin://first_automation link opens the wizard for the page in use; the user picks a
// business type (its message templates come from the backend), sees the bot's messages, edits one in the message editor its edit
// icon opens, and builds the automation, which the backend replacement (stubs/server) then holds as a published flow, and the
// ready screen shows.
package com.evrilin.ui.automations

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
        // The flow's name holds an "&", which the wizard's routes carry whole.
        val (screen, pageId) = openFitness()
        val root = screen.window.decorView
        // The bot's messages and the contact's sample answers; the lead magnet is not shown.
        val messages = app.shownTexts(root)
        assertTrue(messages.toString(), messages.containsAll(listOf("Want a free class?", "Yes please", "See you on Monday")) && "Here is our guide" !in messages)

        // The user edits the first message from its edit icon: the editor saves the new text back into the wizard's messages.
        editMessage(screen, "Want a free class?") {
            assertTrue(app.shownTexts(root).toString(), app.shownTexts(root).containsAll(listOf("Greeting", "Want a free class?")))
            setText(root, "Want a free trial class?")
        }
        assertTrue(app.shownTexts(root).toString(), "Want a free trial class?" in app.shownTexts(root) && "Want a free class?" !in app.shownTexts(root))

        assertTrue(app.click(root, screen.getString(R.string.first_automation_action_button)))
        app.settle()
        app.layOutCompose(root)
        assertTrue(app.shownTexts(root).toString(), screen.getString(R.string.first_automation_ready_title, "Gym & spa welcome") in app.shownTexts(root))
        // The backend holds the business type's flow, published with the enabled text messages (lead magnets go out disabled).
        val flow = (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).map { (it as Map<*, *>)["flow"] as Map<*, *> }.single()
        assertEquals("Gym & spa welcome", flow["name"])
        val contents = app.get("/mobile/fb$pageId/flow/getData?ns=${flow["ns"]}")["flow"].toString()
        assertTrue(contents, "Want a free trial class?" in contents && "See you on Monday" in contents && "Here is our guide" !in contents)

        // Edited from the ready screen and built again, the automation is updated in place: still one flow.
        assertTrue(app.click(root, screen.getString(R.string.first_automation_ready_button_edit_title)))
        app.settle()
        app.layOutCompose(root)
        assertTrue(app.click(root, screen.getString(R.string.first_automation_action_button)))
        app.settle()
        app.layOutCompose(root)
        assertTrue(app.shownTexts(root).toString(), screen.getString(R.string.first_automation_ready_title, "Gym & spa welcome") in app.shownTexts(root))
        assertEquals(listOf(flow["ns"]), (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).map { ((it as Map<*, *>)["flow"] as Map<*, *>)["ns"] })
    }

    @Test
    fun aMessageTurnedOffAndLeftBlankKeepsItsText() {
        val (screen, pageId) = openFitness()
        val root = screen.window.decorView
        // Turned off in the editor and its text cleared, the message comes back with its own text.
        editMessage(screen, "See you on Monday") {
            nodes(root).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
            app.step(100)
            setText(root, "")
        }
        assertTrue(app.shownTexts(root).toString(), "See you on Monday" in app.shownTexts(root))
        // Built, the automation goes out without the message turned off.
        assertTrue(app.click(root, screen.getString(R.string.first_automation_action_button)))
        app.settle()
        val flow = (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).map { (it as Map<*, *>)["flow"] as Map<*, *> }.single()
        val contents = app.get("/mobile/fb$pageId/flow/getData?ns=${flow["ns"]}")["flow"].toString()
        assertTrue(contents, "Want a free class?" in contents && "See you on Monday" !in contents)
    }

    /** Signs in with a page, opens the wizard from its link on the backend's business types and picks Fitness. */
    private fun openFitness(): Pair<Activity, String> {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        app.post("/stub/selfServeSegment/businessTypes", """{"id":"fitness","name":"Fitness","flow_name":"Gym & spa welcome","messages":[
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
        return screen to pageId
    }

    /** Taps the edit icon beside the message showing [text], lets [edit] change it in the editor, and saves. */
    private fun editMessage(screen: Activity, text: String, edit: () -> Unit) {
        val nodes = nodes(screen.window.decorView)
        val message = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.boundsInWindow
        assertTrue(nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.right <= message.left && it.boundsInWindow.bottom > message.top &&
            it.boundsInWindow.top < message.bottom }.maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!())
        app.step(400) // the editor's preview animates its typing dots without end
        edit()
        assertTrue(app.click(screen.window.decorView, screen.getString(R.string.action_save).uppercase())) // the app bar shows it in capitals
        app.settle()
        app.layOutCompose(screen.window.decorView)
    }

    private fun setText(root: View, text: String) {
        nodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        app.step(100)
    }

    /** The Compose semantics nodes under [view]. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
