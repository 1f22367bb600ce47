// The Automations tab of the main screen as a signed-in user with a page meets it: the list of the page's automations comes
// from the backend replacement (stubs/server).
package com.evrilin.ui.automations

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsFragment
import com.evrilin.ui.automations.results.metrics.contacts.presentation.TaltaRoFragment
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

    /** Signs in with a page, opens the app from its launcher and its main screen on the Automations tab. */
    private fun openAutomationsTab(before: () -> Unit = {}): Activity {
        app.signIn()
        val pageId = app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        before()
        pageFlows?.let { names -> names.forEach { app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"$it","batch":{"contents":[]}}""") } }
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_automations
        app.settle(40)
        return main
    }

    private var pageFlows: List<String>? = null

    @Test
    fun automationsTabShowsThePagesFlows() {
        pageFlows = listOf("Welcome flow")

        val texts = app.shownTextsWithHostedViews(openAutomationsTab().window.decorView)
        assertTrue(texts.toString(), "Welcome flow" in texts)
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
    fun theResultsSendsCardOpensItsContacts() {
        val main = openAutomationsTab {
            // A flow sent to a contact with a picture: the results' sends card shows the contact and opens the sends' contacts.
            val flow = app.post("/mobile/fb42/flow/createOrUpdateAndPublish", """{"name":"Welcome flow","batch":{"root_content":"1",
                "contents":[{"type":"default","content_id":"1","_oid":"c1","caption":"Welcome","messages":[{"type":"text","_oid":"m1","content":{"text":"Hi"}}]}]}}""")["flow"]
            val contact = app.post("/stub/fb42/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Hello","avatar":"file:///ann.png"}""")["subscriber_id"]
            app.post("/mobile/fb42/liveChat/sendFlow", """{"subscriber_id":"$contact","flow_ns":"${(flow as Map<*, *>)["ns"]}"}""")
        }
        click(main.window.decorView, "Welcome flow")
        app.settle(40)
        app.layOutCompose(main.window.decorView) // the results screen composes its metrics as a frame lays it out

        click(main.window.decorView, main.getString(R.string.automation_stats_metrics_total_sends_title))
        app.settle(40)
        // The results screen opens the sends' contacts through its deeplink (GlobalDeeplinks.automationTaltaRo).
        val screens = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(screens.toString(), screens.any { it is TaltaRoFragment && it.isResumed })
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
