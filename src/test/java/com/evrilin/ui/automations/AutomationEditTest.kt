// An automation of the Automations tab opened for editing: from its results screen the user goes on to the automation host
// screen, which shows the flow's triggers and steps as the backend replacement (stubs/server) holds them, switches triggers there,
// opens the steps' editors and the default reply settings, and publishes the edited flow.
package com.evrilin.ui.automations

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the page's basic automations above its flows
class AutomationEditTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun editingAKeywordAutomationSwitchesItsTrigger() {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        // A keyword automation, as the web dashboard makes it.
        val rule = app.post("/mobile/fb$pageId/automation/flow/keywords/createOrUpdateKeywordRule",
            """{"keyword_rules":[{"condition":"contains","keywords":["hello"]}]}""")
        val ruleId = ((rule["keyword"] as Map<*, *>)["rule_id"] as Number).toLong()
        app.post("/mobile/fb$pageId/flow/rename", """{"ns":"${(rule["flow"] as Map<*, *>)["ns"]}","name":"Welcome flow"}""")
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_automations
        app.settle(40)

        tap(main.window.decorView, "Welcome flow") { it } // the list opens the flow's results screen
        app.settle(40)
        tap(main.window.decorView, "Welcome flow") { title -> title.parent!!.children.last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button } } // its app bar's edit action
        app.settle(40)

        // The host shows the keyword trigger; its switch turns the rule off at the backend.
        val steps = main.findViewById<RecyclerView>(R.id.list)
        val shown = app.shownTextsWithHostedViews(steps)
        assertTrue(shown.toString(), shown.any { "hello" in it })
        assertEquals(false, (main.findViewById<View>(R.id.btn_publish).parent as View).findViewById<View>(R.id.content_loading).isShown) // no spinner before a save
        generateSequence(listOf<View>(steps)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<SwitchCompat>().single { it.isShown }.performClick()
        app.settle()
        assertEquals(false, (app.get("/mobile/fb$pageId/automation/keyword/$ruleId")["keyword"] as Map<*, *>)["is_enabled"])
    }

    @Test
    fun editingAStepsTextAndPublishingSendsItToTheBackend() {
        val (main, pageId) = openHost { pageId ->
            app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"Welcome flow","batch":{"root_content":"1","contents":[{"type":"default",
                "content_id":"1","_oid":"c1","caption":"Welcome flow","messages":[{"type":"text","_oid":"m1","content":{"text":"Hi there"}}]}]}}""")
        }
        // The step's text block opens the text editor; its save hands the block back to the host (result text_block).
        assertTrue(app.click(main.findViewById(R.id.list), "Hi there"))
        app.settle(40)
        val field = find(main.window.decorView) { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Hello again"))
        app.settle()
        tap(main.window.decorView, main.getString(R.string.label_save).uppercase()) { it } // the app bar shows it in capitals
        app.settle(40)
        assertTrue(app.shownTextsWithHostedViews(main.findViewById(R.id.list)).contains("Hello again"))

        // The add-delay button opens the delay menu (result menu_delay); a time adds the delay step.
        main.findViewById<RecyclerView>(R.id.list).let { it.scrollToPosition(it.adapter!!.itemCount - 2) } // to the add-block buttons
        app.settle()
        app.layOutCompose(main.window.decorView)
        tap(main.window.decorView, main.getString(R.string.automation_message_type_delay).uppercase()) { it }
        app.settle(40)
        assertTrue(app.click(ShadowDialog.getLatestDialog().window!!.decorView, main.resources.getQuantityString(R.plurals.seconds, 3, "3")))
        app.settle(40)

        // The publish button saves the flow and publishes it (SaveAndPublishFlowUC).
        tap(main.window.decorView, main.getString(R.string.automation_host_save_and_exit).uppercase()) { it }
        app.settle(40)
        val flow = app.get("/mobile/fb$pageId/flow/list")["listFlow"].let { (it as List<*>).single() as Map<*, *> }["flow"] as Map<*, *>
        val contents = app.get("/mobile/fb$pageId/flow/getData?ns=${flow["ns"]}")["flow"].toString()
        assertTrue(contents, "Hello again" in contents && "Hi there" !in contents && "type=delay" in contents)
        // Back on the results screen, editing again shows the published text.
        tap(main.window.decorView, "Welcome flow") { title -> title.parent!!.children.last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button } }
        app.settle(40)
        assertTrue(app.shownTextsWithHostedViews(main.findViewById(R.id.list)).contains("Hello again"))
    }

    @Test
    fun aStepsEditedTextStaysWhenTheScreenTurns() {
        val (main) = openHost { pageId ->
            app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"Welcome flow","batch":{"root_content":"1","contents":[{"type":"default",
                "content_id":"1","_oid":"c1","caption":"Welcome flow","messages":[{"type":"text","_oid":"m1","content":{"text":"Hi there"}}]}]}}""")
        }
        assertTrue(app.click(main.findViewById(R.id.list), "Hi there"))
        app.settle(40)
        val field = find(main.window.decorView) { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Hello again"))
        app.settle()
        main.recreate() // as a rotation does: the screen is made anew, its view models stay
        app.settle(40)
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single { it !== main && it.javaClass == main.javaClass }
        app.layOutCompose(turned.window.decorView)
        val shown = app.shownTexts(turned.window.decorView)
        assertTrue(shown.toString(), shown.contains("Hello again"))
    }

    @Test
    fun theHostsSwitchesTurnADefaultReplyAndAStoryReplyOff() {
        val (main, pageId) = openHost("Default reply") { pageId ->
            app.post("/stub/fb$pageId/inbound", """{"name":"Ann","channel":"instagram","text":"hi"}""") // the page's Instagram is on
            app.post("/mobile/fb$pageId/automation/defaultReply/setup", """{"channel":"instagram","type":"every_time"}""")
            val ns = (app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"Story flow","batch":{"contents":[]}}""")["flow"] as Map<*, *>)["ns"]
            app.post("/stub/fb$pageId/widget/create", """{"flow_ns":"$ns","widget_type":"instagram_story_reply","channel":"instagram",
                "data":{"story_select":"all","keywords_condition":"any_message","keywords":[]}}""") // a story reply, as the web dashboard makes it
        }
        fun switchOff() {
            val steps = main.findViewById<RecyclerView>(R.id.list)
            generateSequence(listOf<View>(steps)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<SwitchCompat>().single { it.isShown }.performClick()
            app.settle()
        }
        switchOff() // the default reply's trigger (SwitchDefaultReplyUC)
        assertEquals(false, ((app.get("/mobile/fb$pageId/flow/getBasicAutomationsData")["instagram_default_reply"] as Map<*, *>)["data"] as Map<*, *>)["enabled"])

        repeat(2) { (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); app.settle(40) } // back to the list, through the results screen
        openFromList(main, "Story flow")
        switchOff() // the story reply widget (SwitchWidgetUC)
        val flow = (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).map { (it as Map<*, *>)["flow"] as Map<*, *> }.single { it["name"] == "Story flow" }
        assertEquals("draft", ((flow["triggers"] as Map<*, *>)["widgets"] as List<*>).single().let { (it as Map<*, *>)["status"] })
    }

    @Test
    fun theDefaultReplyStepOpensItsSettings() {
        val (main, pageId) = openHost("Default reply") { pageId ->
            app.post("/stub/fb$pageId/inbound", """{"name":"Ann","channel":"instagram","text":"hi"}""") // the page's Instagram is on
            app.post("/mobile/fb$pageId/automation/defaultReply/setup", """{"channel":"instagram","type":"every_time"}""")
            app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"Welcome flow","batch":{"contents":[]}}""") // (the list shows flows once the page has one of its own)
        }
        // The host's default reply trigger opens the default reply settings (DefaultReplySettingsParams); a frequency is set at the backend.
        assertTrue(app.click(main.findViewById(R.id.list), main.getString(R.string.automation_host_default_reply)))
        app.settle(40)
        main.findViewById<RecyclerView>(R.id.rv_items).scrollToPosition(3) // the frequency options
        app.settle()
        assertTrue(app.click(main.window.decorView, main.getString(R.string.default_reply_settings_repeat_once_per_24h)))
        app.settle(40)
        assertEquals("once_per_24_hours", ((app.get("/mobile/fb$pageId/flow/getBasicAutomationsData")["instagram_default_reply"] as Map<*, *>)["data"] as Map<*, *>)["type"])
        // With that type the default reply answers a contact's first message, not a second one the same day.
        repeat(2) { app.post("/stub/fb$pageId/inbound", """{"name":"Bob","channel":"instagram","subscriber_id":"77","text":"hello"}""") }
        assertEquals(listOf("msgin_instagram", "msgout_default", "msgin_instagram"), app.backend.store.messages.filter { it.userId == "77" }.map { it.type })
        // Its skip story replies switch (SwitchSkipStoryRepliesUC): a contact's story reply then gets no default reply, a message still does.
        generateSequence(listOf<View>(main.findViewById(R.id.rv_items))) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<SwitchCompat>().single { it.isShown }.performClick()
        app.settle(40)
        fun defaultReplied(body: String) = (app.get("/mobile/fb$pageId/liveChat/messages?subscriber_id=${app.post("/stub/fb$pageId/inbound", body)["subscriber_id"]}")["messages"] as List<*>)
            .any { (it as Map<*, *>)["type"] == "msgout_default" }
        assertEquals(false, defaultReplied("""{"name":"Bea","channel":"instagram","text":"Love it","story_id":"st1"}"""))
        assertEquals(true, defaultReplied("""{"name":"Cid","channel":"instagram","text":"Hello"}"""))
        // The app bar's back arrow returns to the host, the app still open.
        val toolbar = (main.findViewById<RecyclerView>(R.id.rv_items).parent as View).findViewById<ViewGroup>(R.id.toolbar)
        List(toolbar.childCount, toolbar::getChildAt).filterIsInstance<android.widget.ImageButton>().single().performClick()
        app.settle(40)
        assertEquals(false, main.isFinishing)
        assertTrue(app.shownTexts(main.findViewById(R.id.list)).contains(main.getString(R.string.automation_host_default_reply)))
    }

    /** Signs in with a page that [setUp] fills, opens the Automations tab from the launcher and the host of flow [name] (its results screen's edit action). */
    private fun openHost(name: String = "Welcome flow", setUp: (pageId: String) -> Unit): Pair<android.app.Activity, String> {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        setUp(pageId)
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_automations
        app.settle(40)
        openFromList(main, name)
        return main to pageId
    }

    private fun openFromList(main: android.app.Activity, name: String) {
        tap(main.window.decorView, name) { it } // the list opens the flow's results screen
        app.settle(40)
        tap(main.window.decorView, name) { title -> title.parent!!.children.last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button } } // its app bar's edit action
        app.settle(40)
    }

    /** The first Compose node under [root] that [pick] accepts, or null. */
    private fun find(root: View, pick: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? = if (pick(node)) node else node.children.firstNotNullOfOrNull(::find)
        fun findIn(v: View): SemanticsNode? = if (!v.isShown) null else (v as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findIn(g.getChildAt(it)) } }
        return findIn(root)
    }

    /** Taps what [target] picks from the Compose node showing [text] (the node or an ancestor holds the click), as a user does. */
    private fun tap(root: View, text: String, target: (SemanticsNode) -> SemanticsNode) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node else node.children.firstNotNullOfOrNull(::find)
        fun findIn(v: View): SemanticsNode? = if (!v.isShown) null else (v as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findIn(g.getChildAt(it)) } }
        val node = generateSequence(target(findIn(root) ?: error("nothing shows $text"))) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertTrue(node.config[SemanticsActions.OnClick].action!!())
    }
}
