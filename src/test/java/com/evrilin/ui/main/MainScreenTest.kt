// The main screen of a signed-in user with a page, opened from the launcher: its four tabs, the Home tab's content from the
// backend replacement, and the switch to each other tab (their content is tested with their screens).
package com.evrilin.ui.main

import androidx.fragment.app.FragmentActivity
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment
import com.evrilin.ui.web.WebMessageHandler
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment
import com.evrilin.ui.home.presentation.HomeFragment
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.evrilin.ui.stories.pages.presentation.StoriesActivity
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.time.Duration
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Each test drives the whole app through AppUnderTest, after preparing its backend with post,
 * store and direct writes.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MainScreenTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own AppUnderTest
     * and backend.
     */
    private val app = AppUnderTest()

    /**
     * Runs after each test, including failed ones, so no backend outlives its test.
     */
    @After
    fun stopBackend() = app.close()

    /**
     * Setup for the first three tests, done in this order: sign in, connect page "42", publish a
     * flow named "Welcome flow" for Home to list, store the page as the last active one, and only
     * then open the app from the launcher.
     */
    private fun openMain(): FragmentActivity {
        app.signIn()
        // connectPage returns the page id that the backend paths below embed after "fb".
        val pageId = app.connectPage("42")
        app.post("/mobile/fb$pageId/flow/createOrUpdateAndPublish", """{"name":"Welcome flow"}""")
        // The app reads this from the user preferences when it starts, so it must be stored before
        // the launch.
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        // openFromLauncher returns a pair: the second element is what open turns into the running
        // activity, and the first is the process, which one test uses to grant a permission.
        return app.open(app.openFromLauncher().second) as FragmentActivity
    }

    /** The tab the main screen shows: the fragment of the pager's current page. */
    private fun FragmentActivity.shownTab() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).let { pager ->
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single().childFragmentManager
            .fragments.single().childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem))
    }

    /** Taps a tab of the bottom navigation and lets the pager lay out its page (a tab still loading keeps animating). */
    private fun FragmentActivity.tap(tab: Int) {
        findViewById<android.view.View>(tab).performClick()
        app.step()
    }

    @Test
    fun showsFourTabsAndHomeShowsThePageFromTheBackend() {
        val screen = openMain()
        val menu = screen.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        // Compares the four menu titles in menu order, so renaming or reordering a tab fails here.
        assertEquals(listOf("Home", "Live Chat", "Audience", "Automations"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        screen.tap(R.id.navigation_home)
        // Waits beyond tap's single step, so the Home content is there before its texts are read.
        app.settle()

        assertTrue(screen.shownTab() is HomeFragment)
        // shownTexts collects the visible texts under the decor view; the assertion message prints
        // them on failure.
        val texts = app.shownTexts(screen.window.decorView)
        // The page's name (the account app bar) and the content the backend's home data turns into: the section of the
        // page's recent automations (without that answer the tab shows its error view).
        assertTrue(texts.toString(), "Shop" in texts && screen.getString(R.string.home_screen_title_recent_automations) in texts)
    }

    @Test
    fun homesRecentAutomationCardShowsItsChannel() {
        val screen = openMain()
        screen.tap(R.id.navigation_home)
        val root = screen.window.decorView
        // Polls at most 60 rounds: each round steps the app, lays out Compose and sleeps 50 ms.
        // Rounds do nothing once "Welcome flow" shows, so the real sleeping adds up to about 3 s
        // at most.
        repeat(60) { if ("Welcome flow" !in app.shownTexts(root)) { app.step(); app.layOutCompose(root); Thread.sleep(50) } } // the recent automations row
        // Depth-first search of the unmerged semantics tree for the first node whose Text holds
        // exactly "Welcome flow".
        fun find(n: SemanticsNode): SemanticsNode? = if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Welcome flow" } == true) n else n.children.firstNotNullOfOrNull(::find)
        // Collects the texts of a node and then those of its descendants, in tree order.
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        // Searches the Compose roots in view order, takes the parent of the flow's text node as
        // the card, and reads every text in it. firstNotNullOf throws if no root holds the flow.
        val card = texts(composeRoots(root).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }.parent!!)
        assertTrue(card.toString(), screen.getString(R.string.channel_facebook) in card) // a flow without keywords runs on Facebook
    }

    @Test
    fun eachTabOpensItsScreen() {
        val screen = openMain()

        // Maps each tab other than Home to the fragment class it must show; the first test covers
        // Home.
        mapOf(R.id.navigation_audience to AudienceFragment::class.java, R.id.navigation_automations to AutomationListFragment::class.java,
            R.id.navigation_live_chat to LiveChatHostFragment::class.java).forEach { (tab, fragment) ->
            screen.tap(tab)
            // shownTab is null if the pager has no fragment for the current page, and then the
            // equality check fails.
            assertEquals(fragment, screen.shownTab()?.javaClass)
        }
    }

    @Test
    fun liveChatMenuClosesAllOpenConversations() {
        // Same setup as openMain, except that an inbound Facebook message replaces the flow, so
        // the live chat list has an open conversation.
        app.signIn()
        val pageId = app.connectPage("42")
        app.post("/stub/fb$pageId/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Hello there"}""")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        val screen = app.open(app.openFromLauncher().second) as FragmentActivity
        screen.tap(R.id.navigation_live_chat)
        // Always runs 40 rounds of step plus a 50 ms sleep (about 2 s) with no early exit, giving
        // the list time to load.
        repeat(40) { app.step(); Thread.sleep(50) }

        // The app bar's menu button (its last icon), then the sheet's item.
        val root = composeRoots(screen.window.decorView).first { it.view.isShown }.semanticsOwner.unmergedRootSemanticsNode
        // Flattens the semantics tree, parent before children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Candidates are clickable nodes whose top is within 56 dp of the window's top, converted
        // to pixels with the display density (at density 2.0 the cutoff is 112 px). The rightmost
        // candidate is taken and its click action is called directly.
        all(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < 56 * screen.resources.displayMetrics.density }
            .maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(40) { app.step(); Thread.sleep(50) }
        // Reads the sheet from the latest dialog Robolectric recorded.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(app.click(sheet, screen.getString(R.string.live_chat_settings_close_all_conversations)))
        repeat(40) { app.step(); Thread.sleep(50) }

        // The backend is asked for opened threads after the action, and none may remain.
        val threads = app.get("/mobile/fb$pageId/liveChat/threads?status=opened")["threads"] as List<*>
        assertTrue(threads.toString(), threads.isEmpty())
    }

    @Test
    fun aFrequentUserIsAskedToRateTheApp() {
        app.signIn()
        val pageId = app.connectPage("42")
        // The app came to the foreground ten times over the last day (UserPrefs' fg_timestamps).
        val now = System.currentTimeMillis()
        // Ten timestamps, from 10 h to 1 h before now, are joined with ":", as in
        // "now-36000000:...:now-3600000".
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId,
            UserSharedPrefs.PREF_APP_FG_TIMESTAMPS to (10 downTo 1).joinToString(":") { (now - it * 3_600_000L).toString() })
        app.post("/stub/fb$pageId/inbound", """{"name":"Ann Lee","channel":"facebook","text":"Hello there"}""")
        // The process is taken before the activity opens, so the permission is granted before the
        // screen starts.
        val (process, main) = app.openFromLauncher()
        shadowOf(process).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // the user allowed notifications
        val screen = app.open(main) as FragmentActivity
        screen.tap(R.id.navigation_live_chat)
        // 30 rounds, each idling the main looper for 200 ms of simulated time (6 s in all) and
        // laying out Compose, with a 50 ms real sleep.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); app.layOutCompose(screen.window.decorView); Thread.sleep(50) }

        // A start without a fault records no crash, so the live chat list asks; its banner's action opens the dialog.
        assertEquals(0L, screen.getSharedPreferences(AppUnderTest.USER, 0).getLong(UserSharedPrefs.PREF_RATING_CRASH_TS, 0L))
        assertTrue(app.shownTexts(screen.window.decorView).toString(), screen.getString(R.string.ask_to_rate_we_are_happy_evrilin) in app.shownTexts(screen.window.decorView) &&
            app.click(screen.window.decorView, screen.getString(R.string.ask_to_rate_i_love_it)))
        repeat(20) { app.step(); Thread.sleep(50) }
        val dialog = app.shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The dialog must show "Rate now" and no text containing "%", so each format argument has
        // been filled in.
        assertTrue(dialog.toString(), screen.getString(R.string.ask_to_rate_rate_now) in dialog && dialog.none { "%" in it })
        // "Rate now" opens the app's page in the store app (the store link's strings).
        assertTrue(app.click(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.ask_to_rate_rate_now)))
        repeat(20) { app.step(); Thread.sleep(50) }
        // nextStartedActivity takes the intent Robolectric recorded; the !! fails the test if that
        // intent has no data.
        val store = shadowOf(screen).nextStartedActivity.dataString!!
        assertTrue(store, store.startsWith("market://details?id=${screen.packageName}"))
        assertTrue(screen.getSharedPreferences(AppUnderTest.USER, 0).getLong(UserSharedPrefs.PREF_RATE_SUCCESSFULLY_TS, 0L) > 0) // asks no more
    }

    @Test
    fun aStoryOnHomeOpensWithItsPages() {
        app.signIn()
        val pageId = app.connectPage("42")
        // The backend's team publishes a story for the page.
        app.post("/stub/fb$pageId/story/create", """{"title":"What's new","bg_color":"#ffcc00",
            "pages":[{"title":"Saved replies","text":"Answer faster with saved replies","button":{"title":"Try it","url":"https://example.org/replies"}}]}""")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        val screen = app.open(app.openFromLauncher().second) as FragmentActivity
        screen.tap(R.id.navigation_home)
        // Polls up to 60 rounds until the story's title "What's new" shows on Home.
        repeat(60) { if ("What's new" !in app.shownTexts(screen.window.decorView)) { app.step(); app.layOutCompose(screen.window.decorView); Thread.sleep(50) } }

        assertTrue(app.shownTexts(screen.window.decorView).toString(), app.click(screen.window.decorView, "What's new"))
        // awaitStarted gets the StoriesActivity start from the main screen, and open turns it into
        // a running activity.
        val stories = app.open(app.awaitStarted(screen, StoriesActivity::class.java))
        // Always 60 rounds, so the story's first page has composed before it is read.
        repeat(60) { app.step(); app.layOutCompose(stories.window.decorView); Thread.sleep(50) }

        val texts = app.shownTexts(stories.window.decorView)
        // The page's title, its text and its button's title must all be shown.
        assertTrue(texts.toString(), "Saved replies" in texts && "Answer faster with saved replies" in texts && "Try it" in texts)
    }

    @Test
    fun homesInstagramCampaignCardsOpenTheEasyBuilderWhenThePageFlagIsOn() {
        app.signIn()
        val pageId = app.connectPage("42")
        // Writes the Instagram account straight into the backend's store for page "42", without
        // any request.
        app.backend.store.pages.getValue(pageId).channelAccounts["instagram"] = "instagram:ig1" to "shop.ig" // Instagram linked earlier
        app.post("/stub/fb$pageId/flags/webViewQaForCreation", """{"enabled":true}""")
        // The page has an Instagram default reply and a follow-to-DM campaign (as the easy builder's page saves one), so Home offers neither.
        app.post("/stub/fb$pageId/inbound", """{"name":"Ann","channel":"instagram","text":"hi"}""")
        app.post("/mobile/fb$pageId/automation/defaultReply/setup", """{"channel":"instagram","type":"every_time"}""")
        app.post("/mobile/fb$pageId/syvoTro/create", """{"campaign_type":"easy_builder_follow_reply","structure":{}}""")
        // Turns on the follow-to-DM toggle in the app's "feature_toggles" preferences, before
        // launch.
        app.store("feature_toggles", FeatureToggles.TOGGLE_KEY_FOLLOW_TO_DM_ENABLED to true)
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        val screen = app.open(app.openFromLauncher().second) as FragmentActivity
        val root = screen.window.decorView
        screen.tap(R.id.navigation_home)

        // Each campaign card opens the easy builder's web page for its campaign, which the backend serves.
        val pages = mutableListOf<String>()
        // The three Instagram campaign cards, in the same order as the expected builder names at
        // the end.
        val opened = listOf(R.string.home_tab_instagram_automation_cgt_title, R.string.home_tab_instagram_automation_story_reply_title,
            R.string.home_tab_instagram_automation_dm_title).map { card ->
            repeat(60) { if (screen.getString(card) !in app.shownTexts(root)) { app.step(); app.layOutCompose(root); Thread.sleep(50) } }
            // Neither the default-reply card nor the follow-to-DM card may be shown, because the
            // page already has both.
            assertTrue(app.shownTexts(root).toString(), listOf(R.string.home_tab_instagram_default_reply_title, R.string.home_tab_instagram_follow_to_dm_title)
                .none { screen.getString(it) in app.shownTexts(root) })
            assertTrue(app.shownTexts(root).toString(), app.click(root, screen.getString(card)))
            app.settle(3)
            // The web screen must be the primary child of the main host's primary navigation
            // fragment; the cast fails if any other screen opened.
            val web = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SyvoTroWebFragment
            assertTrue(web.requireView().isShown && app.shownTexts(web.requireView()).isEmpty()) // the page alone, no stray button above it
            val webView = shadowOf(web.requireView().findViewById<WebView>(R.id.web_view))
            // Fetches the URL the web view last loaded, with its extra headers, over OkHttp, and
            // keeps the HTML for the later save. body!! fails if the response has no body.
            val page = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).apply { webView.lastAdditionalHttpHeaders.forEach(::header) }
                .build()).execute().use { it.body!!.string() }.also(pages::add)
            // Back returns to Home, so the next card can be found and clicked.
            screen.onBackPressedDispatcher.onBackPressed()
            app.settle(3)
            // Each card yields the word after "Easy builder: " in its page, or null if that is
            // missing, which then fails the final comparison.
            Regex("Easy builder: (\\w+)").find(page)?.groupValues?.get(1)
        }
        assertEquals(listOf("easy_builder_cgt_next_post_multi_links", "easy_builder_story_reply_multi_links", "easy_builder_dm_multi_links"), opened)
        // The automations tab's templates (getBasicAutomationsData) know the page's follow-to-DM campaign, so they don't offer one either.
        screen.tap(R.id.navigation_automations)
        app.settle(20)
        // Matches the button label in upper case, the form the click looks for.
        assertTrue(app.click(root, screen.getString(R.string.automation_list_new_flow_button).uppercase()))
        // Polls up to 40 rounds until the Instagram feed comments template shows.
        repeat(40) { if (screen.getString(R.string.automations_ig_feed_comments_card_title) !in app.shownTexts(root)) { app.step(); app.layOutCompose(root); Thread.sleep(50) } }
        assertTrue(app.shownTexts(root).toString(), screen.getString(R.string.automations_ig_feed_comments_card_title) in app.shownTexts(root) &&
            screen.getString(R.string.automations_follow_to_dm_card_title) !in app.shownTexts(root))
        // The story reply page's Save (its script's fetch) starts a campaign named after it, with a story reply trigger.
        app.post("/mobile/fb$pageId/syvoTro/create", Regex("body:JSON.stringify\\((\\{.*?\\})\\)\\}\\)").find(pages[1])!!.groupValues[1])
        // single throws unless exactly one flow is named "Story reply to DM".
        val flow = (app.get("/mobile/fb$pageId/flow/list")["listFlow"] as List<*>).map { (it as Map<*, *>)["flow"] as Map<*, *> }.single { it["name"] == "Story reply to DM" }
        // The flow's triggers must hold exactly one widget, and it must be of type
        // "instagram_story_reply".
        assertEquals("instagram_story_reply", (((flow["triggers"] as Map<*, *>)["widgets"] as List<*>).single() as Map<*, *>)["widget_type"])
    }

    @Test
    fun aCampaignMadeFromAHomeCardGoesOnToTheAutomationsTab() {
        app.signIn()
        val pageId = app.connectPage("42")
        // Instagram is linked but no campaign exists yet, so Home offers the DM card.
        app.backend.store.pages.getValue(pageId).channelAccounts["instagram"] = "instagram:ig1" to "shop.ig"
        app.post("/stub/fb$pageId/flags/webViewQaForCreation", """{"enabled":true}""")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to pageId)
        val screen = app.open(app.openFromLauncher().second) as FragmentActivity
        val root = screen.window.decorView
        screen.tap(R.id.navigation_home)
        val card = screen.getString(R.string.home_tab_instagram_automation_dm_title)
        repeat(60) { if (card !in app.shownTexts(root)) { app.step(); app.layOutCompose(root); Thread.sleep(50) } }
        assertTrue(app.click(root, card))
        app.settle(3)
        // The easy builder's page saves the campaign, and its script tells the app it succeeded: the success screen shows.
        val web = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SyvoTroWebFragment
        val webView = shadowOf(web.requireView().findViewById<WebView>(R.id.web_view))
        val page = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).apply { webView.lastAdditionalHttpHeaders.forEach(::header) }
            .build()).execute().use { it.body!!.string() }
        // Saves the campaign from the page's own script body, as the page would on Save.
        app.post("/mobile/fb$pageId/syvoTro/create", Regex("body:JSON.stringify\\((\\{.*?\\})\\)\\}\\)").find(page)!!.groupValues[1])
        (webView.getJavascriptInterface("androidObserver") as WebMessageHandler).postMessage("""{"type":"SUBMIT_SUCCESS_EASY_BUILDER"}""")
        val action = screen.getString(R.string.easy_builder_success_action)
        // Polls up to 60 rounds until the success screen's action shows.
        repeat(60) { if (action !in app.shownTexts(root)) { app.step(); app.layOutCompose(root); Thread.sleep(50) } }
        // Its action goes on to the Automations tab, which says the automation was made.
        assertTrue(app.click(root, action))
        // Always 40 rounds of step and Compose layout, with 25 ms sleeps.
        repeat(40) { app.step(); app.layOutCompose(root); Thread.sleep(25) }
        assertTrue(screen.shownTab().toString(), screen.shownTab() is AutomationListFragment)
        assertTrue(app.shownTexts(root).toString(), screen.getString(R.string.web_view_success_automation_created) in app.shownTexts(root))
    }

    /**
     * Collects every Compose host under a view, depth first; a host's own children are not
     * searched further.
     */
    private fun composeRoots(view: android.view.View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
