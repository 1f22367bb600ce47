// The Automations tab of the main screen as a signed-in user with a page meets it: the list of the page's automations comes
// from the backend replacement (stubs/server).
package com.evrilin.ui.automations

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the page's basic automations above its flows, and for every predefined template
class AutomationsTabTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    /** Signs in with a page ([page] makes it), opens the app from its launcher and its main screen on the Automations tab. */
    private fun openAutomationsTab(page: () -> String = { app.signIn(); app.connectPage("42") }, before: () -> Unit = {}): Activity {
        val pageId = page()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        before()
        pageFlows?.let { names -> names.forEach { app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"$it","batch":{"contents":[]}}""") } }
        pageSetup(pageId)
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_automations
        app.settle(40)
        return main
    }

    private var pageFlows: List<String>? = null
    private var pageSetup: (pageId: String) -> Unit = {}

    @Test
    fun aFolderShowsTheFlowsMovedIntoIt() {
        pageFlows = listOf("Welcome flow")
        pageSetup = { pageId -> // the web dashboard's folder, holding one of the page's flows
            val ns = (app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"Order status","batch":{"contents":[]}}""")["flow"] as Map<*, *>)["ns"]
            val path = app.post("/stub/fb$pageId/folder/create", """{"title":"Shop"}""")["path"]
            app.post("/stub/fb$pageId/flow/move", """{"ns":"$ns","path":"$path"}""")
        }
        val main = openAutomationsTab()

        val top = app.shownTextsWithHostedViews(main.window.decorView)
        assertTrue(top.toString(), "Shop" in top && "Welcome flow" in top && "Order status" !in top)
        click(main.window.decorView, "Shop")
        app.settle(40)
        app.layOutCompose(main.window.decorView)
        val inFolder = app.shownTextsWithHostedViews(main.window.decorView)
        assertTrue(inFolder.toString(), "Order status" in inFolder && "Welcome flow" !in inFolder)
    }

    @Test
    fun automationsTabShowsThePagesFlows() {
        pageFlows = listOf("Welcome flow")

        val main = openAutomationsTab()
        val texts = app.shownTextsWithHostedViews(main.window.decorView)
        assertTrue(texts.toString(), "Welcome flow" in texts)
        val name = find(main.window.decorView, "Welcome flow")!!.size // the row's name spans the card beside its menu button
        assertTrue(name.toString(), name.width > main.window.decorView.width / 2)
    }

    @Test
    fun openingAnAutomationShowsIt() {
        pageFlows = listOf("Welcome flow")
        val main = openAutomationsTab()

        click(main.window.decorView, "Welcome flow")
        app.settle(40)
        // The list opens the flow's results screen (GlobalDeeplinks.automationResults), which shows the flow by its name.
        val screens = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(screens.toString(), screens.any { it is AutomationResultsFragment && it.isResumed })
        val texts = app.shownTextsWithHostedViews(main.window.decorView)
        assertTrue(texts.toString(), "Welcome flow" in texts)
    }

    @Test
    fun newAutomationOpensTheTemplates() {
        pageFlows = listOf("Welcome flow")
        val main = openAutomationsTab()

        click(main.window.decorView, main.getString(R.string.automation_list_new_flow_button).uppercase()) // the button shows it in capitals
        app.settle(40)
        // The list opens the templates screen through its deeplink (GlobalDeeplinks.automationsTemplates).
        val screens = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(screens.toString(), screens.any { it is TemplatesListFragment && it.isResumed })
    }

    @Test
    fun creatingAnAutomationFromATemplateAddsItsFlow() {
        app.post("/stub/quickCampaigns/create", """{"id":98,"title":"Instantly talk to new contacts","channels":["facebook"],
            "messages":["Hi! Thanks for writing to us.","How can we help you today?"]}""") // the campaign the template names
        val main = openAutomationsTab() // a page without flows: the tab offers the predefined templates
        app.layOutCompose(main.window.decorView) // the templates list composes its cards as a frame lays it out
        click(main.window.decorView, main.getString(R.string.automations_instantly_talk_fb_card_title))
        app.settle(40)
        // The template's quick campaign promo, loaded from the backend's catalogue; its setup button creates the flow.
        click(main.window.decorView, main.getString(R.string.action_setup).uppercase()) // the button shows its text in capitals
        app.settle(40)
        // The flow opens in the builder, as the backend created it from the campaign.
        assertTrue("Hi! Thanks for writing to us." in app.shownTextsWithHostedViews(main.window.decorView))
        val flows = app.get("/mobile/fb42/flow/list")["listFlow"] as List<*>
        assertTrue(flows.toString(), flows.any { ((it as Map<*, *>)["flow"] as Map<*, *>)["name"] == "Instantly talk to new contacts" })
    }

    @Test
    fun theInstagramDefaultReplySetsUpOnAPageMadeByConnectingInstagram() {
        // A user who signed up with Google and made her page by connecting her Instagram account through its OAuth; no contact yet.
        var pageId = ""
        val main = openAutomationsTab({ app.signIn(google = true); app.connectInstagram("ig1", "lu.gram").also { pageId = it } })
        app.layOutCompose(main.window.decorView) // the predefined templates of a page without flows
        click(main.window.decorView, main.getString(R.string.automations_ig_default_reply_card_title))
        app.settle(40)
        // The promo's setup makes the default reply at the backend and opens it in the builder.
        click(main.window.decorView, main.getString(R.string.action_setup).uppercase())
        app.settle(40)
        val screens = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(screens.toString(), screens.any { it is AutomationHostFragment && it.isResumed })
        val shown = app.shownTextsWithHostedViews(main.findViewById(R.id.list))
        assertTrue(shown.toString(), main.getString(R.string.automation_host_default_reply) in shown && "Thanks for your message! We will get back to you soon." in shown)
        assertTrue(app.get("/mobile/fb$pageId/flow/getBasicAutomationsData").toString(),
            (app.get("/mobile/fb$pageId/flow/getBasicAutomationsData")["instagram_default_reply"] as Map<*, *>)["data"] != null)

        // A contact who then writes on Instagram gets the default reply.
        val contact = app.post("/stub/fb$pageId/inbound", """{"name":"Bea","channel":"instagram","text":"Hello"}""")["subscriber_id"]
        val messages = app.get("/mobile/fb$pageId/liveChat/messages?subscriber_id=$contact")["messages"] as List<*>
        assertEquals("msgout_default", (messages.first() as Map<*, *>)["type"])
        assertTrue(messages.first().toString(), "Thanks for your message! We will get back to you soon." in messages.first().toString())
    }

    @Test
    fun aKeywordAutomationAnswersTheKeyword() {
        pageSetup = { pageId -> app.post("/stub/fb$pageId/inbound", """{"name":"Ann","channel":"instagram","text":"hi"}""") } // the page's Instagram is on
        val main = openAutomationsTab()
        fun tap(text: String) { app.layOutCompose(main.window.decorView); click(main.window.decorView, text); app.settle(40) }
        fun type(text: String) {
            find(main.window.decorView) { it.config.getOrNull(SemanticsActions.SetText) != null }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            app.settle()
        }
        // All templates, the Instagram keywords promo, its setup: the keyword editor (EditKeywordFragmentV2).
        tap(main.getString(R.string.automation_templates_action))
        tap(main.getString(R.string.automations_ig_keywords_card_title))
        tap(main.getString(R.string.action_setup).uppercase())
        type("price")
        find(main.window.decorView) { it.config.getOrNull(SemanticsActions.OnImeAction) != null }!!.config[SemanticsActions.OnImeAction].action!!()
        app.settle()
        // Its next action saves the rule and opens the new flow in the builder, where the reply is written and published.
        tap(main.getString(R.string.action_next).uppercase())
        main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).let { it.scrollToPosition(it.adapter!!.itemCount - 2) } // to the add-block buttons
        app.settle()
        tap(main.getString(R.string.automation_message_type_text).uppercase())
        type("Our prices start at 5 euros")
        tap(main.getString(R.string.label_add).uppercase())
        click(main.window.decorView, main.getString(R.string.automation_host_save_and_exit).uppercase())
        repeat(40) { app.step(); Thread.sleep(25) } // the success screen's confetti animates without end
        // The first publish shows the success screen; its done action leaves the builder.
        app.layOutCompose(main.window.decorView)
        assertTrue(main.getString(R.string.automation_host_success_subtitle) in app.shownTextsWithHostedViews(main.window.decorView))
        tap(main.getString(R.string.action_done))
        val screens = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(screens.toString(), screens.none { it is AutomationHostFragment && it.isResumed })

        // A contact who writes the keyword gets the reply.
        val contact = app.post("/stub/fb42/inbound", """{"name":"Bea","channel":"instagram","text":"What is the price?"}""")["subscriber_id"]
        val messages = app.get("/mobile/fb42/liveChat/messages?subscriber_id=$contact")["messages"] as List<*>
        assertEquals("msgout_keyword", (messages.first() as Map<*, *>)["type"])
        assertTrue(messages.first().toString(), "Our prices start at 5 euros" in messages.first().toString())
    }

    @Test
    fun aFlowsMenuRenamesDuplicatesAndDeletesIt() {
        pageFlows = listOf("Welcome flow")
        val main = openAutomationsTab()
        // The card's options button opens its menu sheet; a row's choice comes back to the list (result automation_list_menu).
        fun menu(flow: String, item: Int) {
            app.layOutCompose(main.window.decorView) // the reloaded list's rows
            val title = find(main.window.decorView, flow)!!
            assertTrue(title.parent!!.children.last().config[SemanticsActions.OnClick].action!!())
            app.settle(40)
            assertTrue(app.click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(item)))
            app.settle(40)
        }
        fun flows() = (app.get("/mobile/fb42/flow/list")["listFlow"] as List<*>).map { ((it as Map<*, *>)["flow"] as Map<*, *>)["name"] }

        menu("Welcome flow", R.string.title_rename) // the rename screen
        find(main.window.decorView) { it.config.getOrNull(SemanticsActions.SetText) != null }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Greeting"))
        app.settle()
        click(main.window.decorView, main.getString(R.string.flow_rename_action).uppercase()) // the app bar shows it in capitals
        app.settle(40)
        assertEquals(listOf("Greeting"), flows())
        assertTrue(app.shownTextsWithHostedViews(main.window.decorView).contains("Greeting"))

        menu("Greeting", R.string.title_duplicate)
        assertEquals(setOf("Greeting", "Greeting (copy)"), flows().toSet())

        menu("Greeting", R.string.title_delete) // asks first
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(40)
        assertEquals(listOf("Greeting (copy)"), flows())
    }

    /** The Compose node that shows [text] under [root], or null. */
    private fun find(root: View, text: String): SemanticsNode? = find(root) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    /** The first Compose node under [root] that [pick] accepts, or null. */
    private fun find(root: View, pick: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? = if (pick(node)) node else node.children.firstNotNullOfOrNull(::find)
        fun findIn(v: View): SemanticsNode? = if (!v.isShown) null else (v as? ViewRootForTest)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findIn(g.getChildAt(it)) } }
        return findIn(root)
    }

    /** Taps what shows [text] (a Compose node with a click action, or a clickable view), as a user does. */
    private fun click(root: View, text: String) {
        fun clickNode(node: SemanticsNode): Boolean {
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                var n: SemanticsNode? = node
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                return n?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
            }
            return node.children.any(::clickNode)
        }
        fun clickIn(v: View): Boolean = when {
            !v.isShown -> false
            v is ViewRootForTest && clickNode(v.semanticsOwner.unmergedRootSemanticsNode) -> true
            v is TextView && v.text?.toString() == text -> generateSequence(v as View) { it.parent as? View }.first { it.isClickable }.performClick()
            v is ViewGroup -> (0 until v.childCount).any { clickIn(v.getChildAt(it)) }
            else -> false
        }
        assertTrue("nothing shows $text", clickIn(root))
    }
}
