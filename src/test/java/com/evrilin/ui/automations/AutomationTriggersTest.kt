// The Instagram triggers of the Automations tab as the user sets them up: conversation starters, comment replies, story
// replies and the easy builder, each saved at the backend replacement (stubs/server).
package com.evrilin.ui.automations

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerFragment
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyFragment
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1600dp")
class AutomationTriggersTest {

    private val app = AppUnderTest()
    private lateinit var pageId: String
    private var starters = emptyList<String>()

    @After
    fun stopBackend() = app.close()

    /**
     * Signs in with a page whose Instagram a contact wrote on, and opens the app from its launcher on the Automations tab; with [webBuilder],
     * the page's flag that has the templates open the easy builder's web page is on.
     */
    private fun openAutomationsTab(webBuilder: Boolean = false): Activity {
        app.signIn()
        pageId = app.connectPage("42")
        if (webBuilder) app.post("/stub/fb$pageId/flags/webViewQaForCreation", """{"enabled":true}""")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        app.post("/stub/fb$pageId/inbound", """{"name":"Ann Lee","channel":"instagram","text":"hello"}""")
        starters.forEach { // set up earlier (e.g. on the web dashboard): each with its flow
            val ns = (app.post("/mobile/fb$pageId/automation/icebreaker/createFlow", """{"icebreaker_caption":"$it","channel":"instagram"}""")["flow"] as Map<*, *>)["ns"]
            app.post("/mobile/fb$pageId/automation/icebreaker/publish", """{"caption":"$it","flow_ns":"$ns","channel":"instagram"}""")
        }
        val main = app.open(app.openFromLauncher().second)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_automations
        app.settle(40)
        app.layOutCompose(main.window.decorView)
        app.settle(10)
        return main
    }

    private fun Activity.shown() = (this as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filter(Fragment::isResumed)

    @Test
    fun conversationStarterIsCreatedWithItsFlowAndPublishedWithIt() {
        val main = openAutomationsTab()
        tap(main.window.decorView, main.getString(R.string.automations_ig_conversation_starters_card_title))
        app.settle(40)
        tap(main.window.decorView, main.getString(R.string.action_setup).uppercase()) // the promo's setup button shows it in capitals
        app.settle(40)
        tap(main.window.decorView, main.getString(R.string.automations_conversation_starters_empty_action))
        app.settle(40)
        type(main.window.decorView, "What are your prices?")
        tap(main.window.decorView, main.getString(R.string.edit_starter_next_action_title))
        settle() // the screen spreads its progress over half a second
        // The builder opens on the new starter's flow, which the backend created under the starter's text.
        assertTrue(main.shown().toString(), main.shown().any { it is AutomationHostFragment })
        assertTrue("What are your prices?" in app.shownTextsWithHostedViews(main.window.decorView))
        val flows = app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>
        assertTrue(flows.toString(), flows.any { ((it as Map<*, *>)["flow"] as Map<*, *>)["name"] == "What are your prices?" })
        replyAndPublish(main, "Our prices start at 5 euros") // publishing the flow publishes its starter
        // The success screen's edit action goes back to the builder, whose save publishes the starter again.
        tap(main.window.decorView, main.getString(R.string.automation_host_success_action))
        steps()
        tap(main.window.decorView, main.getString(R.string.automation_host_save_and_exit).uppercase())
        settle()
        val starters = app.get("/mobile/fb$pageId/automation/icebreaker/list?channel=instagram")["ice_breakers"] as List<*>
        assertEquals("What are your prices?", (starters.single() as Map<*, *>)["caption"])
        assertReplied(app.post("/stub/fb$pageId/inbound", """{"name":"Bea","channel":"instagram","text":"What are your prices?","postback":true}"""), "Our prices start at 5 euros")
    }

    @Test
    fun conversationStartersAreSwitchedOffAndOneIsDeleted() {
        starters = listOf("What are your prices?")
        val main = openAutomationsTab()
        tap(main.window.decorView, main.getString(R.string.automation_list_conversation_starters_title))
        settle()
        assertTrue("What are your prices?" in app.shownTextsWithHostedViews(main.window.decorView))

        views(main.window.decorView).filterIsInstance<SwitchCompat>().single().performClick() // the starters' on switch
        app.settle(40)
        assertEquals(false, app.get("/mobile/fb$pageId/automation/icebreaker/list?channel=instagram")["enabled"])

        // A starter's row swiped to the left deletes it.
        val row = generateSequence(views(main.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "What are your prices?" } as View) { it.parent as? View }
            .first { it.parent is RecyclerView }
        val list = row.parent as View
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) = list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, list.width - 10f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, list.width - 10f - it * list.width / 10f, it * 10L); shadowOf(Looper.getMainLooper()).idle() }
        touch(MotionEvent.ACTION_UP, -list.width.toFloat(), 110)
        settle()
        assertEquals(emptyList<Any>(), app.get("/mobile/fb$pageId/automation/icebreaker/list?channel=instagram")["ice_breakers"])
        assertTrue("What are your prices?" !in app.shownTextsWithHostedViews(main.window.decorView))
    }

    @Test
    fun storyReplyIsSetUpForAStory() {
        val main = openAutomationsTab()
        app.post("/stub/fb$pageId/instagram/media", """{"id":"st1","kind":"story","media_url":"${app.backend.url}/media/st1.jpg"}""")
        tap(main.window.decorView, main.getString(R.string.automation_templates_action))
        settle()
        app.layOutCompose(main.window.decorView)
        tap(main.window.decorView, main.getString(R.string.automations_ig_story_reply_card_title))
        settle()
        tap(main.window.decorView, main.getString(R.string.action_setup).uppercase()) // the promo's setup button
        settle()
        tap(main.window.decorView, main.getString(R.string.instagram_story_reply_choose_campaign_specific_story))
        settle()
        app.layOutCompose(main.window.decorView)
        // The picker shows the page's story by its age; the user picks it and goes on.
        tap(main.window.decorView, app.shownTexts(main.window.decorView).first { it.startsWith("Timestamp in past") })
        settle()
        tap(main.window.decorView, main.getString(R.string.action_next).uppercase())
        settle()
        // The reply's settings show the story; going on saves the trigger with a new flow, which opens in the builder.
        assertTrue(main.shown().toString(), main.shown().any { it is EditStoryReplyFragment })
        enterKeyword(main.window.decorView, "price")
        app.settle()
        tap(main.window.decorView, main.getString(R.string.action_next).uppercase())
        settle()
        assertTrue(main.shown().toString(), main.shown().any { it is AutomationHostFragment })
        val widget = (triggersOf("Instagram story replies")["widgets"] as List<*>).single() as Map<*, *>
        assertEquals("st1", (widget["data"] as Map<*, *>)["story_id"])
        assertEquals(listOf("price"), (widget["data"] as Map<*, *>)["keywords"])
        replyAndPublish(main, "Our prices start at 5 euros") // publishing the flow turns its trigger on
        assertEquals("active", ((triggersOf("Instagram story replies")["widgets"] as List<*>).single() as Map<*, *>)["status"])
        assertReplied(app.post("/stub/fb$pageId/inbound", """{"name":"Bea","channel":"instagram","text":"What is the price?","story_id":"st1"}"""), "Our prices start at 5 euros")
    }

    @Test
    fun commentReplyIsSetUpForAPost() {
        val main = openAutomationsTab()
        app.post("/stub/fb$pageId/instagram/media", """{"id":"p1","kind":"post","media_url":"${app.backend.url}/media/p1.jpg","caption":"New menu"}""")
        // Home offers the comment reply campaigns for the page's Instagram posts.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_home
        settle()
        app.layOutCompose(main.window.decorView)
        tap(main.window.decorView, main.getString(R.string.home_tab_instagram_automation_old_cgt_title)) // the comment reply campaign
        settle()
        // The trigger's settings: the page's post (the first of the posts row), any comment; going on saves it with a new flow.
        assertTrue(main.shown().toString(), main.shown().any { it is CommentsTriggerFragment })
        app.layOutCompose(main.window.decorView)
        tapFirstInRow(main.window.decorView)
        app.settle()
        tap(main.window.decorView, main.getString(R.string.easy_builder_step_comment_any_word))
        app.settle()
        tap(main.window.decorView, main.getString(R.string.action_next))
        settle()
        assertTrue(main.shown().toString(), main.shown().any { it is AutomationHostFragment })
        val widget = (triggersOf("Instagram comments")["widgets"] as List<*>).single() as Map<*, *>
        val settings = (widget["data"] as Map<*, *>)["feed_comment_settings"] as Map<*, *>
        assertEquals("specific_post", settings["post_covered_area"])
        assertEquals("p1", (settings["post_data"] as Map<*, *>)["id"])
        replyAndPublish(main, "Here is the new menu") // publishing the flow turns its trigger on
        assertEquals("active", ((triggersOf("Instagram comments")["widgets"] as List<*>).single() as Map<*, *>)["status"])
        assertReplied(app.post("/stub/fb$pageId/comment", """{"name":"Bea","post_id":"p1","text":"Looks great"}"""), "Here is the new menu")
    }

    @Test
    fun easyBuilderCreatesACommentToDmCampaign() {
        val main = openAutomationsTab()
        app.post("/stub/fb$pageId/instagram/media", """{"id":"p1","kind":"post","media_url":"${app.backend.url}/media/p1.jpg"}""")
        tap(main.window.decorView, main.getString(R.string.automation_templates_action))
        settle()
        app.layOutCompose(main.window.decorView)
        tap(main.window.decorView, main.getString(R.string.automations_ig_feed_comments_card_title))
        settle()
        app.layOutCompose(main.window.decorView)
        tap(main.window.decorView, main.getString(R.string.easy_builder_step_covered_area_specific_post))
        settle()
        app.layOutCompose(main.window.decorView)
        tapFirstInRow(main.window.decorView)
        settle()
        repeat(3) { // covered area, comment, messages: each step shows the next
            tap(main.window.decorView, main.getString(R.string.action_next))
            settle()
            app.layOutCompose(main.window.decorView)
        }
        fillEmptyField(main.window.decorView, "https://shop.example.org/menu") // the link the DM's button opens
        app.settle()
        tap(main.window.decorView, main.getString(R.string.action_next)) // on to the other actions, left off
        settle()
        app.layOutCompose(main.window.decorView)
        tap(main.window.decorView, main.getString(R.string.easy_builder_action_preview_and_go_live))
        settle()
        app.layOutCompose(main.window.decorView)
        // The preview shows the DMs a commenter gets; going live creates the campaign's flow and its comment trigger.
        assertTrue("Thanks for your comment! Here is the link you asked for." in app.shownTextsWithHostedViews(main.window.decorView))
        tap(main.window.decorView, main.getString(R.string.easy_builder_action_go_live))
        steps()
        assertTrue(main.shown().toString(), main.shown().any { it is SyvoTroSuccessFragment })
        val widget = (triggersOf("Comment to DM")["widgets"] as List<*>).single() as Map<*, *>
        assertEquals("p1", (((widget["data"] as Map<*, *>)["feed_comment_settings"] as Map<*, *>)["post_data"] as Map<*, *>)["id"])
        // The success screen's action closes the builder; back through the templates, the automations tab says the campaign
        // was made. Reopened from the list, its results screen's edit action (the last button beside its name) opens the easy
        // builder's page that edits it.
        tap(main.window.decorView, main.getString(R.string.easy_builder_success_action))
        settle()
        (main as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(main.getString(R.string.web_view_success_automation_created) in app.shownTextsWithHostedViews(main.window.decorView))
        tap(main.window.decorView, "Comment to DM")
        settle()
        fun named(node: SemanticsNode): SemanticsNode? = if (node.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Comment to DM") node
            else node.children.firstNotNullOfOrNull(::named)
        views(main.window.decorView).filterIsInstance<ViewRootForTest>().firstNotNullOf { named(it.semanticsOwner.unmergedRootSemanticsNode) }.parent!!.children
            .last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.config[SemanticsActions.OnClick].action!!()
        settle()
        val web = main.shown().filterIsInstance<SyvoTroWebFragment>().single()
        val ns = (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).single().let { ((it as Map<*, *>)["flow"] as Map<*, *>)["ns"] }
        assertTrue(shadowOf(web.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("/easy-builder/$ns"))
    }

    @Test
    fun easyBuilderKeywordToDmCampaignAnswersDmsAndCommentToDmCampaignComments() {
        val main = openAutomationsTab(webBuilder = true)
        tap(main.window.decorView, main.getString(R.string.automation_templates_action))
        settle()
        // Each template card opens the easy builder's page for its campaign; its Save (the page's script), with the keyword typed in, creates it.
        listOf(R.string.automations_ig_keywords_card_title, R.string.automations_ig_feed_comments_card_title).forEach { card ->
            app.layOutCompose(main.window.decorView)
            tap(main.window.decorView, main.getString(card))
            settle()
            val web = shadowOf(main.shown().filterIsInstance<SyvoTroWebFragment>().single().requireView().findViewById<WebView>(R.id.web_view))
            val page = OkHttpClient().newCall(Request.Builder().url(web.lastLoadedUrl).apply { web.lastAdditionalHttpHeaders.forEach(::header) }.build())
                .execute().use { it.body!!.string() }
            app.post("/mobile/fb$pageId/syvoTro/create", Regex("body:JSON.stringify\\((\\{.*?\\})\\)\\}\\)").find(page)!!.groupValues[1]
                .replace("\"include_keywords\":[]", "\"include_keywords\":[\"price\"]"))
            (main as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            settle()
        }
        fun runs() = (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).associate { e ->
            ((e as Map<*, *>)["flow"] as Map<*, *>)["name"] to (e["run_count"] as Number).toInt() }
        // A DM with the keyword runs the keyword campaign, a comment with it the comment campaign.
        app.post("/stub/fb$pageId/inbound", """{"name":"Bea","channel":"instagram","text":"What is the price?"}""")
        assertEquals(mapOf("Keyword to DM" to 1, "Comment to DM" to 0), runs())
        app.post("/stub/fb$pageId/comment", """{"name":"Cy","post_id":"p1","text":"What is the price?"}""")
        assertEquals(mapOf("Keyword to DM" to 1, "Comment to DM" to 1), runs())
    }

    /** Adds a text message of [text] in the builder and publishes the flow: a new automation's first publish shows the success screen. */
    private fun replyAndPublish(main: Activity, text: String) {
        main.findViewById<RecyclerView>(R.id.list).let { it.scrollToPosition(it.adapter!!.itemCount - 2) } // to the add-block buttons
        settle()
        app.layOutCompose(main.window.decorView)
        tap(main.window.decorView, main.getString(R.string.automation_message_type_text).uppercase())
        settle()
        fillEmptyField(main.window.decorView, text)
        app.settle()
        tap(main.window.decorView, main.getString(R.string.label_add).uppercase())
        settle()
        tap(main.window.decorView, main.getString(R.string.automation_host_save_and_exit).uppercase())
        steps()
        app.layOutCompose(main.window.decorView)
        assertTrue(app.shownTextsWithHostedViews(main.window.decorView).toString(),
            main.getString(R.string.automation_host_success_subtitle) in app.shownTextsWithHostedViews(main.window.decorView))
    }

    /** Lets the app's work run while the success screen's confetti animates without end (where [settle] would not end). */
    private fun steps() = repeat(40) { app.step(); Thread.sleep(25) }

    /** Asserts that the contact of the backend's [answer] to its message got [text] from the page. */
    private fun assertReplied(answer: Map<*, *>, text: String) {
        val messages = app.get("/mobile/fb$pageId/liveChat/messages?subscriber_id=${answer["subscriber_id"]}")["messages"] as List<*>
        assertTrue(messages.toString(), messages.any { (it as Map<*, *>)["type"] == "msgout_widget" && text in it.toString() })
    }

    /** Taps the first item of the screen's horizontally scrolling Compose row (items without text, e.g. posts), as the user does. */
    private fun tapFirstInRow(root: View) {
        fun find(node: SemanticsNode, pred: (SemanticsNode) -> Boolean): SemanticsNode? = if (pred(node)) node else node.children.firstNotNullOfOrNull { find(it, pred) }
        val row = views(root).filterIsInstance<ViewRootForTest>().firstNotNullOf { v ->
            find(v.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        }
        assertTrue(find(row) { it.config.getOrNull(SemanticsActions.OnClick) != null }!!.config[SemanticsActions.OnClick].action!!())
    }

    /** Types [text] into the screen's empty Compose text field. */
    private fun fillEmptyField(root: View, text: String) {
        fun field(node: SemanticsNode): SemanticsNode? = if (node.config.getOrNull(SemanticsActions.SetText) != null &&
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == "") node else node.children.firstNotNullOfOrNull(::field)
        views(root).filterIsInstance<ViewRootForTest>().firstNotNullOf { field(it.semanticsOwner.unmergedRootSemanticsNode) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /** Types [keyword] into the screen's shown Compose text field and presses the keyboard's done key, as the user adds a keyword. */
    private fun enterKeyword(root: View, keyword: String) {
        fun field(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull(::field)
        val compose = views(root).filterIsInstance<ViewRootForTest>().first { field(it.semanticsOwner.unmergedRootSemanticsNode) != null }
        field(compose.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(keyword))
        app.settle(2)
        field(compose.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnImeAction].action!!()
    }

    /** The triggers of the page's flow named [name], as the backend holds them. */
    private fun triggersOf(name: String): Map<*, *> {
        val flow = (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).map { (it as Map<*, *>)["flow"] as Map<*, *> }.single { it["name"] == name }
        return (app.get("/mobile/fb$pageId/flow/getData?ns=${flow["ns"]}")["flow"] as Map<*, *>)["triggers"] as Map<*, *>
    }

    /** Lets the app's work run, and the main thread's clock go on for a second (delayed work, the next frames' layout). */
    private fun settle() {
        app.settle(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.settle(20)
    }

    private fun views(v: View): List<View> = if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Types [text] into the screen's shown text field, as the keyboard does. */
    private fun type(root: View, text: String) {
        views(root).filterIsInstance<EditText>().single().setText(text)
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
        assertTrue("nothing shows $text in " + app.shownTextsWithHostedViews(root), clickIn(root))
    }
}
