// A signed-out user opens the app and signs in with Facebook. The Facebook SDK's login activity can't run here: the test answers
// LoginManager's request as that activity does, with the token the provider (the backend replacement's consent step) handed out;
// from there the app's own code signs in at the backend (SignInWithFbUc) and decides where the user goes.
package com.evrilin.ui.signin

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.webview.WebProgressChromeClient
import com.evrilin.R
import com.evrilin.android.ex.setSpanForSubstring
import com.evrilin.backendstub.BackendStore
import com.evrilin.data.prefs.UserSharedPrefs
import com.evrilin.ui.launch.AppProcessTestRunner
import com.evrilin.ui.launch.AppUnderTest
import com.evrilin.ui.launch.receiveFacebookLogin
import com.evrilin.ui.questionnaire.AccountQuestionnaireFragment
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.base.presentation.GoogleAuthResult
import com.evrilin.ui.signin.base.presentation.SignInActivity
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment
import com.evrilin.ui.signin.connect.base.presentation.OAuthLinkActivity
import com.facebook.FacebookActivity
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignInTest {

    private val app = AppUnderTest()

    @After
    fun stopBackend() = app.close()

    @Test
    fun signedOutUserSignsInWithFacebookAndGetsToPageSelection() {
        // The user's account already has a page connected (from another device); this install is signed out.
        val earlier = app.post("/stub/provider/consent", """{"provider":"facebook","id":"77","name":"Bo","pages":[{"id":"42","name":"Shop"}]}""")
        val session = app.post("/mobile/auth/fb", """{"profile_id":"77","fb_token":"${earlier["token"]}"}""")["credentials"] as Map<*, *>
        app.postAs(session["token"] as String, "/mobile/user/connectFbPage", """{"fb_page_id":"42"}""")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)

        val screen = signInWithFacebook()

        app.awaitStarted(screen, SelectPageActivity::class.java)
        val prefs = screen.getSharedPreferences(AppUnderTest.USER, 0)
        assertEquals(session["notification_credentials"].let { it as Map<*, *> }["user_id"], prefs.getString(UserSharedPrefs.PREF_USER_ID, null))
        assertTrue(prefs.all.toString(), prefs.getBoolean(UserSharedPrefs.PREF_SIGNED_ID, false))
    }

    @Test
    fun newUserWithoutConnectedPagesIsAskedToConnectAChannel() {
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)

        val screen = signInWithFacebook() as FragmentActivity

        // The main thread task by task (the sign-in screen's progress indicator never lets it go idle) until the screen changes.
        val host = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val looper = shadowOf(Looper.getMainLooper())
        fun step() = if (looper.isIdle) Thread.sleep(2) else looper.runOneTask()
        repeat(20_000) { if (host.primaryNavigationFragment !is ConnectChannelFragment) step() }
        repeat(3000) { step() } // the new screen loads its channels
        assertTrue(host.primaryNavigationFragment.toString(), host.primaryNavigationFragment is ConnectChannelFragment)
        // A new account: the screen asks for a channel to connect and offers the way back for a user who already has an account.
        val texts = app.shownTexts(screen.window.decorView)
        assertTrue(texts.toString(), screen.getString(R.string.connect_channel_header_title) in texts)
        assertTrue(texts.toString(), screen.getString(R.string.connect_channel_btn_already_have_account) in texts)
    }

    @Test
    fun facebookSignInWithDeclinedPermissionsOpensThePermissionsScreenWhoseRetrySignsIn() {
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)
        val screen = signInWithFacebook("""{"provider":"facebook","id":"77","declined":["pages_messaging"]}""") as FragmentActivity
        val root = screen.window.decorView
        awaitShown(root, screen.getString(R.string.fb_permissions_not_granted_title)) { true }

        // Retry starts Facebook's login again; this time the user grants every permission.
        assertTrue(app.click(root, screen.getString(R.string.btn_retry)))
        var login: ShadowActivity.IntentForResult? = null
        repeat(100) { if (login == null) { app.step(100); Thread.sleep(10); login = shadowOf(screen).nextStartedActivityForResult } }
        screen.receiveFacebookLogin(login!!.intent, userId = "77", token = app.post("/stub/provider/consent", """{"provider":"facebook","id":"77"}""")["token"] as String)
        awaitConnectChannel(screen)
        assertEquals(app.backend.store.accounts.values.single { it.identity == "facebook:77" }.id,
            screen.getSharedPreferences(AppUnderTest.USER, 0).getString(UserSharedPrefs.PREF_USER_ID, null))
    }

    @Test
    fun onboardingChatAsksTheNextQuestionAfterTheFirstAnswer() {
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)
        val (application, started) = app.openFromLauncherAndClose()
        val root = app.open(started).window.decorView

        assertTrue(app.shownTexts(root).toString(), app.click(root, application.getString(R.string.auth_onboarding_message_step_1_action)))
        app.settle() // the answer button's shrink animation ends, then the chat moves on
        app.layOutCompose(root) // the chat's list composes the new step in its layout pass
        val texts = app.shownTexts(root)
        assertTrue(texts.toString(), application.getString(R.string.auth_onboarding_message_step_2_question) in texts)
    }

    @Test
    fun signsInWithAppleThroughTheBackendsSignInPage() {
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)
        val screen = openProviders() as FragmentActivity
        val signIn = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        assertTrue(screen.getString(R.string.btn_apple_sign_in) in app.shownTexts(screen.window.decorView))

        // Its button opens the backend's Apple page in the web view screen, which Robolectric's WebView can't show. The user signs
        // in there and the page redirects to the address the sign-in screen told the web view to watch for; the web view screen
        // hands that address back to the sign-in screen as its result.
        val (page, watched) = appleSignInUrls(signIn)
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
            .url("$page?id=88&name=Al").build()).execute().use { it.header("Location")!! }
        assertTrue(redirect, Regex(watched).containsMatchIn(app.backend.url + redirect))
        signIn.parentFragmentManager.setFragmentResult("web_view_result", bundleOf("web_view_result" to app.backend.url + redirect))

        awaitConnectChannel(screen)
        val account = app.backend.store.accounts.values.single { it.identity == "apple:88" }
        assertEquals(account.id, screen.getSharedPreferences(AppUnderTest.USER, 0).getString(UserSharedPrefs.PREF_USER_ID, null))
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // tall enough for both pages above the hint
    fun signsInWithGoogleThenContinuesWithFacebookToConnectAPage() {
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)
        val screen = openProviders() as FragmentActivity
        signInWithGoogle(screen, app.post("/stub/provider/consent", """{"provider":"google","id":"99","name":"Gi"}""")["token"] as String)

        awaitConnectChannel(screen)
        val account = app.backend.store.accounts.values.single { it.identity == "google:99" }
        assertEquals(account.id, screen.getSharedPreferences(AppUnderTest.USER, 0).getString(UserSharedPrefs.PREF_USER_ID, null))

        // No Facebook profile yet: the Facebook card asks to continue with Facebook, whose login (two pages granted) lists both pages.
        val root = screen.window.decorView
        awaitShown(root, screen.getString(R.string.btn_fb_sign_in)) { app.click(root, screen.getString(R.string.channel_facebook)) }
        assertTrue(app.click(root, screen.getString(R.string.btn_fb_sign_in)))
        var login: ShadowActivity.IntentForResult? = null
        repeat(100) { if (login == null) { app.step(100); Thread.sleep(10); login = shadowOf(screen).nextStartedActivityForResult } }
        screen.receiveFacebookLogin(login!!.intent, userId = "77", token = app.post("/stub/provider/consent",
            """{"provider":"facebook","id":"77","pages":[{"id":"42","name":"Shop"},{"id":"43","name":"Cafe"}]}""")["token"] as String)
        awaitShown(root, "Cafe") { true }
        assertTrue("Shop" in app.shownTextsWithHostedViews(root))
        awaitShown(root, screen.getString(R.string.channel_connection_success_subtitle)) {
            app.click(root, screen.getString(R.string.connect_page_action_connect))
        }
        assertEquals(listOf("Shop"), app.backend.store.pagesOf(account.id).map { it.name })
        assertEquals(account.id, screen.getSharedPreferences(AppUnderTest.USER, 0).getString(UserSharedPrefs.PREF_USER_ID, null))
    }

    @Test
    fun aFacebookAccountWithAnotherGoogleProfileShowsTheExistingProfileWarning() {
        // Bo's Facebook account already has his Google profile bo@example.org linked (signed in with Google, then with Facebook), and a page.
        val fb = app.post("/stub/provider/consent", """{"provider":"facebook","id":"77","name":"Bo","email":"bo@example.org","pages":[{"id":"42","name":"Shop"}]}""")["token"]
        val g1 = app.post("/stub/provider/consent", """{"provider":"google","id":"g1","email":"bo@example.org"}""")["token"] as String
        val g1Token = app.post("/token", """{"code":"$g1"}""")["access_token"]
        val merge = (app.post("/mobile/auth/google", """{"access_token":"$g1Token"}""")["merge_fb"] as Map<*, *>)["auth_state"]
        val session = app.post("/mobile/auth/fb", """{"profile_id":"77","fb_token":"$fb","auth_state":"$merge"}""")["credentials"] as Map<*, *>
        app.postAs(session["token"] as String, "/mobile/user/connectFbPage", """{"fb_page_id":"42"}""")
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)

        var crash: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e } // on a device an uncaught exception ends the app
        // On this device he signs in with another Google profile of the same email: the app asks him to continue with Facebook.
        val screen = openProviders() as FragmentActivity
        signInWithGoogle(screen, app.post("/stub/provider/consent", """{"provider":"google","id":"g2","email":"bo@example.org"}""")["token"] as String)
        awaitConnectChannel(screen)
        val root = screen.window.decorView
        app.click(root, screen.getString(R.string.channel_facebook))
        app.step(100)
        val login = shadowOf(screen).nextStartedActivityForResult
        screen.receiveFacebookLogin(login.intent, userId = "77", token = app.post("/stub/provider/consent", """{"provider":"facebook","id":"77"}""")["token"] as String)

        // His Facebook account has the other Google profile already: the warning names it.
        awaitShown(root, "bo@example.org") { true }
        // After it (3 s) the app signs him in with Facebook alone and goes on to the page picker.
        repeat(50) { ShadowSystemClock.advanceBy(Duration.ofMillis(100)); app.step(100); Thread.sleep(10) }
        app.awaitStarted(screen, SelectPageActivity::class.java)
        assertEquals(app.backend.store.accounts.values.single { it.identity == "facebook:77" }.id,
            screen.getSharedPreferences(AppUnderTest.USER, 0).getString(UserSharedPrefs.PREF_USER_ID, null))
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(null, crash)
    }

    /** Google's consent: the authorization client hands the sign-in screen's launcher the server auth code it issued. */
    private fun signInWithGoogle(screen: FragmentActivity, code: String) {
        val signIn = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val launcher = signIn.javaClass.getDeclaredField("resultDelegate").apply { isAccessible = true }.get(signIn)
        @Suppress("UNCHECKED_CAST")
        val onResult = launcher.javaClass.getDeclaredField("onResult").apply { isAccessible = true }.get(launcher) as (GoogleAuthResult) -> Unit
        onResult(GoogleAuthResult.Success(code))
    }

    /** The Apple sign-in page and the pattern of the redirect that ends it, as the sign-in screen hands them to the web view. */
    private fun appleSignInUrls(signIn: Fragment): Pair<String, String> {
        val vm = signIn.javaClass.getMethod("getViewModel").invoke(signIn)
        val delegate = vm.javaClass.getDeclaredField("appleSignInDelegate").apply { isAccessible = true }.get(vm)
        fun field(name: String) = delegate.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(delegate) as String
        return field("appleSignInUrl") to field("appleSignInRedirectUrl")
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // tall enough for both pages above the hint
    fun newUserConnectsAFacebookPageFromTheChannelCards() {
        app.post("/stub/provider/consent", """{"provider":"facebook","id":"77","name":"Bo","pages":[{"id":"42","name":"Shop"},{"id":"43","name":"Cafe"}]}""")
        app.backend.store.pages["43"] = BackendStore.Page("43", "Cafe", "5").also { it.admins += "5"; it.channelAccounts["facebook"] = "43" to "Cafe" } // another admin connected it
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)
        val screen = signInWithFacebook() as FragmentActivity
        awaitConnectChannel(screen)
        val root = screen.window.decorView

        // The Facebook card opens the page list the provider granted: "Shop" to connect, "Cafe" (held by another admin) to join.
        awaitShown(root, screen.getString(R.string.connect_page_action_join)) { app.click(root, screen.getString(R.string.channel_facebook)) }
        assertTrue(app.shownTextsWithHostedViews(root).containsAll(listOf("Shop", "Cafe", screen.getString(R.string.connect_page_action_connect))))
        // Joined, the page's card leads to the connection success screen.
        awaitShown(root, screen.getString(R.string.channel_connection_success_subtitle)) {
            app.click(root, screen.getString(R.string.connect_page_action_join))
        }
        val account = app.backend.store.accounts.values.single { it.identity == "facebook:77" }
        assertEquals(setOf("5", account.id), app.backend.store.pages.getValue("43").admins)
    }

    @Test
    fun newUserConnectsInstagramAndTikTokThroughTheirOAuth() {
        app.post("/stub/provider/consent", """{"provider":"facebook","id":"77","name":"Bo"}""")
        app.backend.store.accounts.values.single().tikTokEnabled = true // the backend offers TikTok to this account
        app.store(AppUnderTest.USER, UserSharedPrefs.PREF_GOOGLE_PLAY_SERVICES_SEEN_TS to System.currentTimeMillis())
        app.store(AppUnderTest.APP, AppUnderTest.FIRST_LAUNCH to false)
        val screen = signInWithFacebook() as FragmentActivity
        awaitConnectChannel(screen)
        val root = screen.window.decorView

        connectByOAuth(screen, R.string.channel_instagram, R.string.btn_ig_sign_in, "ig1", "shop.ig")
        val account = app.backend.store.accounts.values.single { it.identity == "facebook:77" }
        val igPage = app.backend.store.pages.values.single { "instagram" in it.channelAccounts }
        assertEquals("instagram:ig1" to "shop.ig", igPage.channelAccounts["instagram"])
        assertTrue(account.id in igPage.admins)

        // The success screen's action opens the account questionnaire, a page of the backend in a web view; the page posts its
        // messages to the app's androidObserver, here its "finished" message as the web view would.
        val host = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        app.click(root, screen.getString(R.string.channel_connection_success_action))
        repeat(100) { if (host.primaryNavigationFragment !is AccountQuestionnaireFragment) { app.step(100); Thread.sleep(10) } }
        val questionnaire = host.primaryNavigationFragment as AccountQuestionnaireFragment
        assertEquals("<html>", app.backend.let { b -> OkHttpClient().newCall(Request.Builder().url(b.url + "/fb${igPage.id}/webview-page/questionnaire")
            .header("Authorization", "Bearer " + screen.getSharedPreferences(AppUnderTest.USER, 0).getString(UserSharedPrefs.PREF_TOKEN, null)).build())
            .execute().use { it.body!!.string().take(6) } })
        questionnaire.webMessageHandler.postMessage("""{"type":"FINISH_QUESTIONNAIRE"}""")
        // Finished, it goes back to the channel cards, which thank the user for it.
        val thanks = screen.getString(R.string.channel_connection_success_post_questionnaire_message, screen.getString(R.string.channel_instagram))
        awaitShown(root, thanks) { true }
        assertTrue(host.primaryNavigationFragment is ConnectChannelFragment)
        // The user reads the thanks until the snackbar goes: one shown while it stays would wait behind it, and Material holds a
        // waiting snackbar only weakly, so a garbage collection then could drop it.
        repeat(300) { if (thanks in app.shownTextsWithHostedViews(root)) { ShadowSystemClock.advanceBy(Duration.ofMillis(20)); app.step(100); Thread.sleep(10) } }
        assertFalse(thanks in app.shownTextsWithHostedViews(root))

        // A TikTok account that another page has is refused with its reason; the user then connects another one.
        app.backend.store.pages["9"] = BackendStore.Page("9", "Other", "5").also { it.channelAccounts["tiktok"] = "tiktok:tt0" to "other.tt" }
        connectByOAuth(screen, R.string.channel_tiktok, R.string.btn_tt_sign_in, "tt0", "other.tt", R.string.connect_tt_error_already_connected)
        assertEquals(listOf("9"), app.backend.store.pages.values.filter { "tiktok" in it.channelAccounts }.map { it.id })
        connectByOAuth(screen, R.string.channel_tiktok, R.string.btn_tt_sign_in, "tt1", "shop.tt")
        assertEquals("tiktok:tt1" to "shop.tt", app.backend.store.pages.values.single { it.id != "9" && "tiktok" in it.channelAccounts }.channelAccounts["tiktok"])
    }

    /**
     * From the channel cards: the card [card] opens the channel's connect screen, whose button [button] opens the provider's OAuth
     * page in a browser tab; the user allows access there as provider account [id], and the provider's redirect comes back to the
     * app as Android hands it over (OAuthLinkActivity). The app then links the account and shows [result] (the connection success screen).
     */
    private fun connectByOAuth(screen: FragmentActivity, card: Int, button: Int, id: String, username: String, result: Int = R.string.channel_connection_success_subtitle) {
        val root = screen.window.decorView
        root.findViewById<RecyclerView?>(R.id.recycler)?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) } // the last cards
        awaitShown(root, screen.getString(button)) { app.click(root, screen.getString(card)) }
        var tab: Intent? = null
        assertTrue(app.click(root, screen.getString(button)))
        repeat(300) {
            if (tab == null) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(20)); app.step(100); Thread.sleep(10)
                tab = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.dataString?.contains("/stub/oauth/") == true }
            }
        }
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
            .url(tab!!.data!!.buildUpon().appendQueryParameter("id", id).appendQueryParameter("username", username).build().toString())
            .build()).execute().use { it.header("Location")!! }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).setPackage(screen.packageName)
        assertEquals(OAuthLinkActivity::class.java.name, screen.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        Robolectric.buildActivity(OAuthLinkActivity::class.java, link).create() // it hands the redirect on and finishes
        awaitShown(root, screen.getString(result)) { true }
    }

    /**
     * Lets the main thread's clock run until [root] shows [text], doing [action] first (again until it takes): the screens spread
     * their states over time (delays), and a progress animation never lets the main thread go idle.
     */
    private fun awaitShown(root: View, text: String, action: () -> Boolean) {
        var done = false
        repeat(300) {
            if (!done) done = action()
            app.layOutCompose(root)
            if (text in app.shownTextsWithHostedViews(root)) return
            ShadowSystemClock.advanceBy(Duration.ofMillis(20)); app.step(100); Thread.sleep(10)
        }
        error("$text not shown: ${app.shownTextsWithHostedViews(root)}")
    }

    /** Runs the main thread task by task (the sign-in screen's progress never lets it go idle) until the connect-channel screen shows. */
    private fun awaitConnectChannel(screen: FragmentActivity) {
        val host = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        repeat(200) { if (host.primaryNavigationFragment !is ConnectChannelFragment) { app.step(100); Thread.sleep(10) } }
        assertTrue(host.primaryNavigationFragment.toString(), host.primaryNavigationFragment is ConnectChannelFragment)
        repeat(30) { app.step(100); Thread.sleep(10) } // the screen loads its channels
    }

    @Test
    fun aPageOfTheSharedWebBaseHidesItsProgressBarOnceLoaded() {
        // The shared web fragment base (its layout, its progress client of kind 0) as a page finishes loading.
        val page = Fragment(R.layout.fragment_web_view)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        WebProgressChromeClient(page, 0).onProgressChanged(page.requireView().findViewById(R.id.web_view), 100)
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.progress_bar).visibility)
        host.pause().stop().destroy() // the app's later tests count on no started screen left behind
    }

    @Test
    fun aRepeatedWordGetsTheSpanAtEachOccurrence() {
        val text = "Tap here, then here".setSpanForSubstring("here", StyleSpan(Typeface.BOLD)) as Spanned
        assertEquals(listOf(4, 15), text.getSpans(0, text.length, Any::class.java).map(text::getSpanStart).sorted())
    }

    /** Opens the app signed out and goes from the onboarding to the sign-in providers. */
    private fun openProviders(): Activity {
        val (application, started) = app.openFromLauncherAndClose()
        assertEquals(SignInActivity::class.java.name, started.component?.className)
        val screen = app.open(started)
        // The sign-in graph starts on the onboarding; its sign-in button leads to the providers.
        assertTrue(app.click(screen.window.decorView, application.getString(R.string.btn_sign_in)))
        app.settle()
        return screen
    }

    /** Opens the app signed out, goes from the onboarding to the providers and signs in with Facebook as user 77, agreeing with [consent]. */
    private fun signInWithFacebook(consent: String = """{"provider":"facebook","id":"77"}"""): Activity {
        val screen = openProviders()
        val root = screen.window.decorView
        assertTrue(app.shownTexts(root).toString(), app.click(root, screen.getString(R.string.btn_fb_sign_in)))
        app.settle()

        // Facebook's login activity: the user agrees, and it hands back a token for the permissions the app asked for.
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, login.intent.component?.className)
        screen.receiveFacebookLogin(login.intent, userId = "77", token = app.post("/stub/provider/consent", consent)["token"] as String)

        return screen
    }
}
