// A signed-in user's account from the launcher: switching to an expired page, a teammate's invitation link making the user an
// admin of a page (an expired link offering no join), updating Instagram permissions when the easy builder asks, and the push
// token Firebase hands the app reaching the backend replacement.
package com.evrilin.ui.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.evrilin.flags.v2.FeatureToggles
import androidx.core.content.IntentCompat
import com.evrilin.domain.entity.Page
import com.evrilin.R
import java.time.Duration
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.push.PushMessageService
import com.evrilin.ui.invite.accept.presentation.AcceptInviteActivity
import com.evrilin.ui.livechat.navbar.account.AccountItemVs
import com.evrilin.ui.main.MainFragment
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebFragment
import com.evrilin.ui.signin.connect.base.presentation.OAuthLinkActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentActivity
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AccountTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun anInvitationLinkMakesTheUserATeammateOfThePage() {
        // Al, an admin of the page "Team", invites by a link he makes at the backend with his own session.
        val consent = app.post("/stub/provider/consent", """{"provider":"facebook","id":"55","name":"Al","pages":[{"id":"50","name":"Team"}]}""")
        val al = (app.post("/mobile/auth/fb", """{"profile_id":"55","fb_token":"${consent["token"]}"}""")["credentials"] as Map<*, *>)["token"] as String
        app.postAs(al, "/mobile/user/connectFbPage", """{"fb_page_id":"50"}""")
        val code = app.postAs(al, "/stub/invitation/create", """{"page_id":"50"}""")["code"] as String
        app.signIn()
        app.connectPage("42")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to "42")

        // The user opens the link: the app shows who invites to which page, and joining adds the user to it.
        val screen = openInvite(code, R.string.accept_invite_invitation_title, "Al", "Team", "admin")
        assertTrue(app.click(screen.window.decorView, screen.getString(R.string.btn_join)))
        val opened = ArrayList<Intent>()
        repeat(30) { ShadowSystemClock.advanceBy(Duration.ofMillis(100)); app.settle(1); shadowOf(screen).nextStartedActivity?.let(opened::add) }
        val main = opened.last()
        val bo = app.backend.store.accounts.values.single { it.identity == "facebook:77" }
        assertTrue(bo.id in app.backend.store.pages.getValue("50").admins)
        // Joined, the main screen opens on the page.
        assertEquals(Page.Id("50"), IntentCompat.getParcelableExtra(main!!, "pageId", Page.Id::class.java))
    }

    @Test
    fun anExpiredInvitationLinkOffersNoJoin() {
        app.signIn()
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to app.connectPage("42"))
        val screen = openInvite("gone", R.string.accept_invite_link_expired_title) // no such invitation at the backend
        assertFalse(screen.findViewById<View>(R.id.btn_join).isShown)
    }

    /** Opens the invite link from the launcher and waits until the invite screen shows the text [shown] formats. */
    private fun openInvite(code: String, shown: Int, vararg args: Any): Activity {
        val (_, started) = app.openFromLauncher(Uri.parse("evrilin://invitation/$code"))
        var screen = app.open(started)
        repeat(5) {
            if (screen !is AcceptInviteActivity) screen = app.open(shadowOf(screen).nextStartedActivity ?: error("${screen.javaClass.name} opened nothing"))
        }
        val root = screen.window.decorView
        val title = screen.getString(shown, *args)
        repeat(50) { if (title !in app.shownTexts(root)) { ShadowSystemClock.advanceBy(Duration.ofMillis(100)); app.settle(1) } }
        assertTrue(app.shownTexts(root).toString(), title in app.shownTexts(root))
        return screen
    }

    @Test
    fun switchingToAnExpiredPageFromTheDrawerShowsItExpired() {
        app.signIn() // the provider grants the page "Shop" (42)
        app.post("/stub/provider/consent", """{"provider":"facebook","id":"77","pages":[{"id":"43","name":"Cafe"}]}""")
        app.connectPage("42")
        app.connectPage("43")
        app.backend.store.pages.getValue("43").proStatus = "expired" // the page's plan ran out
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to "42")
        val screen = app.open(app.openFromLauncher().second) as FragmentActivity
        val root = screen.window.decorView
        val main = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MainFragment

        // The drawer lists the pages, the expired one marked so; tapping it makes it the active page, which shows as expired.
        main.drawerLayout.openDrawer(GravityCompat.START, false)
        app.settle(5)
        app.layOutCompose(root)
        assertEquals(mapOf("Shop" to false, "Cafe" to true), main.mainViewModel.accounts.value!!.filterIsInstance<AccountItemVs>().associate { it.name to it.isExpired })
        assertTrue(app.shownTexts(root).toString(), app.click(root, "Cafe"))
        val title = screen.getString(R.string.account_expired_placeholder_title)
        repeat(50) { if (title !in app.shownTexts(root)) { app.step(); app.layOutCompose(root); Thread.sleep(10) } }
        assertTrue(app.shownTexts(root).toString(), title in app.shownTexts(root))
        assertEquals("43", app.awaitStored(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID))
    }

    @Test
    fun theEasyBuilderAsksToUpdateInstagramPermissionsThroughInstagramsOAuth() {
        app.signIn()
        app.connectPage("42")
        app.backend.store.pages.getValue("42").channelAccounts["instagram"] = "instagram:ig1" to "shop.ig" // connected earlier
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_LAST_ACTIVE_PAGE_ID to "42")
        app.store("feature_toggles", FeatureToggles.TOGGLE_KEY_FOLLOW_TO_DM_ENABLED to true) // the toggle on (the internal build's override)
        val screen = app.open(app.openFromLauncher().second) as FragmentActivity
        val root = screen.window.decorView
        val main = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MainFragment
        // The home tab's follow-to-DM card opens the easy builder's web page, which the backend serves.
        screen.findViewById<View>(R.id.navigation_home).performClick()
        val card = screen.getString(R.string.home_tab_instagram_follow_to_dm_title)
        repeat(60) { if (card !in app.shownTexts(root)) { app.step(); app.layOutCompose(root); Thread.sleep(50) } }
        assertTrue(app.shownTexts(root).toString(), app.click(root, card))
        app.settle(3)
        val host = main.parentFragmentManager
        val web = host.primaryNavigationFragment as SyvoTroWebFragment
        val webView = shadowOf(web.requireView().findViewById<WebView>(R.id.web_view))
        val page = OkHttpClient().newCall(Request.Builder().url(webView.lastLoadedUrl).apply { webView.lastAdditionalHttpHeaders.forEach(::header) }
            .build()).execute().use { it.body!!.string() }
        assertTrue(page, "UPDATE_IG_PERMISSIONS_EASY_BUILDER" in page)

        // The page asks for more Instagram permissions (its message to androidObserver, as the web view hands it over).
        web.webMessageHandler.postMessage("""{"type":"UPDATE_IG_PERMISSIONS_EASY_BUILDER"}""")
        repeat(50) { if (screen.getString(R.string.update_ig_permissions_action) !in app.shownTexts(root)) { app.step(); app.layOutCompose(root); Thread.sleep(10) } }
        assertTrue(app.shownTexts(root).toString(), app.click(root, screen.getString(R.string.update_ig_permissions_action)))
        var tab: Intent? = null
        repeat(100) { if (tab == null) { ShadowSystemClock.advanceBy(Duration.ofMillis(20)); app.step(); Thread.sleep(10)
            tab = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.dataString?.contains("/stub/oauth/") == true } } }
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
            .url(tab!!.data!!.buildUpon().appendQueryParameter("id", "ig1").appendQueryParameter("username", "shop.ig").build().toString())
            .build()).execute().use { it.header("Location")!! }
        Robolectric.buildActivity(OAuthLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create()

        // Updated, the app goes back to the easy builder's page.
        repeat(100) { if (host.primaryNavigationFragment !is SyvoTroWebFragment) { ShadowSystemClock.advanceBy(Duration.ofMillis(20)); app.step(); Thread.sleep(10) } }
        assertTrue(host.primaryNavigationFragment.toString(), host.primaryNavigationFragment is SyvoTroWebFragment)
        assertTrue(app.backend.store.oauthRequests.isEmpty()) // the app handed the OAuth's result to the backend
        assertEquals("instagram:ig1" to "shop.ig", app.backend.store.pages.getValue("42").channelAccounts["instagram"])
    }

    @Test
    fun aNewPushTokenIsStoredAtTheBackend() {
        app.signIn()
        app.connectPage("42")
        app.open(app.openFromLauncherAndClose().second)

        // Firebase Messaging starts the app's messaging service and hands it the token it issued.
        Robolectric.buildService(PushMessageService::class.java).create().get().onNewToken("push-1")

        val account = app.backend.store.accounts.values.single()
        repeat(100) { if (account.pushToken == null) app.settle(1) }
        assertEquals("push-1", account.pushToken)
    }
}
