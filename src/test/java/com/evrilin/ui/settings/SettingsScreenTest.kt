// The settings screen as a user reaches it: from the main screen's Home tab, its app bar menu button. It shows the page (account)
// and the signed-in user's profile as the backend replacement holds them; its notifications item opens that screen, and its
// channels item the connected channels screen, whose Instagram card opens the connect screen (an account linked there
// through Instagram's OAuth then shows on the channels screen), and whose Facebook card connects a Facebook page to a page made
// through Instagram's OAuth (the user continues with Facebook first; before that, the Automations tab's Facebook template leads
// to that connect screen, after it sets up). The dev settings link
// (evrilin://settings/dev) opens the dev settings screen of the internal build. With in-app purchases on, its upgrade item opens
// the paywall sheet, whose plan is bought through Play Billing (the stand-in) and validated by the backend, and the account opens
// the subscription screen (manage; renew once the store cancels the plan).
package com.evrilin.ui.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.evrilin.R
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.dev.presentation.DevSettingsFragment
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment
import com.evrilin.ui.main.MainFragment
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.evrilin.ui.launch.receiveFacebookLogin
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment
import com.evrilin.ui.settings.base2.presentation.SettingsFragment
import com.evrilin.ui.settings.notification.presentation.NotificationsSettingsFragment
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsFragment
import com.evrilin.ui.signin.connect.base.presentation.OAuthLinkActivity
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SettingsScreenTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    /** The Compose roots under [view]. */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The clickable nodes without any text or description (icon buttons, the avatar), in layout order. */
    private fun iconButtons(node: SemanticsNode): List<SemanticsNode> {
        fun hasText(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any(::hasText)
        return if (node.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(node) &&
            node.config.getOrNull(SemanticsProperties.ContentDescription) == null) listOf(node)
        else node.children.flatMap(::iconButtons)
    }

    /**
     * Signs in and opens the settings screen from the main screen's Home tab, its app bar menu button: of the page [signIn] answers
     * (by default Facebook user Bo's page Shop), once it shows [loaded].
     */
    private fun openSettings(signIn: () -> String = { app.signIn(); app.connectPage("42") }, loaded: String = "bo@example.org"): FragmentActivity {
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to signIn())
        return openSettingsFromMain(app.open(app.openFromLauncher().second) as FragmentActivity, loaded)
    }

    /** Opens the settings screen from the main screen [screen]'s Home tab, its app bar menu button, once it shows [loaded]. */
    private fun openSettingsFromMain(screen: FragmentActivity, loaded: String): FragmentActivity {
        screen.findViewById<View>(R.id.navigation_home).performClick()
        app.settle()

        // The app bar's menu button: the icon button at its end (the avatar is at its start), on the tab on screen (the main
        // screen's pager keeps the tabs visited beside it), once the tab shows it.
        val decor = screen.window.decorView
        fun menuButton() = composeRoots(decor).filter { it.view.isShown }.firstNotNullOfOrNull { root ->
            iconButtons(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.boundsInRoot.top < 56 * screen.resources.displayMetrics.density &&
                it.boundsInWindow.left >= 0 && it.boundsInWindow.right <= decor.width }.maxByOrNull { it.boundsInRoot.left }
        }
        repeat(100) { if (menuButton() == null) { app.layOutCompose(decor); ShadowSystemClock.advanceBy(Duration.ofMillis(20)); app.step(); Thread.sleep(10) } }
        checkNotNull(menuButton()) { app.shownTexts(decor).toString() }.config[SemanticsActions.OnClick].action!!.invoke()
        // The screen keeps a progress indicator running (its useful-resources part): the main thread runs in bounded steps
        // until the screen shows the profile, for at most 10 s.
        fun shown() = app.shownTexts(screen.window.decorView)
        repeat(200) { if (loaded !in shown()) { app.step(); Thread.sleep(50) } }
        return screen
    }

    @Test
    fun homeMenuOpensSettingsWithTheAccountAndProfile() {
        val screen = openSettings()
        fun shown() = app.shownTexts(screen.window.decorView)
        val navHost = screen.supportFragmentManager.primaryNavigationFragment!!
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is SettingsFragment)
        val texts = shown()
        // The page's name and the profile SelfProfileInitializer fetched from the backend replacement.
        assertTrue(texts.toString(), "Shop" in texts && "bo@example.org" in texts)

        // Its notifications item opens the notifications settings screen (the app's link GlobalDeeplinks.notificationSettings).
        assertTrue(app.click(screen.window.decorView, "Settings item notifications"))
        repeat(40) { app.step(); Thread.sleep(50) }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is NotificationsSettingsFragment)
    }

    @Test
    fun notificationsSwitchIsStoredAtTheBackend() {
        val screen = openSettings()
        assertTrue(app.click(screen.window.decorView, "Settings item notifications"))
        repeat(40) { app.step(); Thread.sleep(50) }
        // The unassigned conversations row: its switch sits beside its title.
        val root = composeRoots(screen.window.decorView).first { it.view.isShown }.semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val title = all(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Notif settings unassigned" } == true }
        all(root).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.boundsInRoot.center.y in title.boundsInRoot.top..title.boundsInRoot.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(60) { app.step(); Thread.sleep(50) }

        val page = (app.get("/mobile/user/pagesConnected")["pages"] as List<*>).single() as Map<*, *>
        val thread = (page["mobile_push_settings"] as Map<*, *>)["thread"] as Map<*, *>
        assertEquals(mapOf("assigned_to_me" to true, "unassigned" to false), thread)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // tall enough for the six cards
    fun channelsItemConnectsInstagram() {
        val screen = openSettings()
        val navHost = screen.supportFragmentManager.primaryNavigationFragment!!
        // The channels item opens the connected channels screen; its Instagram card opens the connect screen (the app's link
        // GlobalDeeplinks.fensaLia), which the main screen's graph holds.
        assertTrue(app.click(screen.window.decorView, "Settings item channels"))
        repeat(40) { app.step(); Thread.sleep(50) }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is ConnectedChannelsFragment)
        repeat(200) { if ("Channel instagram" !in app.shownTexts(screen.window.decorView)) { app.step(); Thread.sleep(50) } }
        // Each of its six channel cards is laid out.
        assertEquals(6, navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler).childCount)
        // The first card (Instagram; the list's order is fixed): its container takes the click (item_card lays it beside the texts).
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.container).performClick())
        repeat(40) { app.step(); Thread.sleep(50) }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is ConnectInstagramFragment)

        // Its button opens Instagram's OAuth page in a browser tab; allowed there, the redirect links the account, and back from the
        // success screen (through the questionnaire, closed) the channels screen shows the account by its username.
        assertTrue(app.click(screen.window.decorView, screen.getString(R.string.btn_ig_sign_in)))
        var tab: Intent? = null
        repeat(100) { if (tab == null) { app.step(); Thread.sleep(20); tab = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.dataString?.contains("/stub/oauth/") == true } } }
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(tab!!.data!!.buildUpon()
            .appendQueryParameter("id", "ig1").appendQueryParameter("username", "shop.ig").build().toString()).build()).execute().use { it.header("Location")!! }
        Robolectric.buildActivity(OAuthLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create()
        val success = screen.getString(R.string.channel_connection_success_subtitle)
        repeat(100) { if (success !in app.shownTexts(screen.window.decorView)) { app.step(); Thread.sleep(20) } }
        assertTrue(app.click(screen.window.decorView, screen.getString(R.string.channel_connection_success_action)))
        repeat(100) { if (navHost.childFragmentManager.primaryNavigationFragment !is AccountQuestionnaireFragment) { app.step(); Thread.sleep(20) } }
        (navHost.childFragmentManager.primaryNavigationFragment as AccountQuestionnaireFragment).webMessageHandler.postMessage("""{"type":"CLOSE_QUESTIONNAIRE"}""")
        repeat(100) { if ("shop.ig" !in app.shownTexts(screen.window.decorView)) { app.step(); Thread.sleep(20) } }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is ConnectedChannelsFragment)
        assertTrue(app.shownTexts(screen.window.decorView).toString(), "shop.ig" in app.shownTexts(screen.window.decorView))
        // The page's Facebook page, connected from the pages list, reads connected by its name.
        assertTrue(app.shownTexts(card(screen, "Channel facebook")).containsAll(listOf("Shop", "Connect channel status connected")))
    }

    /** The card of the connected channels screen titled [channel]. */
    private fun card(screen: FragmentActivity, channel: String): View {
        val list = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        return (0 until list.childCount).map(list::getChildAt).first { channel in app.shownTexts(it) }
    }

    /** Runs the main thread and its clock (the screens spread their states over time) until the screen shows [text]. */
    private fun awaitShown(screen: FragmentActivity, text: String) {
        repeat(300) {
            app.layOutCompose(screen.window.decorView)
            if (text in app.shownTextsWithHostedViews(screen.window.decorView)) return
            ShadowSystemClock.advanceBy(Duration.ofMillis(20)); app.step(); Thread.sleep(10)
        }
        error("$text not shown: ${app.shownTextsWithHostedViews(screen.window.decorView)}")
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // tall enough for the six cards
    fun channelsItemConnectsAFacebookPageToAPageMadeByConnectingInstagram() {
        app.post("/stub/quickCampaigns/create", """{"id":98,"title":"Instantly talk to new contacts","channels":["facebook"],
            "messages":["Hi! Thanks for writing to us."]}""") // the Facebook campaign the Automations tab's template names
        // A user who signed up with Google and made her page by connecting her Instagram account lu.gram through its OAuth: the
        // profile section shows the name and email her Google consent gave.
        val screen = openSettings({ app.signIn(google = true); app.connectInstagram("ig1", "lu.gram") }, "lu@example.org")
        val root = screen.window.decorView
        assertTrue(app.shownTexts(root).toString(), app.shownTexts(root).containsAll(listOf("Lu Ortiz", "lu@example.org", "Settings item channels")))
        val navHost = screen.supportFragmentManager.primaryNavigationFragment!!
        fun shownScreen() = navHost.childFragmentManager.primaryNavigationFragment
        // Back to the main screen; the clock runs on until the screens left have gone (their exit animations).
        fun backToMain() = repeat(3) { if (shownScreen() !is MainFragment) { screen.onBackPressedDispatcher.onBackPressed()
            repeat(50) { ShadowSystemClock.advanceBy(Duration.ofMillis(20)); app.step(); Thread.sleep(10) } } }
        // Back on the main screen, the Automations tab's Facebook template card opens its campaign's promo; its setup button.
        fun setUpFacebookTemplate() {
            backToMain()
            screen.findViewById<View>(R.id.navigation_automations).performClick()
            awaitShown(screen, screen.getString(R.string.automations_instantly_talk_fb_card_title))
            assertTrue(app.click(root, screen.getString(R.string.automations_instantly_talk_fb_card_title)))
            awaitShown(screen, screen.getString(R.string.action_setup).uppercase())
            assertTrue(app.click(root, screen.getString(R.string.action_setup).uppercase()))
        }
        // Her page has no Facebook yet: the backend makes no flow (channel_disabled) and the promo opens the Facebook connect screen.
        setUpFacebookTemplate()
        awaitShown(screen, screen.getString(R.string.btn_fb_sign_in))
        assertTrue(shownScreen() is ConnectFacebookFragment)
        assertEquals(emptyList<Any>(), app.get("/mobile/fb${pageId()}/flow/list")["listFlow"])
        backToMain()
        openSettingsFromMain(screen, "Settings item channels")
        // Its channels screen shows the Instagram account and offers to connect Facebook.
        assertTrue(app.click(root, "Settings item channels"))
        awaitShown(screen, "Channel instagram")
        assertTrue(app.shownTexts(card(screen, "Channel instagram")).toString(), "lu.gram" in app.shownTexts(card(screen, "Channel instagram")))
        assertTrue(app.shownTexts(card(screen, "Channel facebook")).toString(), "Connect channel status connect" in app.shownTexts(card(screen, "Channel facebook")))

        // Its tap opens the Facebook pages screen; with no Facebook profile it asks to continue with Facebook, whose login (two pages
        // granted) lists both pages.
        assertTrue(card(screen, "Channel facebook").findViewById<View>(R.id.container).performClick())
        awaitShown(screen, screen.getString(R.string.btn_fb_sign_in))
        assertTrue(app.click(root, screen.getString(R.string.btn_fb_sign_in)))
        var login: ShadowActivity.IntentForResult? = null
        repeat(100) { if (login == null) { app.step(); Thread.sleep(10); login = shadowOf(screen).nextStartedActivityForResult } }
        screen.receiveFacebookLogin(login!!.intent, userId = "77", token = app.post("/stub/provider/consent",
            """{"provider":"facebook","id":"77","pages":[{"id":"42","name":"Shop"},{"id":"43","name":"Cafe"}]}""")["token"] as String)
        awaitShown(screen, "Cafe")
        assertTrue("Shop" in app.shownTextsWithHostedViews(root))
        // Connecting the first one (Shop) leads to the connection success screen, and through the questionnaire (closed) back to
        // the channels screen, where Facebook reads connected by that page's name.
        assertTrue(app.click(root, screen.getString(R.string.connect_page_action_connect)))
        awaitShown(screen, screen.getString(R.string.channel_connection_success_subtitle))
        assertTrue(app.click(root, screen.getString(R.string.channel_connection_success_action)))
        repeat(100) { if (navHost.childFragmentManager.primaryNavigationFragment !is AccountQuestionnaireFragment) { app.step(); Thread.sleep(20) } }
        (navHost.childFragmentManager.primaryNavigationFragment as AccountQuestionnaireFragment).webMessageHandler.postMessage("""{"type":"CLOSE_QUESTIONNAIRE"}""")
        awaitShown(screen, "Shop")
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is ConnectedChannelsFragment)
        assertTrue(app.shownTexts(card(screen, "Channel facebook")).containsAll(listOf("Shop", "Connect channel status connected")))
        assertTrue("lu.gram" in app.shownTexts(card(screen, "Channel instagram")))
        // The backend lists Facebook on her page (still her only one) by that page's name.
        assertEquals(mapOf("origin_name" to "Shop"), (app.get("/mobile/fb${pageId()}/connectedChannels/list")["connected_channels"] as Map<*, *>)["facebook"])

        // Now the Facebook template sets up: the backend makes its flow, which opens in the builder. The promo shows the
        // campaign's text too, so the flow's request is awaited first.
        setUpFacebookTemplate()
        repeat(300) { if ((app.get("/mobile/fb${pageId()}/flow/list")["listFlow"] as List<*>).isEmpty()) { app.step(); Thread.sleep(10) } }
        awaitShown(screen, "Hi! Thanks for writing to us.")
        assertEquals(listOf("Instantly talk to new contacts"), (app.get("/mobile/fb${pageId()}/flow/list")["listFlow"] as List<*>).map { ((it as Map<*, *>)["flow"] as Map<*, *>)["name"] })
    }

    /** A page on the free plan with in-app purchases on (the remote toggle, as the dev settings store its override) and the store's Pro product. */
    private fun openSettingsWithInAppPurchases(): FragmentActivity {
        app.store("feature_toggles", "in_app_purchases_enabled" to true)
        app.post("/stub/billing/plans", """{"product_id":"pro","base_plans":[{"base_plan_id":"pro-monthly","period":"month"},{"base_plan_id":"pro-yearly","period":"year"}]}""")
        return openSettings()
    }

    /** Play's catalogue: the Pro product's monthly and yearly base plans, one offer each at its price in US dollars. */
    private fun setPlayCatalogue() = BillingClient.setCatalogue(listOf(ProductDetails("pro", BillingClient.ProductType.SUBS,
        listOf(Triple("pro-monthly", "P1M", "9.99"), Triple("pro-yearly", "P1Y", "99.99")).map { (plan, period, price) ->
            ProductDetails.SubscriptionOfferDetails(plan, "$plan-offer", ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("\$$price",
                price.toBigDecimal().movePointRight(6).toLong(), "USD", period, 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING))))
        })))

    /** The page's subscription as the backend's billing holds it (billing/iap/subscriptionInfo). */
    private fun subscription(pageId: String) = app.get("/mobile/fb$pageId/billing/iap/subscriptionInfo")["subscription"] as Map<*, *>?

    private fun pageId() = ((app.get("/mobile/user/pagesConnected")["pages"] as List<*>).single() as Map<*, *>)["id"] as String

    /**
     * Taps [item] and returns the texts of the paywall sheet it opens (a dialog shown after the tap; Home's first visit opens one
     * too) and the sheet, once it shows [until].
     */
    private fun tapForPaywall(screen: FragmentActivity, item: String, until: String): Pair<List<String>, android.app.Dialog> {
        val before = ShadowDialog.getShownDialogs().size
        assertTrue(app.click(screen.window.decorView, item))
        var texts = emptyList<String>()
        repeat(200) {
            texts = ShadowDialog.getShownDialogs().drop(before).lastOrNull()?.window?.decorView?.let(app::shownTexts).orEmpty()
            if (until !in texts) { app.step(); Thread.sleep(50) }
        }
        return texts to ShadowDialog.getShownDialogs().last()
    }

    /** Picks the monthly plan (its price) on the [sheet] and starts the subscription: Play's billing flow. */
    private fun buyMonthly(sheet: android.app.Dialog) {
        assertTrue(app.click(sheet.window!!.decorView, "$9.99"))
        app.step()
        assertTrue(app.click(sheet.window!!.decorView, "Paywall start subscription button"))
        repeat(60) { app.step(); Thread.sleep(50) }
    }

    @Test
    fun upgradePlanBuysAPlanThatTheBackendValidates() {
        setPlayCatalogue()
        val screen = openSettingsWithInAppPurchases()
        val pageId = pageId()

        // The sheet lists the backend's Pro plans at Play's prices (the yearly one, titled so, per month).
        val (texts, sheet) = tapForPaywall(screen, "Settings item upgrade plan", "$9.99")
        assertTrue(texts.toString(), listOf("$9.99", "$8.33", "Billed yearly at $99.99", "Yearly").all { it in texts })
        // No purchase at Play: the user leaves Play's flow, the sheet closes and the page stays on the free plan.
        buyMonthly(sheet)
        assertEquals(false, sheet.isShowing)
        assertEquals(null, subscription(pageId))

        // Play completes the purchase for the page; the backend finds its token in the store's records and validates it.
        BillingClient.setPurchase("pro", "play-token-1", "GPA.1")
        app.post("/stub/fb$pageId/billing/playPurchase", """{"purchase_token":"play-token-1","product_id":"pro","base_plan_id":"pro-monthly","title":"Pro","price":9990,"currency":"USD"}""")
        buyMonthly(tapForPaywall(screen, "Settings item upgrade plan", "$9.99").second)
        val navHost = screen.supportFragmentManager.primaryNavigationFragment!!
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is SubscriptionSuccessFragment)
        assertTrue("Subscription success title" in app.shownTexts(screen.window.decorView))
        assertEquals("pro-monthly", (subscription(pageId)!!["provider"] as Map<*, *>).let { (it["google"] as Map<*, *>)["base_plan_id"] })
    }

    @Test
    fun accountShowsThePaidPlanWhoseManageButtonOpensPlay() {
        val screen = openSettingsWithInAppPurchases()
        val pageId = pageId()
        // A subscription bought at Play and validated by the backend (what the app's billing sends once Play reports it).
        app.post("/stub/fb$pageId/billing/playPurchase", """{"purchase_token":"play-token-2","product_id":"pro","base_plan_id":"pro-yearly","title":"Pro","price":99990,"currency":"USD"}""")
        assertEquals(true, app.post("/mobile/fb$pageId/billing/iap/google/validatePurchase", """{"purchase_token":"play-token-2"}""")["is_valid"])
        val navHost = screen.supportFragmentManager.primaryNavigationFragment!!
        assertTrue(app.click(screen.window.decorView, "Shop"))
        repeat(200) { if ("Manage subscription manage subscription button" !in app.shownTexts(screen.window.decorView)) { app.step(); Thread.sleep(50) } }
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is SubscriptionsFragment)
        // The backend's paid plan: its title and yearly price.
        val texts = app.shownTexts(screen.window.decorView)
        assertTrue(texts.toString(), "Pro" in texts && "$99.99" in texts)

        // Manage opens Play's subscription page of the plan in the browser.
        assertTrue(app.click(screen.window.decorView, "Manage subscription manage subscription button"))
        repeat(20) { app.step(); Thread.sleep(50) }
        val url = (subscription(pageId)!!["provider"] as Map<*, *>).let { (it["google"] as Map<*, *>)["manage_subscription_url"] as String }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.startsWith(url))

        // On trial, opened again, the plan counts the days left to its end (a year from its purchase).
        app.post("/stub/fb$pageId/billing/subscriptionStatus", """{"status":"active","is_trial":true}""")
        screen.onBackPressedDispatcher.onBackPressed()
        repeat(20) { app.step(); Thread.sleep(50) }
        assertTrue(app.click(screen.window.decorView, "Shop"))
        fun trial() = app.shownTexts(screen.window.decorView).filter { it.contains("lozenge trial", ignoreCase = true) }
        repeat(200) { if (trial().isEmpty()) { app.step(); Thread.sleep(50) } }
        assertTrue(trial().toString(), trial().single().endsWith("365 days", ignoreCase = true))

        // The store's notice of a cancel: opened again, the screen offers to renew the plan, which opens Play's page too.
        app.post("/stub/fb$pageId/billing/subscriptionStatus", """{"status":"cancelled","is_trial":false}""")
        screen.onBackPressedDispatcher.onBackPressed()
        repeat(20) { app.step(); Thread.sleep(50) }
        assertTrue(app.click(screen.window.decorView, "Shop"))
        val renew = "Manage subscription manage renew cancelled plan button Pro"
        repeat(200) { if (renew !in app.shownTexts(screen.window.decorView)) { app.step(); Thread.sleep(50) } }
        assertTrue(app.click(screen.window.decorView, renew))
        repeat(20) { app.step(); Thread.sleep(50) }
        assertTrue(shadowOf(screen).nextStartedActivity.dataString!!.startsWith(url))
    }

    @Test
    fun devSettingsLinkOpensDevSettings() {
        app.signIn()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))
        val screen = app.open(app.openFromLauncher(Uri.parse("evrilin://settings/dev")).second) as FragmentActivity

        val navHost = screen.supportFragmentManager.primaryNavigationFragment!!
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is DevSettingsFragment)
        // Its list shows its rows: the endpoint setting (the custom backend), then the custom backend's URL, ...
        val texts = app.shownTexts(screen.window.decorView)
        assertTrue(texts.toString(), listOf("Dev settings endpoint title", "Custom dev", "Dev settings custom dev url title", app.backend.url)
            .all { it in texts })
    }
}
